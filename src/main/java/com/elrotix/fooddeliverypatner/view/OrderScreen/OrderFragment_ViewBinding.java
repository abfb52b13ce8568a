/*
 * Binds an OrderFragment's fields to views in its inflated layout by resource ID and expected
 * type, and sends clicks on three views to the fragment's OnClick(View). A missing ID or a wrong
 * type throws during construction. unbind() clears the fields and listeners and may run once only.
 */
package com.elrotix.fooddeliverypatner.view.OrderScreen;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliverypatner.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View flNewJobsView;

  private View imgOrderSearchViewView;

  private View imgSearchClearView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // The list view must be declared as ShimmerRecyclerView, or a subclass of it, in the layout,
    // or the cast throws IllegalStateException.
    target.recycler_order = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recycler_order'", ShimmerRecyclerView.class);
    target.tvOnOffBtn = Utils.findRequiredViewAsType(source, R.id.tvOnOffBtn, "field 'tvOnOffBtn'", TextView.class);
    target.tvNoOrder = Utils.findRequiredViewAsType(source, R.id.tvNoOrder, "field 'tvNoOrder'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    // flNewJobs is bound as a FrameLayout, so the listener sits on the whole frame and not on any
    // child inside it.
    view = Utils.findRequiredView(source, R.id.flNewJobs, "field 'flNewJobs' and method 'OnClick'");
    target.flNewJobs = Utils.castView(view, R.id.flNewJobs, "field 'flNewJobs'", FrameLayout.class);
    flNewJobsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.imgOrderSearch = Utils.findRequiredViewAsType(source, R.id.imgOrderSearch, "field 'imgOrderSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgOrderSearchView, "field 'imgOrderSearchView' and method 'OnClick'");
    target.imgOrderSearchView = Utils.castView(view, R.id.imgOrderSearchView, "field 'imgOrderSearchView'", ImageView.class);
    imgOrderSearchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.cardSearch, "field 'cardSearch'", CardView.class);
    // The clear icon has a listener but no fragment field, so its description names only the
    // method. This binding's reference is the only handle to it for unbind().
    view = Utils.findRequiredView(source, R.id.imgSearchClear, "method 'OnClick'");
    imgSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws, the same as in the order detail binding.
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_order = null;
    target.tvOnOffBtn = null;
    target.tvNoOrder = null;
    target.tvStoreName = null;
    target.flNewJobs = null;
    target.llSearchView = null;
    target.edtSearch = null;
    target.imgOrderSearch = null;
    target.imgOrderSearchView = null;
    target.llNoData = null;
    target.cardSearch = null;

    flNewJobsView.setOnClickListener(null);
    flNewJobsView = null;
    imgOrderSearchViewView.setOnClickListener(null);
    imgOrderSearchViewView = null;
    // imgSearchClearView is the only reference to the clear icon in this binding, so this is the
    // only place its listener, and with it the captured fragment, gets detached.
    imgSearchClearView.setOnClickListener(null);
    imgSearchClearView = null;
  }
}
