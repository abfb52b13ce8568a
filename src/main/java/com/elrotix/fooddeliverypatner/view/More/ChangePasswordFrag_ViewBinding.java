/*
 * Binds ChangePasswordFrag's title, its old, new and confirm password fields and its update button
 * from the layout. It routes clicks on the update button and the back image to the fragment's
 * OnClick. The constructor fills the fragment's fields and attaches the listeners. unbind reverses
 * both and may run only once per binding.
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

public class ChangePasswordFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a null value marks the binding as
   * already cleared.
   */
  private ChangePasswordFrag target;

  /**
   * The back image has no field in the fragment, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View imgChangePasswordBackView;

  private View btnUpdatePasswordView;

  @UiThread
  public ChangePasswordFrag_ViewBinding(final ChangePasswordFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view is of
    // another type, and the quoted field name goes into the message.
    target.tvChangePasswordTitle = Utils.findRequiredViewAsType(source, R.id.tvChangePasswordTitle, "field 'tvChangePasswordTitle'", TextView.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edtOldPassword, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnUpdatePassword, "field 'btnUpdatePassword' and method 'OnClick'");
    target.btnUpdatePassword = Utils.castView(view, R.id.btnUpdatePassword, "field 'btnUpdatePassword'", TextView.class);
    // The button is kept here as well as in the fragment, because unbind clears the fragment field
    // and still needs the view to drop its listener.
    btnUpdatePasswordView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicks, so
    // a fast double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgChangePasswordBack, "method 'OnClick'");
    imgChangePasswordBackView = view;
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
    ChangePasswordFrag target = this.target;
    // A second unbind fails here instead of acting on a fragment whose views are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangePasswordTitle = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.btnUpdatePassword = null;

    // Removing the listeners stops views that outlive this binding from calling back into the
    // fragment.
    btnUpdatePasswordView.setOnClickListener(null);
    btnUpdatePasswordView = null;
    imgChangePasswordBackView.setOnClickListener(null);
    imgChangePasswordBackView = null;
  }
}
