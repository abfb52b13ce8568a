/*
 * Binds a menu row's two text views onto its holder by id within the row view, and nulls them
 * again on unbind, which may run only once.
 */
package com.elrotix.fooddeliverypatner.view.Inventory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class MenuListAdapter$OrderHolder_ViewBinding implements Unbinder {
  private MenuListAdapter.OrderHolder target;

  @UiThread
  public MenuListAdapter$OrderHolder_ViewBinding(MenuListAdapter.OrderHolder target, View source) {
    this.target = target;

    target.tvOutOfStockItemsLBL = Utils.findRequiredViewAsType(source, R.id.tvOutOfStockItemsLBL, "field 'tvOutOfStockItemsLBL'", TextView.class);
    // The field name differs from its id, tvOutOfStockItem, so renaming either one means updating
    // this lookup and the annotation together.
    target.tvOutOfStockItems = Utils.findRequiredViewAsType(source, R.id.tvOutOfStockItem, "field 'tvOutOfStockItems'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuListAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutOfStockItemsLBL = null;
    target.tvOutOfStockItems = null;
  }
}
