/*
 * Wires an OrderDetailFragment to the views of an already inflated layout. The constructor looks
 * up each view by resource ID under the given root, casts it to the expected widget type and
 * stores it in a field of the fragment. It also attaches click handlers to five of those views,
 * and all five forward to the fragment's single OnClick(View) with the clicked view. unbind()
 * undoes this by clearing every field it set and removing each listener, and it may run only once
 * per binding. The constructor must run on the UI thread before the fragment reads any of these
 * fields.
 */
package com.elrotix.fooddeliverypatner.view.OrderScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in here; unbind() sets it to null, and that is how a second
   * unbind() call is detected.
   */
  private OrderDetailFragment target;

  /**
   * Own reference to the back view, kept so unbind() can still remove its listener after the
   * fragment's field has been nulled; the four View fields below serve the same purpose for their
   * clickable views.
   */
  private View imgBackToOrderView;

  private View tvHelpLBLView;

  private View imgDeviryBoyCallView;

  private View btnBlackWhiteView;

  private View btnBlueView;

  /**
   * Every listed ID must exist under source with a compatible type. A missing ID or a wrong type
   * makes Utils throw IllegalStateException with the quoted description in its message, such as
   * "field 'tvOrderId'", and fields bound before the failing lookup stay set.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    // Reused holder for views that need both a fragment field and a listener, so one lookup serves
    // the cast, the stored reference and the listener.
    View view;
    // Clickable views take two steps, find then cast, because the uncast View is what gets the
    // listener and what is kept for unbind().
    view = Utils.findRequiredView(source, R.id.imgBackToOrder, "field 'imgBackToOrder' and method 'OnClick'");
    target.imgBackToOrder = Utils.castView(view, R.id.imgBackToOrder, "field 'imgBackToOrder'", ImageView.class);
    imgBackToOrderView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches OnClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so OnClick has to tell the five sources
        // apart itself, for example by the view's ID.
        target.OnClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and leaves no extra reference in the binding.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHelpLBL, "field 'tvHelpLBL' and method 'OnClick'");
    target.tvHelpLBL = Utils.castView(view, R.id.tvHelpLBL, "field 'tvHelpLBL'", TextView.class);
    tvHelpLBLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderCountPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderCountPrice, "field 'tvOrderCountPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvOrderItem = Utils.findRequiredViewAsType(source, R.id.tvOrderItem, "field 'tvOrderItem'", TextView.class);
    target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.tvOrderQty, "field 'tvOrderQty'", TextView.class);
    target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tvOrderItems, "field 'tvOrderItems'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvBillTotalLBL = Utils.findRequiredViewAsType(source, R.id.tvBillTotalLBL, "field 'tvBillTotalLBL'", TextView.class);
    target.tvBillTotal = Utils.findRequiredViewAsType(source, R.id.tvBillTotal, "field 'tvBillTotal'", TextView.class);
    // Only the RecyclerView itself is bound here; its adapter and layout manager are set
    // elsewhere.
    target.rvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rvOrderDetails, "field 'rvOrderDetails'", RecyclerView.class);
    target.tvSubtotalLBL = Utils.findRequiredViewAsType(source, R.id.tvSubtotalLBL, "field 'tvSubtotalLBL'", TextView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'tvItemCount'", TextView.class);
    target.tvItemtotal = Utils.findRequiredViewAsType(source, R.id.tvItemtotal, "field 'tvItemtotal'", TextView.class);
    target.llPackagingCharges = Utils.findRequiredViewAsType(source, R.id.llPackagingCharges, "field 'llPackagingCharges'", LinearLayout.class);
    target.llMapView = Utils.findRequiredViewAsType(source, R.id.llMapView, "field 'llMapView'", LinearLayout.class);
    target.tvPackingchargesLBL = Utils.findRequiredViewAsType(source, R.id.tvPackingchargesLBL, "field 'tvPackingchargesLBL'", TextView.class);
    target.tvPackingCharges = Utils.findRequiredViewAsType(source, R.id.tvPackingCharges, "field 'tvPackingCharges'", TextView.class);
    target.tvGstLBL = Utils.findRequiredViewAsType(source, R.id.tvGstLBL, "field 'tvGstLBL'", TextView.class);
    target.tvGst = Utils.findRequiredViewAsType(source, R.id.tvGst, "field 'tvGst'", TextView.class);
    target.llVat = Utils.findRequiredViewAsType(source, R.id.llVat, "field 'llVat'", LinearLayout.class);
    target.tvVatLBL = Utils.findRequiredViewAsType(source, R.id.tvVatLBL, "field 'tvVatLBL'", TextView.class);
    target.tvVatDiscount = Utils.findRequiredViewAsType(source, R.id.tvVatDiscount, "field 'tvVatDiscount'", TextView.class);
    target.tvTotAmtPayableLBL = Utils.findRequiredViewAsType(source, R.id.tvTotAmtPayableLBL, "field 'tvTotAmtPayableLBL'", TextView.class);
    target.tvTotAmtPayable = Utils.findRequiredViewAsType(source, R.id.tvTotAmtPayable, "field 'tvTotAmtPayable'", TextView.class);
    target.llDeviryBoyInfo = Utils.findRequiredViewAsType(source, R.id.llDeviryBoyInfo, "field 'llDeviryBoyInfo'", LinearLayout.class);
    target.tvDeviryBoyName = Utils.findRequiredViewAsType(source, R.id.tvDeviryBoyName, "field 'tvDeviryBoyName'", TextView.class);
    target.tvDeviryBoyNumber = Utils.findRequiredViewAsType(source, R.id.tvDeviryBoyNumber, "field 'tvDeviryBoyNumber'", TextView.class);
    target.tvFoodAllergies = Utils.findRequiredViewAsType(source, R.id.tvFoodAllergies, "field 'tvFoodAllergies'", TextView.class);
    target.tvDeviryBoyDistance = Utils.findRequiredViewAsType(source, R.id.tvDeviryBoyDistance, "field 'tvDeviryBoyDistance'", TextView.class);
    // The cast succeeds only if the layout declares CircleImageView, or a subclass of it, for this
    // ID.
    target.imgDeviryBoyProfile = Utils.findRequiredViewAsType(source, R.id.imgDeviryBoyProfile, "field 'imgDeviryBoyProfile'", CircleImageView.class);
    // The call icon is also a CircleImageView, and its clicks go to the same OnClick as the other
    // four clickable views.
    view = Utils.findRequiredView(source, R.id.imgDeviryBoyCall, "field 'imgDeviryBoyCall' and method 'OnClick'");
    target.imgDeviryBoyCall = Utils.castView(view, R.id.imgDeviryBoyCall, "field 'imgDeviryBoyCall'", CircleImageView.class);
    imgDeviryBoyCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlackWhite, "field 'btnBlackWhite' and method 'OnClick'");
    target.btnBlackWhite = Utils.castView(view, R.id.btnBlackWhite, "field 'btnBlackWhite'", TextView.class);
    btnBlackWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // btnBlue and btnBlackWhite are cast to TextView, so any TextView subclass used in the layout,
    // such as Button, passes the cast.
    view = Utils.findRequiredView(source, R.id.btnBlue, "field 'btnBlue' and method 'OnClick'");
    target.btnBlue = Utils.castView(view, R.id.btnBlue, "field 'btnBlue'", TextView.class);
    btnBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining lookups are plain field bindings. Any view added to this constructor needs a
    // matching null assignment in unbind().
    target.tvVatPercentage = Utils.findRequiredViewAsType(source, R.id.tvVatPercentage, "field 'tvVatPercentage'", TextView.class);
    target.tvTotalEarningLBL = Utils.findRequiredViewAsType(source, R.id.tvTotalEarningLBL, "field 'tvTotalEarningLBL'", TextView.class);
    target.tvTotalEarning = Utils.findRequiredViewAsType(source, R.id.tvTotalEarning, "field 'tvTotalEarning'", TextView.class);
    target.tvTotalOrderLBL = Utils.findRequiredViewAsType(source, R.id.tvTotalOrderLBL, "field 'tvTotalOrderLBL'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tvTotalOrder, "field 'tvTotalOrder'", TextView.class);
    target.llOrderEarning = Utils.findRequiredViewAsType(source, R.id.llOrderEarning, "field 'llOrderEarning'", LinearLayout.class);
    target.llBasketCharge = Utils.findRequiredViewAsType(source, R.id.llBasketCharge, "field 'llBasketCharge'", LinearLayout.class);
    target.llDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.llDeliveryCharge, "field 'llDeliveryCharge'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    target.llRestaurantDiscount = Utils.findRequiredViewAsType(source, R.id.llRestaurantDiscount, "field 'llRestaurantDiscount'", LinearLayout.class);
    target.tvBasketChargeLBL = Utils.findRequiredViewAsType(source, R.id.tvBasketChargeLBL, "field 'tvBasketChargeLBL'", TextView.class);
    target.tvBasketChargeAmount = Utils.findRequiredViewAsType(source, R.id.tvBasketChargeAmount, "field 'tvBasketChargeAmount'", TextView.class);
    target.tvDeliveryChargeLBL = Utils.findRequiredViewAsType(source, R.id.tvDeliveryChargeLBL, "field 'tvDeliveryChargeLBL'", TextView.class);
    target.tvDeliveryChargeAmount = Utils.findRequiredViewAsType(source, R.id.tvDeliveryChargeAmount, "field 'tvDeliveryChargeAmount'", TextView.class);
    target.tvCouponLBL = Utils.findRequiredViewAsType(source, R.id.tvCouponLBL, "field 'tvCouponLBL'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvCouponAmount, "field 'tvCouponAmount'", TextView.class);
    target.tvRestaurantDiscountLBL = Utils.findRequiredViewAsType(source, R.id.tvRestaurantDiscountLBL, "field 'tvRestaurantDiscountLBL'", TextView.class);
    target.tvRestaurantDiscount = Utils.findRequiredViewAsType(source, R.id.tvRestaurantDiscount, "field 'tvRestaurantDiscount'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this method, or the fields and listeners set in the
   * constructor stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared, so the rest of the method can
    // still reach the fragment. A second unbind() then finds null and throws IllegalStateException
    // instead of clearing the fields twice.
    OrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the fragment's hold on the old view hierarchy. Code that reads
    // these fields after unbind() gets null.
    target.imgBackToOrder = null;
    target.tvOrderId = null;
    target.tvHelpLBL = null;
    target.tvOrderTime = null;
    target.tvOrderCountPrice = null;
    target.tvStatus = null;
    target.tvOrderItem = null;
    target.tvOrderQty = null;
    target.tvOrderItems = null;
    target.tvOrderAmount = null;
    target.tvBillTotalLBL = null;
    target.tvBillTotal = null;
    target.rvOrderDetails = null;
    target.tvSubtotalLBL = null;
    target.tvItemCount = null;
    target.tvItemtotal = null;
    target.llPackagingCharges = null;
    target.llMapView = null;
    target.tvPackingchargesLBL = null;
    target.tvPackingCharges = null;
    target.tvGstLBL = null;
    target.tvGst = null;
    target.llVat = null;
    target.tvVatLBL = null;
    target.tvVatDiscount = null;
    target.tvTotAmtPayableLBL = null;
    target.tvTotAmtPayable = null;
    target.llDeviryBoyInfo = null;
    target.tvDeviryBoyName = null;
    target.tvDeviryBoyNumber = null;
    target.tvFoodAllergies = null;
    target.tvDeviryBoyDistance = null;
    target.imgDeviryBoyProfile = null;
    target.imgDeviryBoyCall = null;
    target.btnBlackWhite = null;
    target.btnBlue = null;
    target.tvVatPercentage = null;
    target.tvTotalEarningLBL = null;
    target.tvTotalEarning = null;
    target.tvTotalOrderLBL = null;
    target.tvTotalOrder = null;
    target.llOrderEarning = null;
    target.llBasketCharge = null;
    target.llDeliveryCharge = null;
    target.llCoupon = null;
    target.llRestaurantDiscount = null;
    target.tvBasketChargeLBL = null;
    target.tvBasketChargeAmount = null;
    target.tvDeliveryChargeLBL = null;
    target.tvDeliveryChargeAmount = null;
    target.tvCouponLBL = null;
    target.tvCouponAmount = null;
    target.tvRestaurantDiscountLBL = null;
    target.tvRestaurantDiscount = null;

    // Listeners are removed through the binding's own references, because the fragment's fields
    // are already null. Without this step, the anonymous listeners, which capture target, would
    // keep the fragment reachable from the views.
    imgBackToOrderView.setOnClickListener(null);
    imgBackToOrderView = null;
    tvHelpLBLView.setOnClickListener(null);
    tvHelpLBLView = null;
    imgDeviryBoyCallView.setOnClickListener(null);
    imgDeviryBoyCallView = null;
    btnBlackWhiteView.setOnClickListener(null);
    btnBlackWhiteView = null;
    btnBlueView.setOnClickListener(null);
    btnBlueView = null;
  }
}
