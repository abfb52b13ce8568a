/*
 * Loads one order from the order detail API by its id, fills the bill, the item list and a status
 * label, and picks which action buttons to show from the order status, the server's verified flag
 * and the food-ready flag given to the constructor. The buttons open a confirmation dialog that
 * calls the accept, cancel or food-ready API, or a PIN dialog that calls the verify-PIN API, and a
 * successful status change leaves the screen through a back press. Only after the first detail
 * response is rendered does the fragment attach a Firebase listener on the order's orderFood node.
 * When that node reports an accepted courier, the listener fetches the courier's profile and fills
 * a panel with name, photo, number and a call button. orderStatus, isFoodReady and isrunning are
 * the shared state that ties the click handler, the renderer and the listener together.
 */
package com.elrotix.fooddeliverypatner.view.OrderScreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;
import com.elrotix.fooddeliverypatner.BaseFragment;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.LiveTrackModel;
import com.elrotix.fooddeliverypatner.model.deliveryboyprofileapireponse.Payload_ProfileApiResponse;
import com.elrotix.fooddeliverypatner.model.deliveryboyprofileapireponse.ProfileApiResponse;
import com.elrotix.fooddeliverypatner.model.orderdetailapiresponse.ItemOptionList;
import com.elrotix.fooddeliverypatner.model.orderdetailapiresponse.OrderDetail;
import com.elrotix.fooddeliverypatner.model.orderdetailapiresponse.OrderDetailApiReponse;
import com.elrotix.fooddeliverypatner.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;
import com.elrotix.fooddeliverypatner.model.orderstatuschangedapiresponse.OrderStatusChangedApiReponse;
import com.elrotix.fooddeliverypatner.model.signinapiresposne.SignInApiReponse;
import com.elrotix.fooddeliverypatner.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so that initiliase can pass this fragment to getMapAsync and
 * receive the map in onMapReady.
 */
public class OrderDetailFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Copy of the payload's verified flag, written in setOrderDataForStatus; manageView reads the
     * same flag straight from the payload rather than from this field.
     */
    boolean orderVerified;
/**
 * Comes only from the two-argument constructor and is not reassigned anywhere in this class; it
 * stays false when the empty constructor is used. For the statuses "preparing",
 * "delivery_boy_accepted" and "arrived_at_restuarant" it decides two things together: the blue
 * button's label in manageView and its target in OnClick (food-ready confirmation or PIN dialog).
 */
boolean isFoodReady=false;
    /**
     * One progress dialog shared by every API call here: each onSubscribe shows it, and onNext,
     * onError and onComplete each dismiss it.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    View rootView;
    @BindView(R.id.imgBackToOrder)
    ImageView imgBackToOrder;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvItemtotal)
    TextView tvItemtotal;
    @BindView(R.id.tvTotAmtPayable)
    TextView tvTotAmtPayable;
    @BindView(R.id.tvCouponAmount)
    TextView tvCouponAmount;
    @BindView(R.id.tvDeliveryChargeAmount)
    TextView tvDeliveryChargeAmount;
    @BindView(R.id.tvBasketChargeAmount)
    TextView tvBasketChargeAmount;
    @BindView(R.id.tvRestaurantDiscount)
    TextView tvRestaurantDiscount;
    @BindView(R.id.tvBillTotal)
    TextView tvBillTotal;
    @BindView(R.id.tvFoodAllergies)
    TextView tvFoodAllergies;
    @BindView(R.id.btnBlue)
    TextView btnBlue;
    @BindView(R.id.btnBlackWhite)
    TextView btnBlackWhite;
    @BindView(R.id.rvOrderDetails)
    RecyclerView rvOrderDetails;
    /**
     * Replaced with a fresh adapter on every detail response rather than updated in place.
     */
    OrderListAdapter orderListAdapter;
    @BindView(R.id.llDeliveryCharge)
    LinearLayout llDeliveryCharge;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.llBasketCharge)
    LinearLayout llBasketCharge;
    @BindView(R.id.llRestaurantDiscount)
    LinearLayout llRestaurantDiscount;
    /**
     * Empty until the first detail response arrives. Until then a click matches no named status,
     * so btnBlackWhite does nothing and btnBlue falls through to the PIN dialog. The Firebase
     * listener reads it as well, to decide whether to overwrite the status label.
     */
    String orderStatus = "";
    @BindView(R.id.tvDeviryBoyName)
    TextView tvDeviryBoyName;
    @BindView(R.id.tvDeviryBoyDistance)
    TextView tvDeviryBoyDistance;
    @BindView(R.id.llDeviryBoyInfo)
    LinearLayout llDeviryBoyInfo;
    /**
     * Set in onMapReady; it stays null if the map lookup in initiliase failed.
     */
    private GoogleMap mMap;
    SupportMapFragment mapFragment;
    @BindView(R.id.llMapView)
    LinearLayout llMapView;
    @BindView(R.id.tvDeviryBoyNumber)
    TextView tvDeviryBoyNumber;
    @BindView(R.id.imgDeviryBoyProfile)
    CircleImageView imgDeviryBoyProfile;
    @BindView(R.id.imgDeviryBoyCall)
    CircleImageView imgDeviryBoyCall;

    @BindView(R.id.tvVatPercentage)
    TextView tvVatPercentage;
    @BindView(R.id.tvOrderItem)
    TextView tvOrderItem;
    @BindView(R.id.tvItemCount)
    TextView tvItemCount;
    @BindView(R.id.tvOrderQty)
    TextView tvOrderQty;
    @BindView(R.id.tvOrderCountPrice)
    TextView tvOrderCountPrice;
    @BindView(R.id.tvPackingchargesLBL)
    TextView tvPackingchargesLBL;
    @BindView(R.id.tvPackingCharges)
    TextView tvPackingCharges;
    @BindView(R.id.llPackagingCharges)
    LinearLayout llPackagingCharges;
    @BindView(R.id.tvGst)
    TextView tvGst;
    @BindView(R.id.llVat)
    LinearLayout llVat;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tvVatDiscount)
    TextView tvVatDiscount;

    @BindView(R.id.tvOrderItems)
    TextView tvOrderItems;
    @BindView(R.id.llOrderEarning)
    LinearLayout llOrderEarning;
    @BindView(R.id.tvTotalOrder)
    TextView tvTotalOrder;
    @BindView(R.id.tvTotalEarning)
    TextView tvTotalEarning;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvVatLBL)
    TextView tvVatLBL;
    @BindView(R.id.tvTotalEarningLBL)
    TextView tvTotalEarningLBL;
    @BindView(R.id.tvTotalOrderLBL)
    TextView tvTotalOrderLBL;
    @BindView(R.id.tvTotAmtPayableLBL)
    TextView tvTotAmtPayableLBL;
    @BindView(R.id.tvCouponLBL)
    TextView tvCouponLBL;
    @BindView(R.id.tvBasketChargeLBL)
    TextView tvBasketChargeLBL;
    @BindView(R.id.tvRestaurantDiscountLBL)
    TextView tvRestaurantDiscountLBL;

    @BindView(R.id.tvDeliveryChargeLBL)
    TextView tvDeliveryChargeLBL;
    @BindView(R.id.tvGstLBL)
    TextView tvGstLBL;
    /**
     * Read once in onViewCreated and passed to the detail, accept, cancel and food-ready calls;
     * the verify-PIN and profile calls read the code from preferences again.
     */
    String languagecode = "";
    /**
     * Holds the lines of the latest detail response; the same list object is handed to
     * OrderListAdapter, which keeps a reference to it.
     */
    List<OrderDetail> orderDetailitemList = new ArrayList<>();
    @BindView(R.id.tvSubtotalLBL)
    TextView tvSubtotalLBL;
    @BindView(R.id.tvBillTotalLBL)
    TextView tvBillTotalLBL;
    @BindView(R.id.tvHelpLBL)
    TextView tvHelpLBL;
    /**
     * Set only by the two-argument constructor. It is the key for every API call and the child
     * name of the Firebase node watched in firebaseListner.
     */
    private String order_id;
    /**
     * Written from the payload before the adapters are built, since both adapters append it to
     * every price they draw.
     */
    private String currencyUnit;
    /**
     * True while the screen is in use. Every onBackPressed this class triggers is preceded by
     * setting it false, and the Firebase listener checks it to detach itself.
     */
    private boolean isrunning=true;
    /**
     * At most one confirmation dialog exists at a time; confirmationDialog dismisses and drops the
     * previous one before building a new one.
     */
    private Dialog dialogConfirmation;
    /**
     * The reference and the listener are both kept so that onDestroyView can detach exactly this
     * listener from exactly this node.
     */
    private DatabaseReference refCurrentOrder;
    private ValueEventListener orderFoodListener;
    /**
     * Kept in fields rather than locals because a call that has to wait for the permission prompt
     * is placed later, in onRequestPermissionsResult.
     */
    private String mobileNumber;
    private String mobileNumberCountryCode;
    /**
     * Courier id taken from the latest Firebase snapshot that reports an accepted courier.
     */
    private String mDeliveryBoyId;
    private String strMoreOption;
    /**
     * Null until a profile response arrives; while it is null a tap on the call icon does nothing.
     */
    private Payload_ProfileApiResponse payloadDeliveryBoyPrifle;
    /**
     * Same single-instance rule as dialogConfirmation, applied in orderVerifyPinDialog.
     */
    Dialog dialogOrderPinVerify;

    /**
     * Public no-argument constructor used when the Android framework re-creates the fragment; it
     * leaves order_id null and isFoodReady false.
     */
    public OrderDetailFragment() {
    }

    /**
     * The lint check is suppressed because the fragment takes constructor arguments. Those values
     * live only in fields, not in an arguments Bundle, so a re-creation through the empty
     * constructor comes back without them.
     */
    @SuppressLint("ValidFragment")
    public OrderDetailFragment(String orderId, boolean isOrderReady) {
        this.order_id = orderId;
        this.isFoodReady = isOrderReady;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any @BindView field is touched; initiliase and setLabel both depend on
        // the bound views.
        ButterKnife.bind(this, view);
        // Read before initiliase because the first detail request sends this code.
        languagecode = appPrefrence.getLanguageString("LANGUAGE_CODE");
        initiliase();
        setLabel();
    }

    /**
     * Fills the fixed labels of the bill and earning sections from localized strings stored under
     * the given keys; it does not depend on any order data.
     */
    private void setLabel() {
        tvTotalEarningLBL.setText("" + appPrefrence.getLanguageString("LBL_TOTAL_EARNING"));
        tvTotalOrderLBL.setText("" + appPrefrence.getLanguageString("LBL_TOTAL_ORDER"));
        tvTotAmtPayableLBL.setText("" + appPrefrence.getLanguageString("LBL_TOTAL_AMT_PAYABLE"));

        tvCouponLBL.setText("" + appPrefrence.getLanguageString("LBL_PROMOCODES"));
        tvBasketChargeLBL.setText("" + appPrefrence.getLanguageString("LBL_BASKET_CHARGES"));
        tvRestaurantDiscountLBL.setText("" + appPrefrence.getLanguageString("LBL_RESTAURANT_DISCOUNT"));
        tvDeliveryChargeLBL.setText("" + appPrefrence.getLanguageString("LBL_DELIVERY_CHARGES"));

    }

    /**
     * Starts the detail request first, then sets up the map. The map lookup sits in a try block,
     * so a missing map fragment or a failing initializer only prints a stack trace and the rest of
     * the screen still works.
     */
    private void initiliase() {

        // The same layout manager setup is repeated in setOrderDataForStatus when the real adapter
        // is attached.
        rvOrderDetails.setLayoutManager(new LinearLayoutManager(mActivity));
        orderDetailApiCall("" + order_id, languagecode);
        try {
            // The map is a SupportMapFragment nested in this fragment's layout, which is why it is
            // looked up through the child fragment manager.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapviewHome);
            MapsInitializer.initialize(getActivity());
            mapFragment.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops a single untitled marker at a fixed coordinate pair and centres the camera on it;
     * later order or Firebase data does not move it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng latLng = new LatLng(21, 57);
        mMap.addMarker(new MarkerOptions().position(latLng)
                .title(""));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * One handler serves the back arrow, the call icon and both action buttons, branching on the
     * clicked view's id.
     */
    @OnClick({R.id.imgBackToOrder, R.id.imgDeviryBoyCall, R.id.btnBlue, R.id.btnBlackWhite, R.id.tvHelpLBL})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackToOrder:
              // Cleared before the back press so that the Firebase listener removes itself on the
              // next change it sees.
              isrunning=false;
                mActivity.onBackPressed();
                break;
            case R.id.btnBlackWhite:
                // Reject is offered only for a new order; for any other status this button does
                // nothing, even if it is visible.
                if (orderStatus.equals("new")) {
                    confirmationDialog(order_id, "cancel");
                }
                break;
            // Routing depends on both orderStatus and isFoodReady. "new" leads to the accept
            // confirmation. "preparing", "delivery_boy_accepted" and "arrived_at_restuarant"
            // lead to the food-ready confirmation only while food is not yet ready. Every other
            // status, "ready" included, opens the PIN dialog.
            case R.id.btnBlue:
                if (orderStatus.equals("new")) {
                    confirmationDialog(order_id, "accept");
                } else if (orderStatus.equals("preparing")&&!isFoodReady) {
                    confirmationDialog(order_id, "preparing");
                } else if (orderStatus.equals("delivery_boy_accepted")&&!isFoodReady) {
                    confirmationDialog(order_id, "preparing");
                } else if (orderStatus.equals("arrived_at_restuarant")&&!isFoodReady) {
                    confirmationDialog(order_id, "preparing");
                } else {
                    orderVerifyPinDialog(order_id);
                }
                break;
            case R.id.imgDeviryBoyCall:
                // The country code and the number are joined with no separator to form the dial
                // string.
                if (payloadDeliveryBoyPrifle != null) {
                    mobileNumber = payloadDeliveryBoyPrifle.getMobile();
                    mobileNumberCountryCode = payloadDeliveryBoyPrifle.getMobileCountryCode();
                    // If the permission is missing, isCallPermissionGranted asks for it and
                    // returns false. The call is then placed from onRequestPermissionsResult using
                    // the two fields set just above, which is why they are filled before this
                    // check.
                    if (isCallPermissionGranted()) {
                        call_action(mobileNumberCountryCode + mobileNumber);
                    }
                }

                break;
        }
    }

    /**
     * Builds a bottom-anchored, full-width dialog with two PIN fields. Any earlier instance is
     * dismissed first, so repeated taps never stack dialogs. The parameter shadows the field of
     * the same name, and the verify click sends the parameter's value.
     */
    private void orderVerifyPinDialog(String order_id) {

        if (dialogOrderPinVerify != null) {
            if (dialogOrderPinVerify.isShowing())
                dialogOrderPinVerify.dismiss();
            dialogOrderPinVerify = null;
        }
        dialogOrderPinVerify = new Dialog(mActivity);
        dialogOrderPinVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOrderPinVerify.setContentView(R.layout.dialog_order_pin_verify);
        dialogOrderPinVerify.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogOrderPinVerify.setCancelable(true);

        LinearLayout bottom_sheets = dialogOrderPinVerify.findViewById(R.id.bottom_sheets);
        TextView tvOrderPinVerificationLBL = dialogOrderPinVerify.findViewById(R.id.tvOrderPinVerificationLBL);
        LinearLayout llOrderPin = dialogOrderPinVerify.findViewById(R.id.llOrderPin);
        EditText edtEnterOrderPin = dialogOrderPinVerify.findViewById(R.id.edtEnterOrderPin);
        EditText edtReEnterOrderPin = dialogOrderPinVerify.findViewById(R.id.edtReEnterOrderPin);
        TextView tvCancel = dialogOrderPinVerify.findViewById(R.id.tvCancel);
        TextView tvVerifyOrder = dialogOrderPinVerify.findViewById(R.id.tvVerifyOrder);

        tvOrderPinVerificationLBL.setText("" + appPrefrence.getLanguageString("LBL_ORDER_PIN_VERIFICATION"));
        tvVerifyOrder.setText("" + appPrefrence.getLanguageString("LBL_VERIFY_ORDER_PIN"));
        edtEnterOrderPin.setHint("" + appPrefrence.getLanguageString("LBL_ENTER_ORDER_PIN"));
        edtReEnterOrderPin.setHint("" + appPrefrence.getLanguageString("LBL_RE_ENTER_ORDER_PIN"));

        // Checks run in order: first field empty, second field empty, then the two texts differ.
        // Only when all three pass does the request go out. The comparison uses the raw text, but
        // the request sends the first field trimmed, so "1234 " typed twice matches and sends
        // "1234".
        tvVerifyOrder.setOnClickListener(v -> {
            if (TextUtils.isEmpty(edtEnterOrderPin.getText().toString())) {
                GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_ORDER_PIN"), appPrefrence.getLanguageString("LBL_OK"));

            } else if (TextUtils.isEmpty(edtReEnterOrderPin.getText().toString())) {
                GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_RE_ENTER_ORDER_PIN"), appPrefrence.getLanguageString("LBL_OK"));

            } else if (!edtEnterOrderPin.getText().toString().equals(edtReEnterOrderPin.getText().toString())) {
                GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_ORDER_PIN_NOT_MATCED_WITH_RE_ENTERED_PIN"), appPrefrence.getLanguageString("LBL_OK"));

            } else {
                callVerifyOrderPinApi(order_id, edtEnterOrderPin.getText().toString().trim());
            }
        });

        // Window attributes are applied after the content view is set; MATCH_PARENT width plus
        // BOTTOM gravity gives a full-width sheet at the screen's bottom edge.
        Window window = dialogOrderPinVerify.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialogOrderPinVerify.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Request code 1 matches the one passed in isCallPermissionGranted. A denial
                // places no call; the next tap on the call icon asks again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call_action(mobileNumberCountryCode + mobileNumber);
                }
            }
        }
    }

    /**
     * Sends the entered PIN for this order, with the language code read fresh from preferences.
     * Only an HTTP 200 whose body status is the string "200" counts as success. A 200 with any
     * other body status does nothing, so the PIN dialog stays open for another try.
     */
    public void callVerifyOrderPinApi(String orderId, String orderPin) {

        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callVerifyOrderPinApi(orderId, orderPin, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress dialog appears when the subscription starts, before the
                            // request is made on the io scheduler.
                            progressBar.show(mActivity, "");

                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> value) {
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                if (value.body() != null) {
                                    // The body carries its own status string, separate from the
                                    // HTTP code, and it is compared case-insensitively to "200".
                                    if (value.body().getStatus().equalsIgnoreCase("200")) {
                                        // The PIN dialog is closed before the back press so it is
                                        // not left showing over the previous screen.
                                        if (dialogOrderPinVerify != null) {
                                            if (dialogOrderPinVerify.isShowing())
                                                dialogOrderPinVerify.dismiss();
                                            dialogOrderPinVerify = null;
                                        }
                                        Toast.makeText(mActivity, "" + appPrefrence.getLanguageString("MSG_ORDER_PIN_VERIFIED_SUCCESSFULLY"), Toast.LENGTH_SHORT).show();
                                        isrunning=false;
                                        mActivity.onBackPressed();
                                    }

                                }
                            } else {

                                try {
                                    // A non-200 response hands the raw error body to
                                    // errorResponseMsg. Reading the body can throw, and in that
                                    // case the generic server-problem message is shown instead.
                                    if (value.errorBody() != null) {

                                        GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }


    /**
     * Builds a centred yes/no prompt from localized strings. Both buttons only dismiss it; neither
     * one places a call or sends a request.
     */
    public void callDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.MaterialDialogSheet);
        dialog.setContentView(R.layout.dialog_call);
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvCallTitle = dialog.findViewById(R.id.tvCallTitle);
        TextView tvCallNote = dialog.findViewById(R.id.tvCallNote);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNo);
        tvCallTitle.setText("" + appPrefrence.getLanguageString("LBL_DO_YOU_WANT_US_TO_CAL_YOU"));
        tvCallNote.setText("" + appPrefrence.getLanguageString("LBL_IT_MAY_TAKE_US_UPTO_TEN_MINS_TO_CAL_YOU_BACK"));
        btnYes.setText("" + appPrefrence.getLanguageString("LBL_YES"));
        btnNo.setText("" + appPrefrence.getLanguageString("LBL_NO"));
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * ACTION_CALL dials at once and needs CALL_PHONE. The permission is checked again here, and
     * the method returns without dialling if it is not granted, so calling it directly never
     * starts an unpermitted call.
     */
    public void call_action(String mobileNumber) {
        Log.e("driverMobileNumber", "Call On==>" + "tel:" + mobileNumber);
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mobileNumber));
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        mActivity.startActivity(intent);
    }

    /**
     * Not a pure query: when the permission is missing it also starts the runtime request with
     * code 1 before returning false. Below API 23 permissions are granted at install, so it
     * returns true there.
     */
    public boolean isCallPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (mActivity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    /**
     * The only route to setOrderDataForStatus, so it is also the only route to manageView and the
     * Firebase listener. A 200 whose body status is not "200" leaves the screen unfilled and shows
     * no message.
     */
    public void orderDetailApiCall(String order_id, String language) {

        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callOrderDetailApi(order_id, language)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderDetailApiReponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(mActivity, "");

                        }

                        @Override
                        public void onNext(Response<OrderDetailApiReponse> value) {
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                if (value.body() != null) {
                                    if (value.body().getStatus().equalsIgnoreCase("200")) {
                                        // Rendering runs on the main thread because of
                                        // observeOn(AndroidSchedulers.mainThread()).
                                        setOrderDataForStatus(value.body().getPayload());

                                    }

                                }
                            } else {

                                try {
                                    if (value.errorBody() != null) {

                                        GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            // A call that leaving the screen cancelled has no view to speak for.
                            if (getView() != null)
                                GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * A null payload leaves every view as it was and also skips manageView, so no Firebase
     * listener is attached. Amounts use Locale.US with two decimals, so the separator is a point
     * on any device: a gross amount of 12.5 with currency "X" shows as "12.50 X".
     */
    private void setOrderDataForStatus(Payload_OrderDetailApiReponse payload_orderDetailApiReponse) {
        if (payload_orderDetailApiReponse != null) {
            orderVerified=payload_orderDetailApiReponse.isIs_order_verified();
            currencyUnit = payload_orderDetailApiReponse.getCurrency();
            tvOrderId.setText(payload_orderDetailApiReponse.getOrderId() + "");
            // Reparses the creation time from a year-first pattern into a day-first pattern; the
            // parsing and fallback behaviour belong to GlobalMethods.changeDateFormat.
            tvOrderTime.setText("" + GlobalMethods.changeDateFormat(payload_orderDetailApiReponse.getCreatedAt(), "yyyy-MM-dd HH:mm a", "dd/MM/yyyy HH:mm a"));
            tvItemtotal.setText(String.format(Locale.US, "%.2f", payload_orderDetailApiReponse.getGrossAmount()) + " " + payload_orderDetailApiReponse.getCurrency());
            // The net amount fills both the payable row and the total-order row.
            tvTotAmtPayable.setText(String.format(Locale.US, "%.2f", payload_orderDetailApiReponse.getNetAmount()) + " " + payload_orderDetailApiReponse.getCurrency());
            tvTotalOrder.setText(String.format(Locale.US, "%.2f", payload_orderDetailApiReponse.getNetAmount()) + " " + payload_orderDetailApiReponse.getCurrency());
            tvDeliveryChargeAmount.setText(String.format(Locale.US, "%.2f", payload_orderDetailApiReponse.getDeliveryFee()) + " " + payload_orderDetailApiReponse.getCurrency());
            // A minus sign is always prefixed, so a discount of 3 shows as "-3.00 X" and a
            // discount of 0 shows as "-0.00 X".
            tvRestaurantDiscount.setText("-" + String.format(Locale.US, "%.2f", payload_orderDetailApiReponse.getRestaurantDiscount()) + " " + payload_orderDetailApiReponse.getCurrency());
            tvBasketChargeAmount.setText(String.format(Locale.US, "%.2f", payload_orderDetailApiReponse.getGrossAmount()) + " " + payload_orderDetailApiReponse.getCurrency());
            // Only a strictly positive coupon discount shows the coupon row; zero or a negative
            // value hides it.
            if (payload_orderDetailApiReponse.getCouponDiscount() > 0) {
                llCoupon.setVisibility(View.VISIBLE);
                tvCouponAmount.setText("-" + String.format(Locale.US, "%.2f", payload_orderDetailApiReponse.getCouponDiscount()) + " " + payload_orderDetailApiReponse.getCurrency());

            } else {
                llCoupon.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null and "" alike, so a missing note hides the row.
            if (!TextUtils.isEmpty(payload_orderDetailApiReponse.getFood_allergies_note())) {
                tvFoodAllergies.setVisibility(View.VISIBLE);
                tvFoodAllergies.setText(appPrefrence.getLanguageString("LBL_FOOD_ALLERGIES_NOTE") + " : " + payload_orderDetailApiReponse.getFood_allergies_note());
            } else {
                tvFoodAllergies.setVisibility(View.GONE);

            }
            // The earning row appears only once the payload names a courier.
            if (!TextUtils.isEmpty(payload_orderDetailApiReponse.getDeliveryBoyId())) {
                llOrderEarning.setVisibility(View.VISIBLE);
                tvTotalEarning.setText(String.format(Locale.US, "%.2f", payload_orderDetailApiReponse.getRestaurant_earning()) + " " + payload_orderDetailApiReponse.getCurrency());
            } else {
                llOrderEarning.setVisibility(View.GONE);
            }
            // A fresh list is made on each response so that the new adapter does not share its
            // list with the one it replaces.
            orderDetailitemList = new ArrayList<>();
            orderDetailitemList.addAll(payload_orderDetailApiReponse.getOrderDetails());
            rvOrderDetails.setLayoutManager(new LinearLayoutManager(mActivity));
            orderListAdapter = new OrderListAdapter(orderDetailitemList);
            rvOrderDetails.setAdapter(orderListAdapter);
            // Assigned before manageView and the Firebase listener run, because OnClick and the
            // listener both branch on it.
            orderStatus = payload_orderDetailApiReponse.getStatus();



        manageView(payload_orderDetailApiReponse);
        }
    }

    /**
     * Has two regimes. For a verified order it only sets the status label and hides both buttons,
     * the courier panel and the map. For an unverified order each status sets its own label and
     * buttons. Either way it ends by attaching the Firebase listener, once per detail response.
     */
    private void manageView(Payload_OrderDetailApiReponse payload_orderDetailApiReponse) {
        tvStatus.setVisibility(View.VISIBLE);
        // In the verified branch, "ready", "delivery_boy_accepted", "arrived_at_restuarant" and
        // any unknown status all share the food-ready label.
        if(payload_orderDetailApiReponse.isIs_order_verified()){
            if(payload_orderDetailApiReponse.getStatus().equals("new")){
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_NEW_ORDER_REQUEST"));
            }else if(payload_orderDetailApiReponse.getStatus().equals("preparing")){
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_PREPARING"));
            }else if(payload_orderDetailApiReponse.getStatus().equals("ready")){
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
            }else if(payload_orderDetailApiReponse.getStatus().equals("delivery_boy_accepted")){
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
            }else if(payload_orderDetailApiReponse.getStatus().equals("arrived_at_restuarant")){
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
            }else if(payload_orderDetailApiReponse.getStatus().equals("picked_up")){
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_PICKED_UP"));
            }else if(payload_orderDetailApiReponse.getStatus().equals("delivered")){
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_DELIVERED"));
            }else if(payload_orderDetailApiReponse.getStatus().equals("cancelled")){
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_CANCELLED"));
            }else{
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
            }
            // A verified order ends with both action buttons, the courier panel and the map
            // hidden, so no action can be started from this screen.
            btnBlackWhite.setVisibility(View.VISIBLE);
            btnBlackWhite.setVisibility(View.GONE);
            btnBlue.setVisibility(View.GONE);
            llDeviryBoyInfo.setVisibility(View.GONE);
            llMapView.setVisibility(View.GONE);

        }else{
            // Only here are both buttons shown, labelled reject and accept; OnClick routes them to
            // the cancel and accept confirmations.
            if (payload_orderDetailApiReponse.getStatus().equals("new")) {
                tvStatus.setText("" +appPrefrence.getLanguageString("LBL_NEW_ORDER_REQUEST"));
                btnBlackWhite.setVisibility(View.VISIBLE);
                btnBlue.setVisibility(View.VISIBLE);
                btnBlackWhite.setText("" + appPrefrence.getLanguageString("LBL_REJECT_ORDER"));
                btnBlue.setText(""+appPrefrence.getLanguageString("LBL_ACCEPT_ORDER"));
                llDeviryBoyInfo.setVisibility(View.GONE);
                llMapView.setVisibility(View.GONE);
            } else if (payload_orderDetailApiReponse.getStatus().equals("preparing")) {
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_PREPARING"));
                llDeviryBoyInfo.setVisibility(View.GONE);
                llMapView.setVisibility(View.GONE);
                if(!isFoodReady) {
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText("" +appPrefrence.getLanguageString("LBL_FOOD_READY"));
                }else{
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText(""+appPrefrence.getLanguageString("LBL_VERIFY_DELIVERY_BOY"));
                }
                btnBlackWhite.setVisibility(View.GONE);

            } else if (payload_orderDetailApiReponse.getStatus().equals("ready")) {
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
                llDeviryBoyInfo.setVisibility(View.GONE);
                llMapView.setVisibility(View.GONE);
                btnBlue.setVisibility(View.VISIBLE);
                btnBlue.setText(""+appPrefrence.getLanguageString("LBL_VERIFY_DELIVERY_BOY"));
                btnBlackWhite.setVisibility(View.GONE);

            } else if (payload_orderDetailApiReponse.getStatus().equals("delivery_boy_accepted")) {
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);
                btnBlue.setVisibility(View.VISIBLE);
                if(!isFoodReady) {
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText("" +appPrefrence.getLanguageString("LBL_FOOD_READY"));
                    tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
                }else{
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText(""+appPrefrence.getLanguageString("LBL_VERIFY_DELIVERY_BOY"));
                }
                if (!payload_orderDetailApiReponse.getDeliveryBoyId().isEmpty()) {
                    callDeliveryBoyProfileDisplayApi(payload_orderDetailApiReponse.getDeliveryBoyId(), "delivery_boy");
                }
            } else if(payload_orderDetailApiReponse.getStatus().equals("arrived_at_restuarant")){
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);
                btnBlue.setVisibility(View.GONE);
                if(!isFoodReady) {
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText("" +appPrefrence.getLanguageString("LBL_FOOD_READY"));
                }else{
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText(""+appPrefrence.getLanguageString("LBL_VERIFY_DELIVERY_BOY"));
                }
            } else if (payload_orderDetailApiReponse.getStatus().equals("picked_up")) {
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_PICKED_UP"));
                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);
                btnBlue.setVisibility(View.GONE);

            } else if (payload_orderDetailApiReponse.getStatus().equals("delivered")) {
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_DELIVERED"));
                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);
                btnBlue.setVisibility(View.GONE);
            } else if (payload_orderDetailApiReponse.getStatus().equals("cancelled")) {
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_CANCELLED"));
                llDeviryBoyInfo.setVisibility(View.GONE);
                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);
                btnBlue.setVisibility(View.GONE);
            } else {
                tvStatus.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
                llDeviryBoyInfo.setVisibility(View.GONE);
                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);
                btnBlue.setVisibility(View.GONE);
            }
        }


        // Attached after the label is set, so a snapshot that reports an accepted courier can
        // overwrite the label manageView just wrote.
        firebaseListner();
    }

    /**
     * One row per ordered line. Each row owns a nested ItemOptionAdapter that lists every option
     * chosen for that line and contributes to the line's price.
     */
    public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderListViewHolder> {

        /**
         * Holds the exact list passed in (the fragment's orderDetailitemList), not a copy.
         */
        List<OrderDetail> arrayList = new ArrayList<>();
        /**
         * Scratch list rebuilt on every bind; a new instance each time keeps one row's options
         * from piling onto the next row's.
         */
        private List<ItemOptionList> itemOptionfinalList = new ArrayList<>();

        public OrderListAdapter(List<OrderDetail> orderDetails) {
            this.arrayList = orderDetails;
        }

        @NonNull
        @Override
        public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_order_detail, viewGroup, false);
            return new OrderListViewHolder(view);
        }

        /**
         * Quantity, title, divider, options, instruction and price are all set on every bind, so a
         * recycled holder never keeps values from a previous line.
         */
        @Override
        public void onBindViewHolder(@NonNull OrderListViewHolder orderListViewHolder, int i) {
            itemOptionfinalList = new ArrayList<>();
            // Quantity followed by "X": a quantity of 2 shows "2X".
            orderListViewHolder.tvOrderItemCount.setText(arrayList.get(i).getQty() + "X");
            orderListViewHolder.tvOrderItemTitle.setText("" + arrayList.get(i).getTitle());
            // The divider is dropped only under the last row.
            if (i == arrayList.size() - 1) {
                orderListViewHolder.ViewDivider.setVisibility(View.GONE);
            } else {
                orderListViewHolder.ViewDivider.setVisibility(View.VISIBLE);
            }

            Double totalPrice = 0.0;
            Double optionPriceTotal = 0.0;
            Double totalPriceWithOption = 0.0;
            Double itemPrice = arrayList.get(i).getItemPrice();
            if (!(arrayList.size() > 0) || arrayList == null) {
                orderListViewHolder.rvItemOption.setVisibility(View.GONE);
            } else {
                orderListViewHolder.rvItemOption.setVisibility(View.VISIBLE);
                // Flattens every option of every option group into one list and sums their prices
                // on the way.
                for (int j = 0; j < arrayList.get(i).getItemOptions().size(); j++) {
                    for (int k = 0; k < arrayList.get(i).getItemOptions().get(j).getItemOptionList().size(); k++) {

                        List<ItemOptionList> mOptionItemList = arrayList.get(i).getItemOptions().get(j).getItemOptionList();

                        if ((mOptionItemList.size() > 0) && mOptionItemList != null) {
                            optionPriceTotal = optionPriceTotal + mOptionItemList.get(k).getPrice();
                            itemOptionfinalList.add(mOptionItemList.get(k));
                        }

                    }

                }

                // The list, empty too, is handed to the holder's own option adapter, so a
                // recycled row drops the options it showed. updateList copies the entries, so
                // that adapter never shares this list.
                ((ItemOptionAdapter) orderListViewHolder.rvItemOption.getAdapter()).updateList(itemOptionfinalList);
                if (itemOptionfinalList.size() > 0 && itemOptionfinalList != null) {
                    orderListViewHolder.rvItemOption.setVisibility(View.VISIBLE);
                }
            }

            if (TextUtils.isEmpty(arrayList.get(i).getItem_instruction())) {
                orderListViewHolder.tvOrderItemInstruction.setVisibility(View.GONE);
            } else {
                orderListViewHolder.tvOrderItemInstruction.setVisibility(View.VISIBLE);
                orderListViewHolder.tvOrderItemInstruction.setText(appPrefrence.getLanguageString("LBL_NOTE") + " : " + arrayList.get(i).getItem_instruction());
            }
            // Options are added to the unit price before multiplying by quantity: a unit price of
            // 5.00 with options of 1.50 and 0.50, ordered twice, gives (5.00 + 2.00) × 2 = 14.00.
            totalPriceWithOption = itemPrice + optionPriceTotal;
            totalPrice = totalPriceWithOption * arrayList.get(i).getQty();
            // Reads currencyUnit from the fragment at bind time, which setOrderDataForStatus
            // filled before creating this adapter.
            orderListViewHolder.tvOrderItemPrice.setText(String.format(Locale.US, "%.2f", totalPrice) + " " + currencyUnit);

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * The nested list gets its layout manager and an empty ItemOptionAdapter once, when the
         * holder is created. onBindViewHolder depends on this, since it casts getAdapter() to
         * ItemOptionAdapter and refills it in place.
         */
        public class OrderListViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvOrderItemCount;
            private final TextView tvOrderItemTitle;
            private final TextView tvOrderItemPrice;
            private final RecyclerView rvItemOption;
            private final TextView tvOrderItemInstruction;
            private final View ViewDivider;

            public OrderListViewHolder(@NonNull View itemView) {
                super(itemView);
                tvOrderItemCount = itemView.findViewById(R.id.tvOrderItemCount);
                tvOrderItemTitle = itemView.findViewById(R.id.tvOrderItemTitle);
                tvOrderItemPrice = itemView.findViewById(R.id.tvOrderItemPrice);
                rvItemOption = itemView.findViewById(R.id.rvItemOption);
                tvOrderItemInstruction = itemView.findViewById(R.id.tvOrderItemInstruction);
                ViewDivider = itemView.findViewById(R.id.ViewDivider);
                rvItemOption.setLayoutManager(new LinearLayoutManager(base));
                rvItemOption.setAdapter(new ItemOptionAdapter(new ArrayList<>()));
            }
        }


    }

    /**
     * Draws one title and price per option for a single order line; its contents are replaced
     * through updateList rather than by building a new adapter.
     */
    public class ItemOptionAdapter extends RecyclerView.Adapter<ItemOptionAdapter.ItemOptionViewHolder> {
        List<ItemOptionList> arrayList = new ArrayList<>();

        public ItemOptionAdapter(List<ItemOptionList> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ItemOptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ItemOptionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_item_option, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemOptionViewHolder itemOptionViewHolder, int i) {
            itemOptionViewHolder.tvItemOptionTitle.setText("" + arrayList.get(i).getTitle());
            // The price gets the same two-decimal Locale.US format and currency suffix as the line
            // totals.
            itemOptionViewHolder.tvItemOptionPrice.setText(String.format(Locale.US, "%.2f", arrayList.get(i).getPrice()) + " " + currencyUnit);
        }

        /**
         * Refills the held list in place and redraws the whole nested list, because the whole set
         * changes at once.
         */
        public void updateList(List<ItemOptionList> mOptionsList) {
            arrayList.clear();
            arrayList.addAll(mOptionsList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }


        public class ItemOptionViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemOptionTitle, tvItemOptionPrice;

            public ItemOptionViewHolder(@NonNull View itemView) {
                super(itemView);
                tvItemOptionTitle = itemView.findViewById(R.id.tvItemOptionTitle);
                tvItemOptionPrice = itemView.findViewById(R.id.tvItemOptionPrice);
            }
        }
    }

    /**
     * Accepts the order. On success the screen closes by back press without reloading its details.
     * A 200 with any other body status does nothing; an HTTP error is reported through
     * errorResponseMsg.
     */
    public void callAccpetApi(String orderId, String language) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callAcceptOrderApi(orderId, language)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderStatusChangedApiReponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(mActivity, "");

                        }

                        @Override
                        public void onNext(Response<OrderStatusChangedApiReponse> value) {
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                if (value.body() != null) {
                                    if (value.body().getStatus().equalsIgnoreCase("200")) {
                                 isrunning=false;
                                        mActivity.onBackPressed();


                                    }

                                }
                            } else {

                                try {
                                    if (value.errorBody() != null) {

                                        GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * Marks the food as ready. The response is mapped onto SignInApiReponse, and only its status
     * string is read. On success the screen closes the same way as after accept.
     */
    public void callFoodReadyApi(String orderId, String language) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callFoodReadyApi(orderId, language)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<SignInApiReponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(mActivity, "");

                        }

                        @Override
                        public void onNext(Response<SignInApiReponse> value) {
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                if (value.body() != null) {
                                    if (value.body().getStatus().equalsIgnoreCase("200")) {
                                        isrunning=false;
                                       mActivity.onBackPressed();


                                    }

                                }
                            } else {

                                try {
                                    if (value.errorBody() != null) {

                                        GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("ONException", "ONException==>" + e.getLocalizedMessage());
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the detail call, a failure here only logs and hides the
                            // progress dialog; no message is shown.
                            Log.e("ONEROOR", "ONEROOR==>" + e.getLocalizedMessage());
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * Rejects the order, with the same success and error handling as accept.
     */
    public void callCancelApi(String orderId, String language) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callCancelOrderApi(orderId, language)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderStatusChangedApiReponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(mActivity, "");

                        }

                        @Override
                        public void onNext(Response<OrderStatusChangedApiReponse> value) {
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                if (value.body() != null) {
                                    if (value.body().getStatus().equalsIgnoreCase("200")) {
                                        isrunning=false;
                                        mActivity.onBackPressed();

                                    }

                                }
                            } else {

                                try {
                                    if (value.errorBody() != null) {

                                        GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }


    /**
     * The action string "cancel", "accept" or "preparing" chooses both the question shown and the
     * API called on confirm; the parameter shadows the field orderStatus. Cancel and accept send
     * the field order_id, while food-ready sends the orderId parameter. Every caller in OnClick
     * passes order_id, so the two always agree.
     */
    private void confirmationDialog(String orderId, String orderStatus) {
        if (dialogConfirmation != null) {
            if (dialogConfirmation.isShowing())
                dialogConfirmation.dismiss();
            dialogConfirmation = null;
        }
        dialogConfirmation = new Dialog(mActivity);
        dialogConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogConfirmation.setContentView(R.layout.dialog_confirmation);
        dialogConfirmation.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView ivConfirmation = dialogConfirmation.findViewById(R.id.ivConfirmation);
        TextView tvDialogTitle = dialogConfirmation.findViewById(R.id.tvDialogTitle);
        TextView tvDialogDescription = dialogConfirmation.findViewById(R.id.tvDialogDescription);
        TextView tvNo = dialogConfirmation.findViewById(R.id.tvNo);
        TextView tvYes = dialogConfirmation.findViewById(R.id.tvYes);

        tvDialogTitle.setText("" + appPrefrence.getLanguageString("LBL_CONFIRMATION"));
        // An action string outside the three leaves the description as the layout has it, and Yes
        // then only closes the dialog.
        if (orderStatus.equals("cancel")) {

            tvDialogDescription.setText("" + appPrefrence.getLanguageString("LBL_ARE_YOU_SURE_WANT_REJECT_ORDER"));
        } else if (orderStatus.equals("accept")) {

            tvDialogDescription.setText("" + appPrefrence.getLanguageString("LBL_ARE_YOU_SURE_WANT_ACCEPT_ORDER"));

        } else if (orderStatus.equals("preparing")) {

            tvDialogDescription.setText("" + appPrefrence.getLanguageString("LBL_HAVE_YOU_READY_FOOD"));

        }
        tvNo.setText("" + appPrefrence.getLanguageString("LBL_CANCEL"));

        tvYes.setText("" + appPrefrence.getLanguageString("LBL_CONFIRM"));

        tvNo.setOnClickListener(view -> {
        dialogConfirmation.dismiss();
        });
        tvYes.setOnClickListener(view -> {

            // The dialog closes before the request starts, so the progress dialog from onSubscribe
            // is not stacked on top of it.
            dialogConfirmation.dismiss();
            if (orderStatus.equals("cancel")) {
                callCancelApi("" + order_id, languagecode);
            } else if (orderStatus.equals("accept")) {
                callAccpetApi("" + order_id, languagecode);
            } else if (orderStatus.equals("preparing")) {
                callFoodReadyApi(orderId, languagecode);
            }

        });
        Window window = dialogConfirmation.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialogConfirmation.show();

    }

    /**
     * Watches orderFood/<order_id> in the Firebase Realtime Database. A value listener fires once
     * with the current data and again on every change. Each call builds a new listener and
     * overwrites both fields, so the listener stored in them is the one onDestroyView removes.
     */
    public void firebaseListner() {
        Log.e("onDataChange", "onDataChangeINIT");
        refCurrentOrder = FirebaseDatabase
                .getInstance()
                .getReference()
                .child("orderFood")
                .child("" + order_id);

        orderFoodListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // isrunning is cleared just before each exit through this screen's own buttons;
                // the next change on this node then removes the listener, and that snapshot is
                // still processed below. onDestroyView removes it on every exit.
                if(!isrunning){
                    refCurrentOrder.removeEventListener(this);
                }

                Log.e("onDataChange", "onDataChange");
                // Maps the node onto LiveTrackModel. A missing node yields null, and that snapshot
                // is ignored.
                LiveTrackModel liveTrackModel = dataSnapshot.getValue(LiveTrackModel.class);
                if (liveTrackModel == null) {
                    return;
                }
                // The panel is hidden until a profile response shows it again. Only statuses
                // before pickup get the courier-assigned label in white; a picked-up, delivered or
                // cancelled label is left alone.
                if (liveTrackModel.isIs_delivery_boy_accepted()) {
                    llDeviryBoyInfo.setVisibility(View.GONE);
                    if (orderStatus.equals("new") || orderStatus.equals("preparing") || orderStatus.equals("ready")|| orderStatus.equals("delivery_boy_accepted") || orderStatus.equals("arrived_at_restuarant")) {
                        tvStatus.setText(""+appPrefrence.getLanguageString("LBL_DELIVERY_BOY_ASSIGNED"));
                        tvStatus.setTextColor(mActivity.getResources().getColor(R.color.white));
                    }
                    mDeliveryBoyId = liveTrackModel.getDelivery_boy_id();

                    // Runs on every snapshot that still reports an accepted courier, so each
                    // change to the node fetches and redraws the profile again.
                    if (!TextUtils.isEmpty(mDeliveryBoyId)) {
                        callDeliveryBoyProfileDisplayApi(mDeliveryBoyId, "delivery_boy");
                    }

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        refCurrentOrder.addValueEventListener(orderFoodListener);
    }

    /**
     * Fetches the profile of the given user as type "delivery_boy", using the shared progress
     * dialog. Only a 200 with body status "200" reaches setDataForDeliveryBoyApi, so a failed
     * fetch leaves the panel hidden and the call icon inactive.
     */
    private void callDeliveryBoyProfileDisplayApi(String compare_user_id, String compare_user_type) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callDeliveryBoyProfileDataApi(compare_user_id, compare_user_type, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ProfileApiResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(mActivity, "");

                        }

                        @Override
                        public void onNext(Response<ProfileApiResponse> value) {
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                if (value.body() != null) {
                                    if (value.body().getStatus().equalsIgnoreCase("200")) {
                                        setDataForDeliveryBoyApi(value.body().getPayload());

                                    }
                                }
                            } else {

                                try {
                                    if (value.errorBody() != null) {

                                        GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }


    /**
     * Stores the profile for the call icon, then fills the panel. A null payload changes nothing
     * and keeps the panel in its previous state.
     */
    private void setDataForDeliveryBoyApi(Payload_ProfileApiResponse deliveryBoyProfile) {
        if (deliveryBoyProfile != null) {
            this.payloadDeliveryBoyPrifle = deliveryBoyProfile;
            llDeviryBoyInfo.setVisibility(View.VISIBLE);
            tvDeviryBoyName.setText("" + deliveryBoyProfile.getName());
            // The photo is loaded only when a URL is present; it is resized to 180 by 180 pixels,
            // with the user icon shown until it arrives.
            if (!TextUtils.isEmpty(deliveryBoyProfile.getProfilePhoto()))
                Picasso.with(mActivity).load(deliveryBoyProfile.getProfilePhoto()).placeholder(R.drawable.ic_user)
                        .resize(180, 180).into(imgDeviryBoyProfile);
            // Without a number, both the number text and the call icon are hidden, so the call
            // path cannot start.
            if (!TextUtils.isEmpty(deliveryBoyProfile.getMobile())) {
                tvDeviryBoyNumber.setVisibility(View.VISIBLE);
                imgDeviryBoyCall.setVisibility(View.VISIBLE);
                // The displayed number puts a space between country code and number; the dial
                // string built in OnClick has none.
                tvDeviryBoyNumber.setText(deliveryBoyProfile.getMobileCountryCode() + " " + deliveryBoyProfile.getMobile());
            } else {
                tvDeviryBoyNumber.setVisibility(View.GONE);
                imgDeviryBoyCall.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Cancels every call queued or running on the dispatcher of NetworkManager.getClient(); a
     * cancelled call ends in its observer's onError. The Firebase listener is removed here whether
     * or not isrunning was cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkManager.getClient().dispatcher().cancelAll();
        // The reference is null when no detail response was ever rendered, because the listener is
        // only attached from manageView.
        if (refCurrentOrder != null)
            refCurrentOrder.removeEventListener(orderFoodListener);
    }
}
