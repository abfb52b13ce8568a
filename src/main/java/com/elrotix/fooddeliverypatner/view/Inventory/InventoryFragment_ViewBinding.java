/*
 * Binds the inventory fragment's pager, tabs, labels and menu layout by id within the fragment's
 * root view. Taps on the menu layout go to the fragment's OnClick through a debouncing listener.
 * The menu view is kept so unbind can clear its listener; unbind nulls the fragment's fields and
 * may run only once.
 */
package com.elrotix.fooddeliverypatner.view.Inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elrotix.fooddeliverypatner.R;

public class InventoryFragment_ViewBinding implements Unbinder {
  private InventoryFragment target;

  private View view7f0900fb;

  @UiThread
  public InventoryFragment_ViewBinding(final InventoryFragment target, View source) {
    this.target = target;

    View view;
    target.vpInventory = Utils.findRequiredViewAsType(source, R.id.vpInventory, "field 'vpInventory'", ViewPager.class);
    target.tabInventory = Utils.findRequiredViewAsType(source, R.id.tabInventory, "field 'tabInventory'", TabLayout.class);
    target.tvInVentoryLBL = Utils.findRequiredViewAsType(source, R.id.tvInVentoryLBL, "field 'tvInVentoryLBL'", TextView.class);
    target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txtMenu, "field 'txtMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMenu, "field 'llMenu' and method 'OnClick'");
    target.llMenu = Utils.castView(view, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpInventory = null;
    target.tabInventory = null;
    target.tvInVentoryLBL = null;
    target.txtMenu = null;
    target.llMenu = null;

    // Clearing the listener releases the anonymous listener that captured the fragment as target.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
