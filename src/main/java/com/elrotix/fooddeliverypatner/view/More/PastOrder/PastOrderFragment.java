/*
 * Lets the user pick a month and a year from two spinners and lists that period's past orders from
 * ApiService in an OrderAdapter. Both spinners share one listener, which stores the two positions
 * and calls loadOrders. loadOrders skips a period that was just requested, so an unchanged period
 * costs no extra call. A successful reply replaces the list and switches between the list and the
 * no-data panel, and tapping a row opens OrderDetailFragment for that order. The month and year
 * positions survive view re-creation, while lastPeriod is reset each time so a new view always
 * requests once.
 */
package com.elrotix.fooddeliverypatner.view.More.PastOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotix.fooddeliverypatner.BaseFragment;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.orderlistapiresponse.OrderListApiReponse;
import com.elrotix.fooddeliverypatner.model.orderlistapiresponse.Payload_OrderListApiReponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.view.OrderScreen.OrderAdapter;
import com.elrotix.fooddeliverypatner.view.OrderScreen.OrderDetailFragment;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

/**
 * Past orders of one month, chosen by month and year (the current year and the four before).
 * Each selection reloads the list; a tap opens the order.
 */
public class PastOrderFragment extends BaseFragment {
    View rootView;

    @BindView(R.id.tvPastOrderTitle)
    TextView tvPastOrderTitle;

    @BindView(R.id.tvMonthLBL)
    TextView tvMonthLBL;

    @BindView(R.id.spMonth)
    Spinner spMonth;

    @BindView(R.id.tvYearLBL)
    TextView tvYearLBL;

    @BindView(R.id.spYear)
    Spinner spYear;

    @BindView(R.id.rvPastOrder)
    RecyclerView rvPastOrder;

    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * These are language keys, not labels. Their order gives position 0 to January, which matches
     * the 0-based Calendar.MONTH used for monthPos.
     */
    private static final String[] MONTHS = {"LBL_JANUARY", "LBL_FEBRUARY", "LBL_MARCH", "LBL_APRIL", "LBL_MAY", "LBL_JUNE",
            "LBL_JULY", "LBL_AUGUST", "LBL_SEPTEMBER", "LBL_OCTOBER", "LBL_NOVEMBER", "LBL_DECEMBER"};

    private CustomProgressBar progressBar = new CustomProgressBar();
    private List<Payload_OrderListApiReponse> pastOrderList = new ArrayList<>();
    /**
     * The adapter is created anew in each onViewCreated, using the list that this fragment keeps.
     */
    private OrderAdapter adapter;
    /**
     * Read once when the fragment is created, and used both to build the year list and to turn a
     * year position back into a year.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    // Kept across view re-creation, so coming back from an order shows the same month.
    private int monthPos = Calendar.getInstance().get(Calendar.MONTH);
    /**
     * An index into the year spinner, not a year. Position 0 is currentYear and position 4 is
     * currentYear - 4.
     */
    private int yearPos = 0;
    // The period last requested.
    private String lastPeriod = "";

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_past_order, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        tvPastOrderTitle.setText("" + appPrefrence.getLanguageString("LBL_PAST_ORDERS"));
        tvMonthLBL.setText("" + appPrefrence.getLanguageString("LBL_MONTH"));
        tvYearLBL.setText("" + appPrefrence.getLanguageString("LBL_YEAR"));
        tvNoData.setText("" + appPrefrence.getLanguageString("LBL_NO_RESULT_FOUND"));
        // The no-data panel starts hidden, and only an empty successful reply shows it.
        llNoData.setVisibility(View.GONE);

        // Each key is resolved through the language strings, so the month names follow the app
        // language.
        List<String> months = new ArrayList<>();
        for (String key : MONTHS) {
            months.add("" + appPrefrence.getLanguageString(key));
        }
        List<String> years = new ArrayList<>();
        // Builds five entries in descending order, so the position equals the number of years back
        // from currentYear.
        for (int i = 0; i < 5; i++) {
            years.add("" + (currentYear - i));
        }
        spMonth.setAdapter(spinnerAdapter(months));
        spYear.setAdapter(spinnerAdapter(years));
        // The stored positions are restored before the listeners are attached. The selection after
        // re-creation therefore matches the period requested by the direct loadOrders call below.
        spMonth.setSelection(monthPos);
        spYear.setSelection(yearPos);

        rvPastOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new OrderAdapter(pastOrderList, mActivity);
        rvPastOrder.setAdapter(adapter);
        adapter.setListener(new OrderAdapter.OnSelect() {
            @Override
            public void select(int pos) {
                // The row is read from pastOrderList at tap time. That field is replaced on each
                // successful reply, so the row index must refer to the latest list.
                mActivity.setFragment(new OrderDetailFragment("" + pastOrderList.get(pos).getOrderId(), pastOrderList.get(pos).isIs_order_ready_by_restaurant()), true);
            }

            @Override
            public void selectFoodReady(int pos) {
            }
        });

        // This listener reads the positions of both spinners rather than the reported position, so
        // one listener serves both spinners.
        AdapterView.OnItemSelectedListener onSelected = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                monthPos = spMonth.getSelectedItemPosition();
                yearPos = spYear.getSelectedItemPosition();
                loadOrders();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        // Both spinners share this listener, so a change to either one reloads using the current
        // month and year together.
        spMonth.setOnItemSelectedListener(onSelected);
        spYear.setOnItemSelectedListener(onSelected);
        // Reset because lastPeriod outlives the view. Without it, returning to the same period
        // would skip the request.
        lastPeriod = "";
        loadOrders();
    }

    /**
     * Requests the selected month and year unless that period was the last one requested (the
     * spinners also report their first selection once laid out).
     */
    private void loadOrders() {
        // Example: monthPos 2 and yearPos 1 give "3/" followed by currentYear - 1. That means
        // March of last year, with the month counted from 1.
        String period = (monthPos + 1) + "/" + (currentYear - yearPos);
        if (!period.equals(lastPeriod)) {
            lastPeriod = period;
            // lastPeriod is updated before the call, so the spinners' layout-time selection of the
            // same period is skipped even while this request is still running.
            callOrderListApi(appPrefrence.getUserId_2(), "" + (monthPos + 1), "" + (currentYear - yearPos));
        }
    }

    /**
     * A simple text adapter that uses the platform layouts for both the closed spinner and its
     * dropdown.
     */
    private ArrayAdapter<String> spinnerAdapter(List<String> values) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, values);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return spinnerAdapter;
    }

    @OnClick({R.id.imgPastOrder})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgPastOrder:
                mActivity.onBackPressed();
                break;
        }
    }

    private void callOrderListApi(String userId, String month, String year) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);

            // The month is passed as 1 to 12 and the year as a full year. Error HTTP codes come
            // back in onNext because the type is wrapped in Response, and the callbacks run on the
            // main thread.
            apiService.callOrderListApi(userId, "past", appPrefrence.getLanguageString("LANGUAGE_CODE"), month, year).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<OrderListApiReponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressBar.show(mActivity, "");
                }

                @Override
                public void onNext(Response<OrderListApiReponse> response) {
                    // The dialog is dismissed first, so it closes on every reply, whatever the
                    // code or status.
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            // A fresh list replaces the field instead of clearing the old one, and
                            // the adapter is then given that new list.
                            pastOrderList = new ArrayList<>();
                            pastOrderList.addAll(response.body().getPayload());
                            adapter.updateData(pastOrderList);
                            // The list and the no-data panel are toggled so that exactly one of
                            // them is visible after each successful reply.
                            if (pastOrderList.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                                rvPastOrder.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                                rvPastOrder.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        try {
                            if (response.errorBody() != null) {
                                // The raw error body text is read and passed to errorResponseMsg
                                // to build the dialog shown to the user.
                                GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {
                            // If reading or showing the error body throws, a generic
                            // server-problem dialog is shown instead.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every queued and running call on this client's dispatcher when the view goes
        // away, not only the order-list request.
        NetworkManager.getClient().dispatcher().cancelAll();
    }
}
