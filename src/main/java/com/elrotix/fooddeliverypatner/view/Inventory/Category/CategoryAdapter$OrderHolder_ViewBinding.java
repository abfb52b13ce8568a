/*
 * Connects a CategoryAdapter.OrderHolder to its row view. The constructor looks up the switch, the
 * label and the nested list by id and stores them in the holder's fields, and unbind clears them
 * again.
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

public class CategoryAdapter$OrderHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.OrderHolder target;

  @UiThread
  public CategoryAdapter$OrderHolder_ViewBinding(CategoryAdapter.OrderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, using the
    // quoted field name in its message.
    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tbCategory, "field 'tbCategory'", SwitchCompat.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.recyclerSubInventory = Utils.findRequiredViewAsType(source, R.id.recyclerSubInventory, "field 'recyclerSubInventory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind call fails the check above
    // instead of running again.
    this.target = null;

    target.tbCategory = null;
    target.tvCategory = null;
    target.recyclerSubInventory = null;
  }
}
