/*
 * Shows a restaurant's current orders in a searchable list and lets staff mark an order's food
 * ready or confirm pickup with a pin. Each onResume runs initiliase, which builds the adapter over
 * currentOrderList, shows the cached store name and availability, sends the settings and profile
 * requests, and attaches two Firebase Realtime Database listeners. The listener on
 * restaurant_orders reloads the order list over the REST API when it is attached and on each
 * change. The listener on userdata keeps the on/off badge and the stored availability in step.
 * onPause detaches both listeners, and the search box filters currentOrderList by order id into
 * the adapter without changing that list.
 */
package com.elrotix.fooddeliverypatner.view.OrderScreen;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elrotix.fooddeliverypatner.BaseFragment;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.Order.OrderModel;
import com.elrotix.fooddeliverypatner.model.UserModel;
import com.elrotix.fooddeliverypatner.model.additionalsettingsapiresponse.AdditionalSettings;
import com.elrotix.fooddeliverypatner.model.orderlistapiresponse.OrderListApiReponse;
import com.elrotix.fooddeliverypatner.model.orderlistapiresponse.Payload_OrderListApiReponse;
import com.elrotix.fooddeliverypatner.model.restaurantdetailapiresponse.RestaurantDetailApiReponse;
import com.elrotix.fooddeliverypatner.model.signinapiresposne.SignInApiReponse;
import com.elrotix.fooddeliverypatner.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

/**
 * The fields appPrefrence, mActivity and base are inherited rather than declared here. Every
 * request, dialog and badge update below reads them.
 */
public class OrderFragment extends BaseFragment
{
    /**
     * Log tag used only by the new-order listener; the other log calls pass their own literal
     * tags.
     */
    private static final String TAG = "OrderFragment";

    /**
     * Kept from onCreateView. The bound views come from ButterKnife in onViewCreated, not from
     * this field directly.
     */
    View rootView;

    /**
     * callCurrentOrderApiResponse shows the shimmer placeholder while a request is pending. It
     * hides it again on the first response, an error or completion.
     */
    @BindView(R.id.recycler_order)
    ShimmerRecyclerView recycler_order;

    /**
     * Banner that getOrderData's ten-second timer reveals; tapping it hides it again.
     */
    @BindView(R.id.flNewJobs)
    FrameLayout flNewJobs;

    @BindView(R.id.tvStoreName)
    TextView tvStoreName;

    @BindView(R.id.tvNoOrder)
    TextView tvNoOrder;

    @BindView(R.id.tvOnOffBtn)
    TextView tvOnOffBtn;

    /**
     * Empty-state view, shown instead of recycler_order when the loaded list or the search result
     * is empty.
     */
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @BindView(R.id.cardSearch)
    CardView cardSearch;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;

    @BindView(R.id.imgOrderSearch)
    ImageView imgOrderSearch;

    /**
     * Icon that opens llSearchView. It is made visible whenever a non-empty loaded or filtered
     * list is shown.
     */
    @BindView(R.id.imgOrderSearchView)
    ImageView imgOrderSearchView;

    ArrayList<OrderModel> alOrder;
    /**
     * Recreated in every initiliase over currentOrderList. Later loads and searches swap its
     * contents through updateData rather than building a new adapter.
     */
    OrderAdapter adapter;
    /**
     * Held so that opening the dialog again replaces the earlier one, and so that a successful pin
     * check can dismiss it.
     */
    Dialog dialogOrderPinVerify;

    /**
     * Handled like the pin dialog: any earlier instance is dismissed and dropped before a new one
     * is built.
     */
    private Dialog dialogConfirmation;

    /**
     * Set true in onResume and false in onDestroy. Both Firebase listeners test it at the top of
     * onDataChange.
     */
    boolean isrunning = true;
    /**
     * Set by getNewOrderData during onResume. onPause dereferences it, so onPause relies on that
     * onResume having run first.
     */
    DatabaseReference refNewOrder;
    /**
     * Complete list from the last successful order request. Each load replaces it with a new
     * ArrayList instead of clearing it. Search results go into a separate list, so this one stays
     * whole for restoring the view when the search is cleared.
     */
    List<Payload_OrderListApiReponse> currentOrderList = new ArrayList<>();

    /**
     * Shared by the food-ready and pin-verify requests. Each shows it in onSubscribe and dismisses
     * it through getDialog.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();

    /**
     * Sent as the type argument of every order-list request.
     */
    private String requestType = "current";
    /**
     * Language code, read from preferences in onViewCreated and passed to the profile, order-list
     * and food-ready requests.
     */
    private String code = "";
    /**
     * Passed as the type argument of the additional-settings request.
     */
    private String action = "order/get-additional-cost";
    /**
     * Type sent with the profile request; the order-list request uses requestType instead.
     */
    private String type = "restaurant";

    /**
     * Filled by initiliase from the device calendar and sent with each order-list request.
     */
    private String currentyear;
    private String currentmonth;

    ChildEventListener childEventListener;
    /**
     * Points at userdata/<user id>. It is kept so that onPause, or the listener itself, can remove
     * valueEventListener.
     */
    private DatabaseReference restaurantData;
    private ValueEventListener valueEventListener;

    /**
     * Listener on restaurant_orders/<user id>, recreated by each getNewOrderData and removed in
     * onPause.
     */
    private ValueEventListener newOrderListener;


    /**
     * Only inflates the layout. Binding and the language-code lookup happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_order, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen here, before onResume calls initiliase, because initiliase touches
        // the bound views.
        ButterKnife.bind(this, view);
        code = appPrefrence.getLanguageString("LANGUAGE_CODE");
    }

    /**
     * Runs on every onResume. Each resume therefore rebuilds the adapter, sends the settings and
     * profile requests again, and attaches fresh Firebase listeners in place of the ones onPause
     * removed.
     */
    private void initiliase() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added. For example, March gives 2 + 1 = 3,
        // stored as "3" with no leading zero.
        int month = c.get(Calendar.MONTH)+1;
        currentyear = String.valueOf(year);
        currentmonth = String.valueOf(month);
        tvNoOrder.setText(""+appPrefrence.getLanguageString("LBL_ALL_GOOD_NO_ORDER_NEED_ATTENTION"));
        llNoData.setVisibility(View.GONE);
        // The cached availability is used so the badge has a state before the profile request or
        // the Firebase listener reports the live value.
        if(appPrefrence.getString("AVAILABILITYSTATUS").equals("online"))
        {
            tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_green));
            tvOnOffBtn.setText(""+appPrefrence.getLanguageString("LBL_ON"));
        }
        else
        {
            tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_red));
            tvOnOffBtn.setText(""+appPrefrence.getLanguageString("LBL_OFF"));
        }

        // The cached name stays until callDisplayProfile replaces it with the server's name.
        tvStoreName.setText(""+appPrefrence.getString("USER_NAME"));
        // Stays hidden until an order request's onSubscribe shows it with the shimmer.
        recycler_order.setVisibility(View.GONE);
        recycler_order.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with whatever list the last load left in currentOrderList.
        adapter = new OrderAdapter(currentOrderList, mActivity);
        recycler_order.setAdapter(adapter);

        // pos is an index into the list the adapter shows, the filtered one after a search.
        adapter.setListener(new OrderAdapter.OnSelect() {
            @Override
            public void select(int pos) {
                // Opens the detail screen with the order id as a string and the row's
                // ready-by-restaurant flag.
                base.setFragment(new OrderDetailFragment(""+ adapter.getList().get(pos).getOrderId(), adapter.getList().get(pos).isIs_order_ready_by_restaurant()), true);
            }

            @Override
            public void selectFoodReady(int pos) {
                // An order already ready, by flag or by status "ready", goes straight to pin
                // verification. Any other order first gets the food-ready confirmation.
                if (adapter.getList().get(pos).isIs_order_ready_by_restaurant() || adapter.getList().get(pos).getStatus().equals("ready"))
                    orderVerifyPinDialog(adapter.getList().get(pos).getOrderId());
                else
                    confirmationDialog(adapter.getList().get(pos).getOrderId());
            }
        });
        additionalSettingsApiCall(action);
        // Attaching the order listener also triggers the first list load, because Firebase
        // delivers the node's current value once on attach.
        getNewOrderData();
        edtSearchEvent();
        callDisplayProfile(type, appPrefrence.getUserId_2());
        // Attached last; onPause removes this listener together with the order listener.
        setFirebaseListiner();
    }

    /**
     * Refreshes the store name and on/off badge from the profile endpoint. Only HTTP 200 with a
     * body status of "200" updates the views. Another HTTP code shows the error body in a dialog.
     */
    private void callDisplayProfile(String type, String userId)
    {
        Log.e("userid","userid "+userId);
        // With no connection the user gets a dialog and no request is sent. The same check opens
        // every request method here.
        if (!GlobalMethods.isInternetAvailable(mActivity))
        {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        }
        else
        {
            Observable<Response<RestaurantDetailApiReponse>> getReponse = NetworkManager.createRetrofit().create(ApiService.class).callDisplayProfileApi(type, userId,code);
            // The call runs on an IO thread and its result is observed on the main thread, where
            // the views may be changed.
            getReponse.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<RestaurantDetailApiReponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Response<RestaurantDetailApiReponse> response) {
                    if (response.code() == 200)
                    {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200"))
                        {
                                tvStoreName.setText(""+response.body().getPayload().getName());
                                // Any availability other than "online" shows the red OFF badge.
                                if(response.body().getPayload().getAvailability_status().equals("online"))
                                {
                                    tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_green));
                                    tvOnOffBtn.setText(""+appPrefrence.getLanguageString("LBL_ON"));
                                }
                                else
                                {
                                    tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_red));
                                    tvOnOffBtn.setText(""+appPrefrence.getLanguageString("LBL_OFF"));
                                }
                        }
                    }
                    else
                    {
                        try
                        {
                            if (response.errorBody() != null)
                            {
                                // Reading the error body can throw. The catch below then shows the
                                // generic server-problem message instead.
                                GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }
                    }
                }

                // A network failure leaves the cached name and badge as they were, with no
                // message.
                @Override
                public void onError(Throwable e) {
                }


                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Sets the localized hint, then filters the list after every edit to the search text.
     */
    private void edtSearchEvent() {
        edtSearch.setHint(appPrefrence.getLanguageString("LBL_SEARCH"));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // A non-empty query filters the list. Clearing the text restores the full
                // currentOrderList in the adapter; with no orders the empty-state view stays.
                if (edtSearch.getText().toString().length() > 0)
                {
                    // The query is lowercased here, and filterOrder lowercases it again before
                    // matching.
                    filterOrder(edtSearch.getText().toString().toLowerCase());
                }
                else if (currentOrderList.size() > 0)
                {
                    recycler_order.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    adapter.updateData(currentOrderList);
                }
            }

        });
    }

    /**
     * Keeps the orders whose id contains the query, ignoring case. For example, "12" matches ids
     * "112" and "212" but not "100". Matches go to the adapter; if nothing matches, or no orders
     * are loaded, the empty-state view is shown instead.
     */
    private void filterOrder(String s) {
        List<Payload_OrderListApiReponse> filteredList = new ArrayList<>();
        if (  this.currentOrderList!= null && this.currentOrderList.size() > 0)
        {
            for ( Payload_OrderListApiReponse oBean :   this.currentOrderList)
            {
                // Orders with a null or empty id never match, even for a one-character query.
                if (oBean.getOrderId() != null && (!TextUtils.isEmpty(oBean.getOrderId())) && oBean.getOrderId().toLowerCase().contains(s.toLowerCase())) {
                    filteredList.add(oBean);
                }
            }
            if (filteredList.size() > 0) {
                imgOrderSearchView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                recycler_order.setVisibility(View.VISIBLE);
                recycler_order.setLayoutManager(new LinearLayoutManager(mActivity));
                Log.e("currentOrderList", "currentOrderList==>" + filteredList.size());
                // filteredList is a new list, so a search never shortens currentOrderList.
                adapter.updateData(filteredList);
            }
            else
            {
                llNoData.setVisibility(View.VISIBLE);
                recycler_order.setVisibility(View.GONE);
            }
        }
        else
        {
            llNoData.setVisibility(View.VISIBLE);
            recycler_order.setVisibility(View.GONE);
        }
    }

    /**
     * One click handler for three bound views, chosen by view id.
     */
    @OnClick({ R.id.imgSearchClear, R.id.flNewJobs, R.id.imgOrderSearchView})
    public void OnClick(View v) {
        switch (v.getId()) {

            // Restores the full list, or the empty state, then clears the text. Clearing fires
            // afterTextChanged, which hands the full list to the adapter again when orders are
            // loaded.
            case R.id.imgSearchClear:
            {
                if (currentOrderList.size() > 0)
                {
                    imgOrderSearchView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    recycler_order.setVisibility(View.VISIBLE);
                    recycler_order.setLayoutManager(new LinearLayoutManager(mActivity));
                    Log.e("currentOrderList", "currentOrderList==>" + currentOrderList.size());
                    adapter.updateData(currentOrderList);
                }
                else
                {
                    llNoData.setVisibility(View.VISIBLE);
                    recycler_order.setVisibility(View.GONE);
                }
                edtSearch.setText("");
                // Hides the keyboard and collapses the search bar after the list is restored.
                GlobalMethods.hideKeyboard(getActivity());
                llSearchView.setVisibility(View.GONE);
                break;
            }

            // Only reveals the search bar; filtering starts with the first edit.
            case R.id.imgOrderSearchView: {
                llSearchView.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.flNewJobs: {
                Calendar calendar = Calendar.getInstance();
                // Calendar.HOUR is the 12-hour field, 0 to 11, so 3 PM gives 3.
                int hrs = calendar.get(Calendar.HOUR);
                int min = calendar.get(Calendar.MINUTE);
                Log.e("Calendar", min + "<==Calendar=>" + hrs);
                OrderModel orderModel3 = new OrderModel(3, "new", hrs + ":" + (min - 2), "212", "Chicken Burger", 28, false);
                OrderModel orderModel4 = new OrderModel(4, "new", hrs + ":" + (min - 20), "100", "Snacks & Sides", 10, false);
                ArrayList<OrderModel> arrayList = new ArrayList<>();
                arrayList.add(orderModel3);
                arrayList.add(orderModel4);
                // Tapping the banner hides it until something shows it again.
                flNewJobs.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Builds four local OrderModel items in alOrder, shows the search icon because the list is not
     * empty, and starts a timer that reveals the new-jobs banner ten seconds later.
     */
    public void getOrderData()
    {
        Calendar calendar = Calendar.getInstance();
        int hrs = calendar.get(Calendar.HOUR);
        int min = calendar.get(Calendar.MINUTE);
        Log.e("Calendar", min + "<==Calendar=>" + hrs);
        alOrder = new ArrayList<>();
        // Times are built as text without zero padding. For example, at 3:10 PM this item gets
        // "3:" plus (10 - 5), which is "3:5".
        OrderModel orderModel1 = new OrderModel(1, "new", hrs + ":" + (min - 5), "112", "Chocolate Sandwich", 5, false);
        OrderModel orderModel2 = new OrderModel(2, "new", hrs + ":" + (min - 15), "152", "Pav Bhaji", 19, false);
        OrderModel orderModel3 = new OrderModel(3, "new", hrs + ":" + (min - 2), "212", "Chicken Burger", 28, false);
        OrderModel orderModel4 = new OrderModel(4, "new", hrs + ":" + (min - 20), "100", "Snacks & Sides", 10, false);

        alOrder.add(orderModel1);
        alOrder.add(orderModel2);
        alOrder.add(orderModel3);
        alOrder.add(orderModel4);

        if (alOrder.size() != 0) {
            imgOrderSearchView.setVisibility(View.VISIBLE);
        } else {
            imgOrderSearchView.setVisibility(View.GONE);
        }
        Log.e("CountDownTimer", "==>10000 - 1000");
        // Ticks once a second and logs the remaining whole seconds. onFinish runs when the ten
        // seconds are up.
        new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.e("CountDownTimer", "==>" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                flNewJobs.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Loads the orders for the given user, type, language, month and year and makes them the new
     * currentOrderList. Only HTTP 200 with a body status of "200" changes the data. Another HTTP
     * code shows the error body, and a network failure just hides the shimmer.
     */
    public void callCurrentOrderApiResponse(String userId, String type, String code, String month, String year)
    {
        if (!GlobalMethods.isInternetAvailable(mActivity))
        {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        }
        else
        {
            Observable<Response<OrderListApiReponse>> getReponse = NetworkManager.createRetrofit().create(ApiService.class).callOrderListApi(userId, type, code, month, year);
            getReponse.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<OrderListApiReponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Callers hide the list before calling; here it is shown again with the
                    // shimmer so the placeholder covers the request.
                    recycler_order.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    recycler_order.showShimmerAdapter();
                }

                @Override
                public void onNext(Response<OrderListApiReponse> response) {
                    // The shimmer is hidden before any branch, so even a rejected response leaves
                    // the real adapter in view.
                    recycler_order.hideShimmerAdapter();
                    if (response.code() == 200)
                    {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            // Replaced rather than cleared; updateData below gives the new list to
                            // the adapter.
                            currentOrderList = new ArrayList<>();
                            currentOrderList.addAll(response.body().getPayload());
                            if (currentOrderList.size() > 0)
                            {
                                imgOrderSearchView.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                recycler_order.setVisibility(View.VISIBLE);
                                recycler_order.setLayoutManager(new LinearLayoutManager(mActivity));
                                Log.e("currentOrderList", "currentOrderList==>" + currentOrderList.size());
                                adapter.updateData(currentOrderList);
                            }
                            else
                            {
                                // An empty payload swaps the list for the empty-state view.
                                llNoData.setVisibility(View.VISIBLE);
                                recycler_order.setVisibility(View.GONE);
                            }
                        }
                    }
                    else
                    {
                        try
                        {
                            if (response.errorBody() != null)
                            {
                                GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Log.e("ExceptionHERE", "ExceptionHERE===" + e.getLocalizedMessage());
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Only logs and hides the shimmer. The list keeps its previous contents and no
                    // message is shown.
                    Log.e("onError", "onError===" + e.getLocalizedMessage());
                    recycler_order.hideShimmerAdapter();
                }


                @Override
                public void onComplete() {
                    recycler_order.hideShimmerAdapter();
                }
            });
        }
    }

    /**
     * Shows a dialog anchored to the bottom that asks for the pickup pin twice. The pin goes to
     * the server only when both fields are filled and equal.
     */
    private void orderVerifyPinDialog(String orderId)
    {
        if (dialogOrderPinVerify != null)
        {
            if (dialogOrderPinVerify.isShowing())
                dialogOrderPinVerify.dismiss();
            dialogOrderPinVerify = null;
        }
        dialogOrderPinVerify = new Dialog(mActivity);
        dialogOrderPinVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOrderPinVerify.setContentView(R.layout.dialog_order_pin_verify);
        dialogOrderPinVerify.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back or an outside tap closes the dialog without any request.
        dialogOrderPinVerify.setCancelable(true);
        LinearLayout bottomSheets = dialogOrderPinVerify.findViewById(R.id.bottom_sheets);
        TextView tvOrderPinVerificationLBL = dialogOrderPinVerify.findViewById(R.id.tvOrderPinVerificationLBL);
        LinearLayout llOrderPin = dialogOrderPinVerify.findViewById(R.id.llOrderPin);
        EditText edtEnterOrderPin = dialogOrderPinVerify.findViewById(R.id.edtEnterOrderPin);
        EditText edtReEnterOrderPin = dialogOrderPinVerify.findViewById(R.id.edtReEnterOrderPin);
        TextView tvCancel = dialogOrderPinVerify.findViewById(R.id.tvCancel);
        TextView tvVerifyOrder = dialogOrderPinVerify.findViewById(R.id.tvVerifyOrder);

        tvVerifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: first field empty, second field empty, then mismatch.
                // For example, "1234" and "1243" fail only the third check and show its message.
                if (TextUtils.isEmpty(edtEnterOrderPin.getText().toString()))
                {
                    GlobalMethods.errorResponseMsg(mActivity, "Please enter order pin", appPrefrence.getLanguageString("LBL_OK"));
                }
                else if (TextUtils.isEmpty(edtReEnterOrderPin.getText().toString()))
                {
                    GlobalMethods.errorResponseMsg(mActivity, "Please re-enter order pin", appPrefrence.getLanguageString("LBL_OK"));
                }
                else if (!edtEnterOrderPin.getText().toString().equals(edtReEnterOrderPin.getText().toString()))
                {
                    GlobalMethods.errorResponseMsg(mActivity, "Order Pin is not matched with re-entered order pin", appPrefrence.getLanguageString("LBL_OK"));
                }
                else
                {
                    // The fields are compared untrimmed, but only the first is trimmed before
                    // sending. For example, "1234 " typed twice matches and "1234" is sent.
                    callVerifyOrderPinApi(orderId, edtEnterOrderPin.getText().toString().trim());
                }
            }
        });

        Window window = dialogOrderPinVerify.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full screen width and content height, at the bottom of the screen with the dialog
        // animation style.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialogOrderPinVerify.show();
    }

    //region=====================AdditionalSettings Api Call ========================
    public void additionalSettingsApiCall(String type)
    {
        // Fetches currency, delivery fee and tax percentages and stores each one in preferences.
        // This fragment only writes those values and changes no view.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        }
        else
        {
            Observable<Response<AdditionalSettings>> getReponse = NetworkManager.createRetrofit().create(ApiService.class).callAdditionalSettingsApi(type, appPrefrence.getLanguageString("LANGUAGE_CODE"));
            getReponse.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<AdditionalSettings>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Response<AdditionalSettings> response) {
                    if (response.code() == 200)
                    {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200"))
                        {
                            // Each value is joined to an empty string, so a null from a getter is
                            // stored as the text "null".
                            appPrefrence.putString("USER_CURRENCYID",""+response.body().getPayload().getCurrency());
                            appPrefrence.putString("USER_DELIVERYFEE",""+response.body().getPayload().getDeliveryFee());
                            appPrefrence.putString("GSTPERCENTAGE",""+response.body().getPayload().getGstPercentage());
                            appPrefrence.putString("QSTPERCENTAGE",""+response.body().getPayload().getQstPercentage());
                            appPrefrence.putString("VATPERCENTAGE",""+response.body().getPayload().getVat_percentage());

                        }
                    }
                    else
                    {
                        try
                        {
                            if (response.errorBody() != null)
                            {
                                GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * onPause has removed both Firebase listeners already; clearing the flag makes one that is
     * still attached detach on its next callback.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        isrunning = false;
    }

    private void setFirebaseListiner()
    {
        // Watches userdata/<user id> and copies its availability_status onto the badge and into
        // the AVAILABILITYSTATUS preference that initiliase reads on the next resume.
        restaurantData = FirebaseDatabase.getInstance().getReference("userdata/" + appPrefrence.getUserId_2());

        valueEventListener = new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                Log.e("lksdkfl", "running==>" + isrunning);
                // After onDestroy the listener detaches on its next event. The flag stays false,
                // so the order listener detaches too.
                if (!isrunning)
                {
                    restaurantData.removeEventListener(valueEventListener);
                    return;
                }
                // The snapshot is mapped onto UserModel, and a null result returns without
                // changes.
                final UserModel users = dataSnapshot.getValue(UserModel.class);
                if (users == null)
                    return;

                // Only "online" and "offline" change anything. A missing, empty or other status
                // leaves the badge and preference as they are.
                if (users.getAvailability_status() != null && !TextUtils.isEmpty(users.getAvailability_status()))
                {
                    if (users.getAvailability_status().equals("online"))
                    {
                        tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_green));
                        tvOnOffBtn.setText(""+appPrefrence.getLanguageString("LBL_ON"));
                        appPrefrence.putString("AVAILABILITYSTATUS", "online");
                    }
                    else if (users.getAvailability_status().equals("offline"))
                    {
                        tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_red));
                        tvOnOffBtn.setText(""+appPrefrence.getLanguageString("LBL_OFF"));
                        appPrefrence.putString("AVAILABILITYSTATUS", "offline");
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        restaurantData.addValueEventListener(valueEventListener);
    }

    /**
     * Marks an order's food ready on the server while the progress dialog is shown. When the body
     * status is "200", it reloads the order list so the row shows its new state.
     */
    public void callFoodReadyApi(String orderId, String code) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Observable<Response<SignInApiReponse>> getReponse = NetworkManager.createRetrofit().create(ApiService.class).callFoodReadyApi(orderId, code);
            getReponse.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<SignInApiReponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressBar.show(mActivity, "");
                }

                @Override
                public void onNext(Response<SignInApiReponse> response)
                {
                    // Dismissed on the first response and again in onComplete or onError.
                    // Dismissing a Dialog that is already dismissed has no effect.
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200)
                    {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200"))
                        {
                            recycler_order.setVisibility(View.GONE);
                            // The parameter named code hides the field, so the field is named
                            // through OrderFragment.this for the reload.
                            callCurrentOrderApiResponse(appPrefrence.getUserId_2(), requestType, OrderFragment.this.code, currentmonth, currentyear);
                        }
                    } else {
                        try {
                            if (response.errorBody() != null) {
                                GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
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
     * Sends the order id, the entered pin and the language code. When the body status is "200", it
     * closes the pin dialog and reloads the list. Any other HTTP code shows its error body while
     * the pin dialog stays open.
     */
    public void callVerifyOrderPinApi(String orderId, String orderPin)
    {
        if (!GlobalMethods.isInternetAvailable(mActivity))
        {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        }
        else
        {
            Observable<Response<VerifyOtpApiResponse>> getReponse = NetworkManager.createRetrofit().create(ApiService.class).callVerifyOrderPinApi(orderId, orderPin, appPrefrence.getLanguageString("LANGUAGE_CODE"));
            getReponse.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressBar.show(mActivity, "");
                }

                @Override
                public void onNext(Response<VerifyOtpApiResponse> response)
                {
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200)
                    {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200"))
                        {
                            // The dialog is dismissed and the field cleared, so the next
                            // verification builds a fresh dialog.
                            if (dialogOrderPinVerify != null) {
                                if (dialogOrderPinVerify.isShowing())
                                    dialogOrderPinVerify.dismiss();
                                dialogOrderPinVerify = null;
                            }
                            recycler_order.setVisibility(View.GONE);
                            // The list is hidden, then reloaded with the stored month and year.
                            callCurrentOrderApiResponse(appPrefrence.getUserId_2(), requestType, OrderFragment.this.code, currentmonth, currentyear);
                            }
                    }
                    else
                    {
                        try
                        {
                            if (response.errorBody() != null) {
                                GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e)
                        {
                            GlobalMethods.errorResponseMsg(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                            e.printStackTrace();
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
     * Removes both Firebase listeners; the next onResume attaches them again through initiliase.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        // Both listener objects were created by the initiliase of the preceding onResume, so these
        // calls remove exactly what that resume attached.
        refNewOrder.removeEventListener(newOrderListener);
        restaurantData.removeEventListener(valueEventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be true before initiliase attaches the listeners, because each one removes itself
        // when it sees the flag false.
        isrunning = true;
        initiliase();
    }

    //region ======================================newOrderListener ===========================================
    public void getNewOrderData() {
        // Any change under restaurant_orders/<user id> triggers a full reload through the REST
        // endpoint; the snapshot's content is never read.
        refNewOrder = FirebaseDatabase.getInstance().getReference().child("restaurant_orders").child("" + appPrefrence.getUserId_2());
        newOrderListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!isrunning)
                {
                    // Removes this same object, which is the one stored in newOrderListener.
                    refNewOrder.removeEventListener(this);
                    return;
                }
                // The list is hidden so the reload's onSubscribe can show it again with the
                // shimmer.
                recycler_order.setVisibility(View.GONE);
                callCurrentOrderApiResponse(appPrefrence.getUserId_2(), requestType, code, currentmonth, currentyear);
                Log.e(TAG, "onChildAdded: ");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        refNewOrder.addValueEventListener(newOrderListener);
    }
    //endregion

    private void confirmationDialog(String orderId)
    {
        // Asks whether the food is ready. Confirming dismisses the dialog and sends the food-ready
        // request with the field language code; cancelling only dismisses.
        if (dialogConfirmation != null)
        {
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

        tvDialogTitle.setText(""+appPrefrence.getLanguageString("LBL_CONFIRMATION"));
        tvDialogDescription.setText(""+appPrefrence.getLanguageString("LBL_HAVE_YOU_READY_FOOD"));
        tvNo.setText(""+appPrefrence.getLanguageString("LBL_CANCEL"));
        tvYes.setText(""+appPrefrence.getLanguageString("LBL_CONFIRM"));

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogConfirmation.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogConfirmation.dismiss();
                callFoodReadyApi(orderId,code);
            }
        });

        Window window = dialogConfirmation.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        // Centred on screen, unlike the pin dialog, which is anchored to the bottom.
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialogConfirmation.show();
    }

    @Override
    public void onDestroyView() {
        // Cancels all calls queued or running on the client's dispatcher before the views are
        // released.
        NetworkManager.getClient().dispatcher().cancelAll();
        super.onDestroyView();
    }

    private void setRecyclerView() {}
}
