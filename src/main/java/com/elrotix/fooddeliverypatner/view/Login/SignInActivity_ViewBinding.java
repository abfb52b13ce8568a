/*
 * Finds SignInActivity's country picker, input boxes, labels and buttons, and stores them in its
 * fields. Clicks on sign-in and forgot-password go to the activity's OnClick. The one-argument
 * constructor binds against the window's decor view, so it must run after setContentView. unbind
 * clears the fields and listeners and may be called only once.
 */
package com.elrotix.fooddeliverypatner.view.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.elrotix.fooddeliverypatner.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Both click views are kept only for unbind.
   */
  private View btnSignInView;

  private View tvForgotPasswordView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or has another type, naming the field. A
    // layout mismatch therefore shows up as soon as the activity binds.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccpSignIn, "field 'ccp'", CountryCodePicker.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'mobile'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'password'", EditText.class);
    target.tvSignInLBL = Utils.findRequiredViewAsType(source, R.id.tvSignInLBL, "field 'tvSignInLBL'", TextView.class);
    target.tvSignInTitle = Utils.findRequiredViewAsType(source, R.id.tvSignInTitle, "field 'tvSignInTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'OnClick'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    tvForgotPasswordView = view;
    // Debouncing ignores a tap that follows another too closely, so a double tap sends one sign-in
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'OnClick'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", TextView.class);
    btnSignInView = view;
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
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccp = null;
    target.mobile = null;
    target.password = null;
    target.tvSignInLBL = null;
    target.tvSignInTitle = null;
    target.tvForgotPassword = null;
    target.btnSignIn = null;

    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
