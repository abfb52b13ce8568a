/*
 * Fills the six text fields of an order row holder from the row view and clears them again in
 * unbind(). The holder's constructor binds once, so a recycled row keeps the views it found when
 * it was created.
 */
package com.elrotix.fooddeliverypatner.view.OrderScreen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

/**
 * Fills the order row fields. A missing or wrongly typed view throws at bind time.
 */
public class OrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second unbind() throws.
   */
  private OrderAdapter.OrderHolder target;

  @UiThread
  public OrderAdapter$OrderHolder_ViewBinding(OrderAdapter.OrderHolder target, View source) {
    this.target = target;

    // Each lookup checks that the id exists under the row view and is a TextView; the quoted text
    // names the field in the failure message.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderItemCount = Utils.findRequiredViewAsType(source, R.id.tvOrderItemCount, "field 'tvOrderItemCount'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvFoodReady = Utils.findRequiredViewAsType(source, R.id.tvFoodReady, "field 'tvFoodReady'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.tvOrderItemCount = null;
    target.tvOrderAmount = null;
    target.tvFoodReady = null;
  }
}
