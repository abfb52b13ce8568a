/*
 * Connects one item row's holder to its row layout. The constructor finds a switch, three text
 * views and a divider by id and assigns them to the holder, throwing through Utils if a required
 * view is absent or of the wrong class. unbind nulls all five fields. A second unbind call throws
 * IllegalStateException, because the stored target is cleared first.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class CategoryFragment$SubItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private CategoryFragment.SubItemAdapter.OrderHolder target;

  @UiThread
  public CategoryFragment$SubItemAdapter$OrderHolder_ViewBinding(
      CategoryFragment.SubItemAdapter.OrderHolder target, View source) {
    this.target = target;

    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvItemVarient = Utils.findRequiredViewAsType(source, R.id.tvItemVarient, "field 'tvItemVarient'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    // The divider is fetched as a plain View, so unlike the other four fields no class check is
    // applied to it.
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment.SubItemAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvItemVarient = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
