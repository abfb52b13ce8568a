/*
 * Connects the inventory screen's views to the fields of an ItemsFragment and routes taps on the
 * clear icon to the fragment's OnClick method. The constructor needs a layout that contains every
 * listed id. unbind reverses the work by nulling the fields and removing the click listener, and
 * it can be called only once.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Item;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliverypatner.R;

public class ItemsFragment_ViewBinding implements Unbinder {
  private ItemsFragment target;

  /**
   * Kept so that unbind can detach the click listener even though the fragment's imgv_clear field
   * has already been nulled.
   */
  private View imgvClearView;

  @UiThread
  public ItemsFragment_ViewBinding(final ItemsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerInventory = Utils.findRequiredViewAsType(source, R.id.recyclerInventory, "field 'recyclerInventory'", ShimmerRecyclerView.class);
    target.rvOutOfStock = Utils.findRequiredViewAsType(source, R.id.rvOutOfStock, "field 'rvOutOfStock'", RecyclerView.class);
    target.CardOutOfStock = Utils.findRequiredViewAsType(source, R.id.CardOutOfStock, "field 'CardOutOfStock'", CardView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'tvItemCount'", TextView.class);
    target.imgOutOfStock = Utils.findRequiredViewAsType(source, R.id.imgOutOfStock, "field 'imgOutOfStock'", ImageView.class);
    target.rlOutOfStock = Utils.findRequiredViewAsType(source, R.id.rlOutOfStock, "field 'rlOutOfStock'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // Found as a plain View first so the same reference can be cast into the field and also
    // receive the click listener. The description mentions the method because a failed lookup
    // breaks both.
    view = Utils.findRequiredView(source, R.id.imgv_clear, "field 'imgv_clear' and method 'OnClick'");
    target.imgv_clear = Utils.castView(view, R.id.imgv_clear, "field 'imgv_clear'", ImageView.class);
    imgvClearView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, which turns near-simultaneous taps into a single OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoInventory = Utils.findRequiredViewAsType(source, R.id.tvNoInventory, "field 'tvNoInventory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerInventory = null;
    target.rvOutOfStock = null;
    target.CardOutOfStock = null;
    target.tvItemCount = null;
    target.imgOutOfStock = null;
    target.rlOutOfStock = null;
    target.edtSearch = null;
    target.imgv_clear = null;
    target.llNoData = null;
    target.tvNoInventory = null;

    // Removing the listener drops the view's reference to this anonymous listener, and through it
    // to the fragment it captured.
    imgvClearView.setOnClickListener(null);
    imgvClearView = null;
  }
}
