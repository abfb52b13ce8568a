/*
 * Looks up the category title, the category switch and the nested RecyclerView in a category row
 * and assigns them to an ItemAdapter.OrderHolder. unbind clears those fields and releases the
 * holder, and a second unbind throws IllegalStateException.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class ItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  private ItemAdapter.OrderHolder target;

  @UiThread
  public ItemAdapter$OrderHolder_ViewBinding(ItemAdapter.OrderHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the id or holds a different view type
    // under it.
    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tbCategory, "field 'tbCategory'", SwitchCompat.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.recyclerSubInventory = Utils.findRequiredViewAsType(source, R.id.recyclerSubInventory, "field 'recyclerSubInventory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields so that the check above catches repeat calls.
    this.target = null;

    target.tbCategory = null;
    target.tvCategory = null;
    target.recyclerSubInventory = null;
  }
}
