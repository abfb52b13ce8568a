/*
 * Shows and changes the partner's "online"/"offline" availability and links to the password
 * screen. The switch starts from the status cached under "AVAILABILITYSTATUS", then a Firebase
 * listener on "userdata/<user id>" keeps the switch and cache in step with the server. A tap sends
 * the opposite of the cached status to the API. On success the switch and cache take the requested
 * value, and on any failure initiliase redraws the switch from the cache. onViewCreated must bind
 * views before the other steps, since each one touches bound views; onDestroyView cancels HTTP
 * calls and detaches the listener.
 */
package com.elrotix.fooddeliverypatner.view.More;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elrotix.fooddeliverypatner.BaseFragment;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.UserModel;
import com.elrotix.fooddeliverypatner.model.availabiltystatus.AvailabilityStatus;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;
import retrofit2.Retrofit;

public class AccountSettingFragment extends BaseFragment {
    View rootView;

    @BindView(R.id.tvAcceptOrdersLBL)
    TextView tvAcceptOrdersLBL;

    @BindView(R.id.tvAccountSetting)
    TextView tvAccountSetting;

    @BindView(R.id.tvResAdd)
    TextView tvResAdd;

    @BindView(R.id.tvChangePassword)
    TextView tvChangePassword;

    @BindView(R.id.switchAcceptOrders)
    SwitchCompat switchAcceptOrders;

    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Kept as fields so onDestroyView and the listener itself detach the same listener instance
     * from the same reference.
     */
    private DatabaseReference restaurantData;
    private ValueEventListener valueEventListener;
    /**
     * Cleared only in onDestroy and read only by the Firebase listener.
     */
    private boolean isrunning = true;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; views are bound later in onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_account_setting, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        initiliase();
        setFirebaseListenerForStatus();
        setLabel();
    }

    /**
     * Each text comes from a language-string lookup by key; the "" + prefix makes the result a
     * String.
     */
    private void setLabel() {

        tvAccountSetting.setText("" + appPrefrence.getLanguageString("LBL_ACCOUNT_SETTINGS"));
        tvAcceptOrdersLBL.setText("" + appPrefrence.getLanguageString("LBL_ACCEPTING_ORDERS"));
        tvResAdd.setText("" + appPrefrence.getLanguageString("LBL_IF_YOU_CLOSE_YOU_CONTINUE_RECEIVE_ORDER_BUT_NOT_VISIBLE"));
        tvChangePassword.setText("" + appPrefrence.getLanguageString("LBL_CHANGE_PASSWORD"));

    }

    /**
     * Draws the switch from the cached status. Only the exact value "online" gives the on state;
     * "offline" or any other cached value gives the off state. It runs at start-up and on every
     * failed status call, because a tap on the SwitchCompat has already flipped it before the
     * request finishes.
     */
    private void initiliase() {

        if (appPrefrence.getString("AVAILABILITYSTATUS").equals("online")) {
            switchAcceptOrders.setChecked(true);
            switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
            switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_green_on_thumb));
        } else {
            switchAcceptOrders.setChecked(false);
            switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
            switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView has removed the Firebase listener already; one still attached removes
        // itself when the next update arrives after this flag is cleared.
        isrunning = false;
    }

    @OnClick({R.id.switchAcceptOrders, R.id.imgAccountSetting, R.id.llChangePassword})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.switchAcceptOrders:

                // The request uses the opposite of the cached status, not the switch's checked
                // state: cached "online" sends "offline", anything else sends "online".
                if (appPrefrence.getString("AVAILABILITYSTATUS").equals("online")) {
                    callSetAvailabilityStatusAPI(appPrefrence.getUserId_2(), "offline");
                } else {
                    callSetAvailabilityStatusAPI(appPrefrence.getUserId_2(), "online");
                }

                break;

            case R.id.imgAccountSetting:
                mActivity.onBackPressed();
                break;

            case R.id.llChangePassword:
                mActivity.setFragment(new ChangePasswordFrag(), true);
                break;
        }
    }

    private void setFirebaseListenerForStatus() {

        // Same user id as the one sent with the status API call, so the listener sees the record
        // that call changes.
        restaurantData = FirebaseDatabase.getInstance().getReference("userdata/" + appPrefrence.getUserId_2());

        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                Log.e("lksdkfl", "running==>" + isrunning);
                // Once the fragment is destroyed, detach the listener on the next update
                if (!isrunning) {
                    isrunning = true;
                    restaurantData.removeEventListener(valueEventListener);
                    return;
                }

                // Maps the whole node to UserModel; a missing node gives null and nothing changes.
                UserModel model = snapshot.getValue(UserModel.class);
                if (model == null) {
                    return;
                }

                // Only "online" and "offline" change anything; an empty or other value leaves the
                // switch and cache as they are.
                if (!TextUtils.isEmpty(model.getAvailability_status())) {
                    if (model.getAvailability_status().equals("online")) {
                        switchAcceptOrders.setChecked(true);
                        switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
                        switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_green_on_thumb));
                        // Writing the cache keeps initiliase and the next tap consistent with what
                        // the server reports.
                        appPrefrence.putString("AVAILABILITYSTATUS", "online");
                    } else if (model.getAvailability_status().equals("offline")) {
                        switchAcceptOrders.setChecked(false);
                        switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
                        switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_off_default_thumb));
                        appPrefrence.putString("AVAILABILITYSTATUS", "offline");
                    }
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };

        // Firebase calls onDataChange once with the current value on attach and again on every
        // change, so the server value replaces the cached one shortly after start-up.
        restaurantData.addValueEventListener(valueEventListener);

    }

    /**
     * Without a connection only a dialog is shown and no request is made.
     */
    private void callSetAvailabilityStatusAPI(String userId, String availStatus) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" +
                    appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService apiService = retrofit.create(ApiService.class);

            // Sends user id, requested status and language code; work runs on the IO scheduler and
            // results come back on the main thread so views can be changed.
            apiService.callSetAvailabilityStatusAPI(userId, availStatus, appPrefrence.getLanguageString("LANGUAGE_CODE")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<AvailabilityStatus>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The progress dialog is opened here and dismissed on each of onNext, onError
                    // and onComplete.
                    CustomProgressBar.show(mActivity, "");
                }

                @Override
                public void onNext(Response<AvailabilityStatus> response) {
                    CustomProgressBar.getDialog().dismiss();
                    // Both HTTP 200 and a body status of the string "200" are needed. Any other
                    // answer shows a message and puts the switch back to the cached status.
                    if (response.code() == 200) {
                        // The body status is a string compared ignoring case, so "200" passes and
                        // 200 as a number would never reach here.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                            // Success shows and caches the requested value; the Firebase update
                            // that follows carries the same value.
                            if (availStatus.equals("online")) {
                                switchAcceptOrders.setChecked(true);
                                switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
                                switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_green_on_thumb));
                                appPrefrence.putString("AVAILABILITYSTATUS", "online");
                            } else {
                                switchAcceptOrders.setChecked(false);
                                switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
                                switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_off_default_thumb));
                                appPrefrence.putString("AVAILABILITYSTATUS", "offline");
                            }
                        } else {
                            initiliase();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                    } else {
                        initiliase();
                        try {
                            if (response.errorBody() != null) {
                                // Reading the error body with string() can throw an IOException,
                                // which falls to the generic server-problem dialog below.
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
                    CustomProgressBar.getDialog().dismiss();
                    // A call that leaving the screen cancelled has no view to speak for.
                    if (getView() != null) {
                        initiliase();
                        GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                    }
                }

                @Override
                public void onComplete() {
                    CustomProgressBar.getDialog().dismiss();
                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every queued and running call of the OkHttp client from
        // NetworkManager.getClient(); a cancelled status call ends in onError.
        NetworkManager.getClient().dispatcher().cancelAll();
        // Detaching here stops snapshot updates from touching views that no longer exist.
        restaurantData.removeEventListener(valueEventListener);
    }
}
