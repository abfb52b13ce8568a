/*
 * Binds the views of one out-of-stock row holder to its fields by resource id, and clears them
 * again on unbind. The constructor looks up each view in `source`, and ButterKnife's
 * `findRequired` helpers throw an exception naming the field when an id is missing. `unbind` may
 * run only once per binding.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class ItemsFragment$OutOfStockItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is set to null on unbind, which marks the
   * binding as cleared.
   */
  private ItemsFragment.OutOfStockItemAdapter.OrderHolder target;

  @UiThread
  public ItemsFragment$OutOfStockItemAdapter$OrderHolder_ViewBinding(
      ItemsFragment.OutOfStockItemAdapter.OrderHolder target, View source) {
    this.target = target;

    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvItemVarient = Utils.findRequiredViewAsType(source, R.id.tvItemVarient, "field 'tvItemVarient'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsFragment.OutOfStockItemAdapter.OrderHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvItemVarient = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
