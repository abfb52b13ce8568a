/*
 * Connects one category row's holder to the views of its row layout. The constructor looks up the
 * on/off switch, the title text and the nested item list by id and stores them in the holder's
 * fields; Utils throws if a view is missing or has the wrong type. unbind nulls those fields and
 * may run only once.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class CategoryFragment$ItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind call is detected
   * and rejected with IllegalStateException.
   */
  private CategoryFragment.ItemAdapter.OrderHolder target;

  @UiThread
  public CategoryFragment$ItemAdapter$OrderHolder_ViewBinding(
      CategoryFragment.ItemAdapter.OrderHolder target, View source) {
    this.target = target;

    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tbCategory, "field 'tbCategory'", SwitchCompat.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.recyclerSubInventory = Utils.findRequiredViewAsType(source, R.id.recyclerSubInventory, "field 'recyclerSubInventory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment.ItemAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCategory = null;
    target.tvCategory = null;
    target.recyclerSubInventory = null;
  }
}
