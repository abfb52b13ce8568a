/*
 * Wires NewPasswordFragment's title, two password boxes and submit button from the inflated view,
 * and sends submit clicks to OnClick. unbind clears those fields and the click listener, and
 * throws if called a second time.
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

import com.elrotix.fooddeliverypatner.R;

public class NewPasswordFragment_ViewBinding implements Unbinder {
  private NewPasswordFragment target;

  /**
   * Held only so unbind can remove the submit listener.
   */
  private View btnSubmitView;

  @UiThread
  public NewPasswordFragment_ViewBinding(final NewPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The submit view is cast to TextView, so the layout's element must be a TextView or a
    // subclass of it, or binding throws.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // Debounced, so a quick second tap does not start a second reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNewPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tvNewPasswordTitle, "field 'tvNewPasswordTitle'", TextView.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPasswordFragment target = this.target;
    // Guard against a repeated unbind; target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.tvNewPasswordTitle = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
