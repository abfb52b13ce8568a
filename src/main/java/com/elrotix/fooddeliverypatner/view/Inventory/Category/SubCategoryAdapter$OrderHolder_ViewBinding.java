/*
 * Finds the four sub-category row views by id under the given row and assigns them to a
 * SubCategoryAdapter.OrderHolder. unbind later nulls those fields and forgets the holder.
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

public class SubCategoryAdapter$OrderHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.OrderHolder target;

  @UiThread
  public SubCategoryAdapter$OrderHolder_ViewBinding(SubCategoryAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type under that id, makes the lookup throw an exception
    // whose message uses the field description.
    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryAdapter.OrderHolder target = this.target;
    // Clearing the reference before the fields means that a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
