/*
 * Binds the preparation-time fragment's title, prompt, spinner and save button, and routes taps on
 * the save button and the back image to the fragment's single OnClick, which tells them apart by
 * view id. The fields must be bound before onViewCreated reads them. unbind() clears the four
 * fields and both listeners, and it may run only once.
 */
package com.elrotix.fooddeliverypatner.view.More;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

/**
 * Connects the fragment's fields to layout views and routes the back and save clicks to OnClick.
 */
public class PreparationTimeFragment_ViewBinding implements Unbinder {
  private PreparationTimeFragment target;

  private View imgPreparationTimeView;
  /**
   * Held only so unbind() can remove the listener; the fragment keeps its own reference to the
   * same view as btnSavePreparationTime.
   */
  private View btnSavePreparationTimeView;

  @UiThread
  public PreparationTimeFragment_ViewBinding(final PreparationTimeFragment target, View source) {
    this.target = target;

    View view;
    target.tvPreparationTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvPreparationTimeTitle, "field 'tvPreparationTimeTitle'", TextView.class);
    target.tvSelectPreparationTime = Utils.findRequiredViewAsType(source, R.id.tvSelectPreparationTime, "field 'tvSelectPreparationTime'", TextView.class);
    target.spPreparationTime = Utils.findRequiredViewAsType(source, R.id.spPreparationTime, "field 'spPreparationTime'", Spinner.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView and fails with the quoted message if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.btnSavePreparationTime, "field 'btnSavePreparationTime' and method 'OnClick'");
    target.btnSavePreparationTime = Utils.castView(view, R.id.btnSavePreparationTime, "field 'btnSavePreparationTime'", TextView.class);
    btnSavePreparationTimeView = view;
    // Debounced, so a second tap before the first is handled is dropped and a fast double tap
    // sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPreparationTime, "method 'OnClick'");
    imgPreparationTimeView = view;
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
    PreparationTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreparationTimeTitle = null;
    target.tvSelectPreparationTime = null;
    target.spPreparationTime = null;
    target.btnSavePreparationTime = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listener classes hold.
    btnSavePreparationTimeView.setOnClickListener(null);
    btnSavePreparationTimeView = null;
    imgPreparationTimeView.setOnClickListener(null);
    imgPreparationTimeView = null;
  }
}
