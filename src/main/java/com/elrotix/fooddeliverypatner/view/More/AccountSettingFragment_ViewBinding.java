/*
 * Binds the fragment's views with ButterKnife: the constructor looks up each required view by id,
 * stores it in the fragment's field and sends clicks on three views to OnClick. unbind undoes this
 * by nulling the fields and removing those click listeners.
 */
package com.elrotix.fooddeliverypatner.view.More;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class AccountSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings as already cleared.
   */
  private AccountSettingFragment target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View switchAcceptOrdersView;
  private View imgAccountSettingView;
  private View llChangePasswordView;

  @UiThread
  public AccountSettingFragment_ViewBinding(final AccountSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from this text in
    // the message.
    view = Utils.findRequiredView(source, R.id.switchAcceptOrders, "field 'switchAcceptOrders' and method 'OnClick'");
    target.switchAcceptOrders = Utils.castView(view, R.id.switchAcceptOrders, "field 'switchAcceptOrders'", SwitchCompat.class);
    switchAcceptOrdersView = view;
    // The debouncing listener ignores further clicks until the main thread has run its next posted
    // task, so a double tap sends one status request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvAccountSetting = Utils.findRequiredViewAsType(source, R.id.tvAccountSetting, "field 'tvAccountSetting'", TextView.class);
    target.tvAcceptOrdersLBL = Utils.findRequiredViewAsType(source, R.id.tvAcceptOrdersLBL, "field 'tvAcceptOrdersLBL'", TextView.class);
    target.tvResAdd = Utils.findRequiredViewAsType(source, R.id.tvResAdd, "field 'tvResAdd'", TextView.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tvChangePassword, "field 'tvChangePassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAccountSetting, "method 'OnClick'");
    imgAccountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangePassword, "method 'OnClick'");
    llChangePasswordView = view;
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
    AccountSettingFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchAcceptOrders = null;
    target.tvAccountSetting = null;
    target.tvAcceptOrdersLBL = null;
    target.tvResAdd = null;
    target.tvChangePassword = null;

    switchAcceptOrdersView.setOnClickListener(null);
    switchAcceptOrdersView = null;
    imgAccountSettingView.setOnClickListener(null);
    imgAccountSettingView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
  }
}
