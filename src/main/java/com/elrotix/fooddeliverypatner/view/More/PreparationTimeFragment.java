/*
 * Lets the restaurant read and change its food preparation time. When the view is created, the
 * fragment sets its texts in the user's language and fills the spinner with "--" and 10 to 60
 * minutes in steps of 5. It then asks the server for the restaurant profile so the saved value can
 * be preselected, and the save button sends the chosen value back. Both calls check for a
 * connection first, show the shared progress dialog while they run, and report HTTP errors through
 * GlobalMethods. Leaving the view cancels calls still pending on the network client.
 */
package com.elrotix.fooddeliverypatner.view.More;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotix.fooddeliverypatner.BaseFragment;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.restaurantdetailapiresponse.RestaurantDetailApiReponse;
import com.elrotix.fooddeliverypatner.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Shows the restaurant's preparation time in minutes and saves a new choice. The first entry
 * "--" means no choice and is refused on save.
 */
public class PreparationTimeFragment extends BaseFragment {
    View rootView;

    @BindView(R.id.tvPreparationTimeTitle)
    TextView tvPreparationTimeTitle;

    @BindView(R.id.tvSelectPreparationTime)
    TextView tvSelectPreparationTime;

    @BindView(R.id.spPreparationTime)
    Spinner spPreparationTime;

    @BindView(R.id.btnSavePreparationTime)
    TextView btnSavePreparationTime;

    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Filled once per view creation and read by index, so spinner positions and list positions
     * match: position 0 is "--", position 1 is "10" and position 11 is "60".
     */
    private List<String> minutes = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_preparation_time, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        tvPreparationTimeTitle.setText("" + appPrefrence.getLanguageString("LBL_PREPARATION_TIME"));
        tvSelectPreparationTime.setText("" + appPrefrence.getLanguageString("LBL_LET_SELECT_PREPARATION_TIME"));
        btnSavePreparationTime.setText("" + appPrefrence.getLanguageString("LBL_UPDATE"));

        // The fragment instance and this list can outlive the view, so onViewCreated can run again
        // on the same list. Clearing first keeps it at 12 entries instead of adding another "--"
        // and a second run of minutes.
        minutes.clear();
        minutes.add("--");
        // i takes 10, 15, ..., 60, which is eleven values, stored as strings so they can be
        // matched by text against the server's value.
        for (int i = 10; i <= 60; i += 5) {
            minutes.add("" + i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, minutes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPreparationTime.setAdapter(adapter);

        // Called after the adapter is set, because the response selects a position in it.
        callDisplayProfileApi(appPrefrence.getUserId_2());
    }

    @OnClick({R.id.imgPreparationTime, R.id.btnSavePreparationTime})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgPreparationTime:
                mActivity.onBackPressed();
                break;

            case R.id.btnSavePreparationTime:
                // Catches position 0 ("--") and also -1, which Spinner returns when nothing is
                // selected, so only a real minute value is sent; for example, selecting "20" at
                // position 3 sends "20".
                if (spPreparationTime.getSelectedItemPosition() <= 0) {
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_SELECT_VALID_PREPARATION_TIME"), appPrefrence.getLanguageString("LBL_OK"));
                } else {
                    callSetPreparationTimeApi(appPrefrence.getUserId_2(), minutes.get(spPreparationTime.getSelectedItemPosition()));
                }
                break;
        }
    }

    /**
     * Preselects the saved preparation time. A value not in the list leaves "--".
     */
    private void callDisplayProfileApi(String userId) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);

            // The request runs on the IO scheduler and the observer runs on the main thread, so
            // the callbacks may touch the spinner and dialogs. onSubscribe shows the progress
            // dialog before the request goes out.
            apiService.callDisplayProfileApi("restaurant", userId, appPrefrence.getLanguageString("LANGUAGE_CODE")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<RestaurantDetailApiReponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressBar.show(mActivity, "");
                }

                @Override
                public void onNext(Response<RestaurantDetailApiReponse> response) {
                    // The progress is dismissed first, whatever the outcome, so it does not stay
                    // up over the result.
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        // HTTP 200 alone is not success, because the body's own status must also
                        // read "200"; any other body status shows nothing.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            // The payload value is turned into text before the lookup, so 25 and
                            // "25" both find position 4. A null becomes "null" and gives -1, as
                            // does a value off the 5-minute steps such as 7.
                            int index = minutes.indexOf(("" + response.body().getPayload().getPreparation_time()).trim());
                            // Skips -1 and also 0, so a match on "--" never changes the selection.
                            if (index > 0) {
                                spPreparationTime.setSelection(index);
                            }
                        }
                    } else {
                        try {
                            if (response.errorBody() != null) {
                                // The error body text is passed on whole; reading it can throw,
                                // and that case falls to the generic server-problem dialog below.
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
                    // A request that gets no response at all only closes the progress and shows no
                    // message.
                    progressBar.getDialog().dismiss();
                }

                @Override
                public void onComplete() {
                    progressBar.getDialog().dismiss();
                }
            });
        }
    }

    private void callSetPreparationTimeApi(String userId, String time) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);

            // Follows the same flow as the profile call; on success it only confirms, and the
            // spinner keeps the value just sent.
            apiService.callSetPreparationTimeApi(userId, time, appPrefrence.getLanguageString("LANGUAGE_CODE")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressBar.show(mActivity, "");
                }

                @Override
                public void onNext(Response<VerifyOtpApiResponse> response) {
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PREPARATION_TIME_UPDATED_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every call queued or running on that client, not only this fragment's.
        NetworkManager.getClient().dispatcher().cancelAll();
    }
}
