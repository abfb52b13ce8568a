/*
 * Connects a SubCategoryItemAdapter.OrderHolder to its row. The constructor finds the switch,
 * title, cost text and divider by id and stores them in the holder; unbind sets those fields back
 * to null. Lookups fail with an error naming the field when the layout lacks that id, and the
 * stored target lets unbind run only once.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Subcategory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class SubCategoryItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  private SubCategoryItemAdapter.OrderHolder target;

  @UiThread
  public SubCategoryItemAdapter$OrderHolder_ViewBinding(SubCategoryItemAdapter.OrderHolder target,
      View source) {
    this.target = target;

    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryItemAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
