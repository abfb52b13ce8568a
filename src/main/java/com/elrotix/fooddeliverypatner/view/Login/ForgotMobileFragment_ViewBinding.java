/*
 * Wires ForgotMobileFragment to its inflated layout: it finds each required view by id, casts it
 * into the matching field, and sends clicks on the continue button to OnClick. Utils throws if an
 * id is missing or has the wrong type, using the description string to name the field. unbind
 * reverses all of this and may be called only once.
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

public class ForgotMobileFragment_ViewBinding implements Unbinder {
  private ForgotMobileFragment target;

  /**
   * Holds the continue button so unbind can remove its click listener after the target's fields
   * have been nulled.
   */
  private View view7f090051;

  @UiThread
  public ForgotMobileFragment_ViewBinding(final ForgotMobileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'OnClick'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", TextView.class);
    view7f090051 = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSignInTitle = Utils.findRequiredViewAsType(source, R.id.tvSignInTitle, "field 'tvSignInTitle'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotMobileFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.tvSignInTitle = null;
    target.ccp = null;
    target.edtPhoneNumber = null;

    // Removes the listener so the button no longer holds a reference back to the fragment.
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
  }
}
