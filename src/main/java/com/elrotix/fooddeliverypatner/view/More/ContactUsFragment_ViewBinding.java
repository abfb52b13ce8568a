/*
 * The constructor looks up the title, the message box and the submit button, stores them in the
 * fragment and attaches debounced click listeners that forward to OnClick. unbind must follow
 * exactly once: it nulls the fragment's fields and detaches both listeners. A lookup that finds no
 * matching view, or a view of the wrong type, fails in the constructor.
 */
package com.elrotix.fooddeliverypatner.view.More;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

/**
 * Connects the fragment's fields to layout views and routes the back and submit clicks to OnClick.
 */
public class ContactUsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here is how a repeated unbind is detected.
   */
  private ContactUsFragment target;

  /**
   * The back image has no fragment field, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View imgContactUsView;
  private View btnSubmitContactUsView;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.tvContactUsTitle = Utils.findRequiredViewAsType(source, R.id.tvContactUsTitle, "field 'tvContactUsTitle'", TextView.class);
    target.edtContactMessage = Utils.findRequiredViewAsType(source, R.id.edtContactMessage, "field 'edtContactMessage'", EditText.class);
    // One lookup serves two purposes, setting the fragment's submit field and getting the view
    // that receives the listener, so the message names both.
    view = Utils.findRequiredView(source, R.id.btnSubmitContactUs, "field 'btnSubmitContactUs' and method 'OnClick'");
    target.btnSubmitContactUs = Utils.castView(view, R.id.btnSubmitContactUs, "field 'btnSubmitContactUs'", TextView.class);
    btnSubmitContactUsView = view;
    // Debounced clicks are dropped until the main thread re-enables clicks, so a double tap
    // submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Both listeners call the same OnClick, which tells the clicks apart by view id.
    view = Utils.findRequiredView(source, R.id.imgContactUs, "method 'OnClick'");
    imgContactUsView = view;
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
    ContactUsFragment target = this.target;
    // Throws on the second call, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactUsTitle = null;
    target.edtContactMessage = null;
    target.btnSubmitContactUs = null;

    // The listeners are detached from the held views, since the fragment's own fields were already
    // set to null just above.
    btnSubmitContactUsView.setOnClickListener(null);
    btnSubmitContactUsView = null;
    imgContactUsView.setOnClickListener(null);
    imgContactUsView = null;
  }
}
