/*
 * Fills sixteen fields of MoreFragment: six clickable rows, nine text views and one image. Each
 * row is looked up once, cast to LinearLayout for the fragment field and kept here so its listener
 * can be removed later. All six rows forward debounced clicks to the single target.OnClick, which
 * tells them apart by view id. unbind nulls every field, detaches the six listeners and rejects a
 * second call. A view that is missing from the layout, or is of the wrong type, makes the
 * constructor throw.
 */
package com.elrotix.fooddeliverypatner.view.More;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

/**
 * Binds MoreFragment's rows and texts and sends clicks on the six rows to target.OnClick.
 * tb_offline is not bound here; the fragment looks it up itself.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null in unbind, and that null marks the binding as cleared.
   */
  private MoreFragment target;

  /**
   * These six references exist only so unbind can detach the row listeners after the fragment's
   * fields are cleared.
   */
  private View llPreparationTimeView;
  private View llAccountSettingsView;
  private View llLanguageView;
  private View llPastOrdersView;
  private View llContactUsView;
  private View llLogoutView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // The lookup message names the field and OnClick, so a missing row reports both uses.
    view = Utils.findRequiredView(source, R.id.llPreparationTime, "field 'llPreparationTime' and method 'OnClick'");
    // castView throws if the row is not a LinearLayout, so the layout must keep that type for each
    // row.
    target.llPreparationTime = Utils.castView(view, R.id.llPreparationTime, "field 'llPreparationTime'", LinearLayout.class);
    llPreparationTimeView = view;
    // Debouncing drops further clicks until the main thread re-enables them, so a double tap on
    // any row reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccountSettings, "field 'llAccountSettings' and method 'OnClick'");
    target.llAccountSettings = Utils.castView(view, R.id.llAccountSettings, "field 'llAccountSettings'", LinearLayout.class);
    llAccountSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLanguage, "field 'llLanguage' and method 'OnClick'");
    target.llLanguage = Utils.castView(view, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
    llLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPastOrders, "field 'llPastOrders' and method 'OnClick'");
    target.llPastOrders = Utils.castView(view, R.id.llPastOrders, "field 'llPastOrders'", LinearLayout.class);
    llPastOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContactUs, "field 'llContactUs' and method 'OnClick'");
    target.llContactUs = Utils.castView(view, R.id.llContactUs, "field 'llContactUs'", LinearLayout.class);
    llContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogout, "field 'llLogout' and method 'OnClick'");
    target.llLogout = Utils.castView(view, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views have no listener, so they are only stored in the fragment and nothing about them
    // is kept here.
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurantName'", TextView.class);
    target.tvResAdd = Utils.findRequiredViewAsType(source, R.id.tvResAdd, "field 'tvResAdd'", TextView.class);
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tvSelectedLanguage = Utils.findRequiredViewAsType(source, R.id.tvSelectedLanguage, "field 'tvSelectedLanguage'", TextView.class);
    target.imglanguage = Utils.findRequiredViewAsType(source, R.id.imglanguage, "field 'imglanguage'", ImageView.class);
    target.tvPastOrders = Utils.findRequiredViewAsType(source, R.id.tvPastOrders, "field 'tvPastOrders'", TextView.class);
    target.tvAccountSettings = Utils.findRequiredViewAsType(source, R.id.tvAccountSettings, "field 'tvAccountSettings'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    target.tvPreparationTime = Utils.findRequiredViewAsType(source, R.id.tvPreparationTime, "field 'tvPreparationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references after the view is destroyed.
    target.llPreparationTime = null;
    target.llAccountSettings = null;
    target.llLanguage = null;
    target.llPastOrders = null;
    target.llContactUs = null;
    target.llLogout = null;
    target.tvRestaurantName = null;
    target.tvResAdd = null;
    target.tvContactUs = null;
    target.tvLanguage = null;
    target.tvSelectedLanguage = null;
    target.imglanguage = null;
    target.tvPastOrders = null;
    target.tvAccountSettings = null;
    target.tvLogout = null;
    target.tvPreparationTime = null;

    // Listeners are removed through the held references, because the fragment's row fields are
    // already null at this point.
    llPreparationTimeView.setOnClickListener(null);
    llPreparationTimeView = null;
    llAccountSettingsView.setOnClickListener(null);
    llAccountSettingsView = null;
    llLanguageView.setOnClickListener(null);
    llLanguageView = null;
    llPastOrdersView.setOnClickListener(null);
    llPastOrdersView = null;
    llContactUsView.setOnClickListener(null);
    llContactUsView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
