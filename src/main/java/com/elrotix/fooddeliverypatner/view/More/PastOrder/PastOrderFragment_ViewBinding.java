/*
 * Binds PastOrderFragment's title, month and year labels and spinners, order list and no-data
 * views from the source layout, and sends taps on the back image to the fragment's OnClick. The
 * constructor writes straight into the fragment's fields, so it must run before the fragment reads
 * any of them. unbind() reverses that work by clearing the fields and the one listener, and it may
 * run only once per binding.
 */
package com.elrotix.fooddeliverypatner.view.More.PastOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

/**
 * Connects the fragment's fields to layout views and routes the back click to OnClick.
 */
public class PastOrderFragment_ViewBinding implements Unbinder {
  private PastOrderFragment target;

  /**
   * Kept only so unbind() can remove the click listener set below, because the fragment has no
   * field for this image.
   */
  private View imgPastOrderView;

  @UiThread
  public PastOrderFragment_ViewBinding(final PastOrderFragment target, View source) {
    this.target = target;

    View view;
    target.tvPastOrderTitle = Utils.findRequiredViewAsType(source, R.id.tvPastOrderTitle, "field 'tvPastOrderTitle'", TextView.class);
    target.tvMonthLBL = Utils.findRequiredViewAsType(source, R.id.tvMonthLBL, "field 'tvMonthLBL'", TextView.class);
    target.spMonth = Utils.findRequiredViewAsType(source, R.id.spMonth, "field 'spMonth'", Spinner.class);
    target.tvYearLBL = Utils.findRequiredViewAsType(source, R.id.tvYearLBL, "field 'tvYearLBL'", TextView.class);
    target.spYear = Utils.findRequiredViewAsType(source, R.id.spYear, "field 'spYear'", Spinner.class);
    target.rvPastOrder = Utils.findRequiredViewAsType(source, R.id.rvPastOrder, "field 'rvPastOrder'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgPastOrder, "method 'OnClick'");
    imgPastOrderView = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PastOrderFragment target = this.target;
    // A second unbind() fails here rather than doing nothing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPastOrderTitle = null;
    target.tvMonthLBL = null;
    target.spMonth = null;
    target.tvYearLBL = null;
    target.spYear = null;
    target.rvPastOrder = null;
    target.llNoData = null;
    target.tvNoData = null;

    imgPastOrderView.setOnClickListener(null);
    imgPastOrderView = null;
  }
}
