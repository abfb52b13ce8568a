/*
 * Wires a SubItemAdapter.OrderHolder to its row views. The constructor looks up each view by id in
 * the row and stores it in the matching holder field, and unbind later sets those fields back to
 * null. The holder is kept in target between the two calls, so unbind can run only once.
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

public class SubItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  private SubItemAdapter.OrderHolder target;

  @UiThread
  public SubItemAdapter$OrderHolder_ViewBinding(SubItemAdapter.OrderHolder target, View source) {
    // Kept so that unbind knows which holder's fields to clear.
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
    SubItemAdapter.OrderHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvItemVarient = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
