/*
 * Connects a SubCategoryAdapter.OrderHolder to its row. The constructor finds the category switch,
 * the category title and the nested list by id and stores them in the holder; unbind clears them
 * again. Each lookup fails with an error naming the field if the row layout lacks that id.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Subcategory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class SubCategoryAdapter$OrderHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.OrderHolder target;

  @UiThread
  public SubCategoryAdapter$OrderHolder_ViewBinding(SubCategoryAdapter.OrderHolder target,
      View source) {
    this.target = target;

    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tbCategory, "field 'tbCategory'", SwitchCompat.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.recyclerSubInventory = Utils.findRequiredViewAsType(source, R.id.recyclerSubInventory, "field 'recyclerSubInventory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.target = null;

    target.tbCategory = null;
    target.tvCategory = null;
    target.recyclerSubInventory = null;
  }
}
