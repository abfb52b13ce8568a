/*
 * Wires the category screen's fields to its layout and routes clicks on the clear icon to the
 * fragment's OnClick handler through a debouncing listener. The constructor runs on the UI thread
 * once the layout exists, and fails through Utils if a required view is missing or of the wrong
 * class. unbind nulls every bound field and detaches the click listener. A repeated unbind call
 * throws IllegalStateException.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Category;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliverypatner.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept apart from the fragment's field, so unbind can still detach the listener after nulling
   * target.imgv_clear.
   */
  private View imgvClearView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.tvNoCategory = Utils.findRequiredViewAsType(source, R.id.tvNoCategory, "field 'tvNoCategory'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // A single lookup serves both the field and the click handler; the description names both uses
    // so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.imgv_clear, "field 'imgv_clear' and method 'OnClick'");
    target.imgv_clear = Utils.castView(view, R.id.imgv_clear, "field 'imgv_clear'", ImageView.class);
    imgvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recyclerCategory, "field 'recyclerCategory'", ShimmerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvNoCategory = null;
    target.llNoData = null;
    target.imgv_clear = null;
    target.recyclerCategory = null;

    imgvClearView.setOnClickListener(null);
    imgvClearView = null;
  }
}
