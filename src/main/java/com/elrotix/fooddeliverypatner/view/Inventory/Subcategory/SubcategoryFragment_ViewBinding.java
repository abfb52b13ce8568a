/*
 * Connects SubcategoryFragment's recyclerSubCategory field to the view with that id under the
 * given root, failing at once if the view is missing or is not a RecyclerView. Unbind clears the
 * field and may run only once; a second call throws IllegalStateException.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Subcategory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class SubcategoryFragment_ViewBinding implements Unbinder {
  private SubcategoryFragment target;

  @UiThread
  public SubcategoryFragment_ViewBinding(SubcategoryFragment target, View source) {
    this.target = target;

    target.recyclerSubCategory = Utils.findRequiredViewAsType(source, R.id.recyclerSubCategory, "field 'recyclerSubCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSubCategory = null;
  }
}
