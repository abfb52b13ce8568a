/*
 * Looks up the OTP screen's views in the source view and stores them in ForgotPasswordFragment's
 * fields. Clicks on back, the resend timer and restore-password all go to the fragment's OnClicke.
 * The constructor needs the fragment's layout already inflated, because every lookup is required.
 * unbind reverses the work and may run only once, since a second call finds target null and
 * throws.
 */
package com.elrotix.fooddeliverypatner.view.Login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.wedgit.CustomOtpView;

/**
 * Binds the OTP screen's views to ForgotPasswordFragment and sends clicks on back, verify and
 * resend to target.OnClicke.
 */
public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the guard against a second unbind.
   */
  private ForgotPasswordFragment target;

  /**
   * Kept only so unbind can detach the click listeners set on these three views.
   */
  private View imgbackView;
  private View txt_restore_passwordView;
  private View txt_timer_counterView;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and the
    // method. A layout that lacks a bound view therefore fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.imgback, "field 'imgback' and method 'OnClicke'");
    target.imgback = Utils.castView(view, R.id.imgback, "field 'imgback'", ImageView.class);
    imgbackView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not run OnClicke twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    });
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", CustomOtpView.class);
    target.txt_forgot_title = Utils.findRequiredViewAsType(source, R.id.txt_forgot_title, "field 'txt_forgot_title'", TextView.class);
    target.txt_forgot_desc = Utils.findRequiredViewAsType(source, R.id.txt_forgot_desc, "field 'txt_forgot_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_timer_counter, "field 'txt_timer_counter' and method 'OnClicke'");
    target.txt_timer_counter = Utils.castView(view, R.id.txt_timer_counter, "field 'txt_timer_counter'", TextView.class);
    txt_timer_counterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_restore_password, "field 'txt_restore_password' and method 'OnClicke'");
    target.txt_restore_password = Utils.castView(view, R.id.txt_restore_password, "field 'txt_restore_password'", TextView.class);
    txt_restore_passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    });
    target.txt_resend_code_LBL = Utils.findRequiredViewAsType(source, R.id.txt_resend_code_LBL, "field 'txt_resend_code_LBL'", TextView.class);
    // Bound as a plain View, with no cast, so any view type in the layout is accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgback = null;
    target.otpView = null;
    target.txt_forgot_title = null;
    target.txt_forgot_desc = null;
    target.txt_timer_counter = null;
    target.txt_restore_password = null;
    target.txt_resend_code_LBL = null;
    target.viewDivider = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
    txt_restore_passwordView.setOnClickListener(null);
    txt_restore_passwordView = null;
    txt_timer_counterView.setOnClickListener(null);
    txt_timer_counterView = null;
  }
}
