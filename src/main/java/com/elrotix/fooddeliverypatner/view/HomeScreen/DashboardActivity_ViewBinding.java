/*
 * Binds the dashboard's views and click handling onto a DashboardActivity under ButterKnife's
 * Unbinder contract. The constructor looks up each view by id in the given root and stores it in
 * the activity's fields. Taps on the four layouts go to the activity's single OnClick. Those four
 * clickable views are also kept here so unbind can detach their listeners. unbind may run only
 * once, and afterwards the activity's bound fields are null.
 */
package com.elrotix.fooddeliverypatner.view.HomeScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private DashboardActivity target;

  /**
   * Holds the order layout only so unbind can remove its click listener; the other three View
   * fields do the same for the inventory, reports and more layouts.
   */
  private View view7f0900fe;

  private View view7f0900f5;

  private View view7f090104;

  private View view7f0900fc;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method. A
    // layout missing any of these ids therefore fails here rather than with a later null.
    view = Utils.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'OnClick'");
    target.llOrder = Utils.castView(view, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    view7f0900fe = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one double
    // tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInventory, "field 'llInventory' and method 'OnClick'");
    target.llInventory = Utils.castView(view, R.id.llInventory, "field 'llInventory'", LinearLayout.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imgvOrder = Utils.findRequiredViewAsType(source, R.id.imgvOrder, "field 'imgvOrder'", ImageView.class);
    target.imgvInventory = Utils.findRequiredViewAsType(source, R.id.imgvInventory, "field 'imgvInventory'", ImageView.class);
    target.imgvReports = Utils.findRequiredViewAsType(source, R.id.imgvReports, "field 'imgvReports'", ImageView.class);
    target.imgvMore = Utils.findRequiredViewAsType(source, R.id.imgvMore, "field 'imgvMore'", ImageView.class);
    target.tv_Orders = Utils.findRequiredViewAsType(source, R.id.tv_Orders, "field 'tv_Orders'", TextView.class);
    target.tv_Inventory = Utils.findRequiredViewAsType(source, R.id.tv_Inventory, "field 'tv_Inventory'", TextView.class);
    target.tv_Reports = Utils.findRequiredViewAsType(source, R.id.tv_Reports, "field 'tv_Reports'", TextView.class);
    target.tv_More = Utils.findRequiredViewAsType(source, R.id.tv_More, "field 'tv_More'", TextView.class);
    // The reports and more layouts have no field on the activity; they are bound only to send
    // their taps to OnClick, which receives the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.llReports, "method 'OnClick'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMore, "method 'OnClick'");
    view7f0900fc = view;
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
    DashboardActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrder = null;
    target.llInventory = null;
    target.imgvOrder = null;
    target.imgvInventory = null;
    target.imgvReports = null;
    target.imgvMore = null;
    target.tv_Orders = null;
    target.tv_Inventory = null;
    target.tv_Reports = null;
    target.tv_More = null;

    // Removing the listeners matters because each anonymous listener captured the activity as
    // target, so the views would otherwise keep referring to it.
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
  }
}
