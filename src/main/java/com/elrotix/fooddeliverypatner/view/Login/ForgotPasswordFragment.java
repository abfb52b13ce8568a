/*
 * Runs the one-time-code screen of password recovery: it reads the country code and phone number
 * from its arguments, starts a 30-second countdown, and verifies the code the user types. A
 * verified code cancels the timer and opens NewPasswordFragment for the same phone. When the
 * countdown ends, the timer text turns into a resend link; a click on it calls forgot-password
 * again, and a success reply restarts the countdown. The resendotp flag, set by the timer
 * callbacks and read by the click handler, stops a resend while the countdown is still running.
 * onDestroyView stops the timer and cancels all network calls.
 */
package com.elrotix.fooddeliverypatner.view.Login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.elrotix.fooddeliverypatner.model.forgotpasswordapiresponse.ForgotPasswordApiReponse;
import com.elrotix.fooddeliverypatner.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.wedgit.CustomOtpView;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Covers the non-default constructor; the values themselves travel in the arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class ForgotPasswordFragment extends BaseFragment {

    View rootView;
    @BindView(R.id.imgback)
    ImageView imgback;
    @BindView(R.id.otpView)
    CustomOtpView otpView;
    @BindView(R.id.txt_forgot_title)
    TextView txt_forgot_title;
    @BindView(R.id.txt_forgot_desc)
    TextView txt_forgot_desc;
    @BindView(R.id.txt_timer_counter)
    TextView txt_timer_counter;
    @BindView(R.id.txt_restore_password)
    TextView txt_restore_password;
    @BindView(R.id.txt_resend_code_LBL)
    TextView txt_resend_code_LBL;
    @BindView(R.id.viewDivider)
    View viewDivider;

    /**
     * Filled in onViewCreated from the arguments, not in the constructor; used by both the verify
     * and the resend calls.
     */
    private String selectedCountryCodeWithPlus;
    private String number;
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Fixed values sent as the request type and type in both the verify and the resend requests.
     */
    private String requestType = "mobile", type = "restaurant";
    /**
     * The current countdown. It is replaced on each otpCountDownTimer call, and set to null after
     * a successful verify.
     */
    CountDownTimer timer;
    /**
     * False while the countdown runs and true once it finishes; only then does a click on the
     * timer text resend.
     */
    boolean resendotp = false;

    /**
     * Public no-argument constructor that the framework uses when it recreates the fragment; the
     * values then come from the saved arguments.
     */
    public ForgotPasswordFragment() {
    }

    // Kept as arguments, so the fragment the system recreates (e.g. after a rotation) has them too.
    public ForgotPasswordFragment(String selectedCountryCodeWithPlus, String number) {
        Bundle args = new Bundle();
        args.putString("countryCode", selectedCountryCodeWithPlus);
        args.putString("mobile", number);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_forgot_password_otp, container, false);
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because initiliase and setLabel write to the bound views.
        ButterKnife.bind(this, view);
        // Assumes the fragment was built with the two-argument constructor or restored with its
        // arguments; otherwise getArguments() returns null.
        selectedCountryCodeWithPlus = getArguments().getString("countryCode");
        number = getArguments().getString("mobile");
        initiliase();
        setLabel();
    }


    private void setLabel() {

        txt_forgot_title.setText(appPrefrence.getLanguageString("LBL_FORGOT_PASSWORD"));
        txt_forgot_desc.setText(appPrefrence.getLanguageString("LBL_ENTER_OTP_SENT_OWNER_REGISTERED_PHONE_NUMBER"));
        txt_restore_password.setText(appPrefrence.getLanguageString("LBL_VERIFY_PROCEED"));
        txt_resend_code_LBL.setText(appPrefrence.getLanguageString("LBL_DIDNT_GET_OTP"));

    }

    // The OTP box stays empty: the user types the code that the SMS brought.
    private void initiliase() {

        // Starting the timer here also hides the resend label and puts the first countdown text in
        // place.
        otpCountDownTimer();


    }

    @OnClick({R.id.imgback, R.id.txt_restore_password, R.id.txt_timer_counter})
    public void OnClicke(View v) {

        switch (v.getId()) {

            case R.id.imgback:
                getActivity().onBackPressed();

                break;
            case R.id.txt_restore_password:
                // The empty check gets its own message; after that, any code shorter than 4
                // characters is refused (for example, "12" has length 2), and there is no upper
                // limit here.
                if (TextUtils.isEmpty(otpView.getOTP())) {
                    GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_ENTER_OTP"), appPrefrence.getLanguageString("LBL_OK"));
                    otpView.requestFocus();
                } else if (otpView.getOTP().length() < 4) {
                    GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_PLEASE_ENTER_VALID_OTP"), appPrefrence.getLanguageString("LBL_OK"));
                    otpView.requestFocus();
                } else {

                    callVerifyOtpApi(requestType, type, selectedCountryCodeWithPlus, number, otpView.getOTP());

                }
                break;
            case R.id.txt_timer_counter:
                // Clicks during the countdown are ignored, because onTick keeps the flag false.
                if (resendotp)
                    callForgotPaswordApi(requestType, type, selectedCountryCodeWithPlus, number);

                break;
        }
    }


    public void otpCountDownTimer() {

        // The "didn't get OTP" label stays hidden until the countdown finishes.
        txt_resend_code_LBL.setVisibility(View.GONE);

        // 30000 ms in total, with a tick every 1000 ms.
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Set on every tick, so the flag is false for as long as the countdown runs.
                resendotp = false;
                // Integer division floors the seconds: 12400 ms gives 12, and 7800 ms gives 7.
                long progress = (millisUntilFinished / 1000);

                viewDivider.setVisibility(View.GONE);
                // Pads single digits so the time always shows two digits: 12 shows as "00:12", and
                // 7 as "00:07".
                if (progress > 9) {
                    txt_timer_counter.setText(appPrefrence.getLanguageString("LBL_OTP_RESEND_IN") + " 00:" + progress);
                } else {
                    txt_timer_counter.setText(appPrefrence.getLanguageString("LBL_OTP_RESEND_IN") + " 00:0" + progress);
                }
            }

            @Override
            public void onFinish() {
                resendotp = true;
                txt_resend_code_LBL.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                // Html.fromHtml lets the language string carry markup, and the two leading spaces
                // stay in the displayed text.
                txt_timer_counter.setText(Html.fromHtml("  " + appPrefrence.getLanguageString("LBL_RESEND_OTP")));

            }
        }.start();

    }

    /**
     * Only calls super; the timer and the network calls are stopped in onDestroyView instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void callVerifyOtpApi(String requestType, String type, final String countrycode, final String mobile, final String otpCode) {

        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {

            ApiService apiServices = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<VerifyOtpApiResponse>> observable = apiServices.callverifyOtpApi(requestType, type, countrycode, mobile, otpCode, appPrefrence.getLanguageString("LANGUAGE_CODE"));
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shown before the request is sent, and dismissed in each of onNext,
                            // onError and onComplete.
                            progressBar.show(signINContext, "");

                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> value) {
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                // A body status other than "200", or isVerify false, closes the
                                // progress dialog and does nothing else: no message, and the user
                                // stays on this screen.
                                if (value.body() != null && value.body().getStatus().equalsIgnoreCase("200")) {
                                    if (value.body().getPayload().getIsVerify()) {

                                        // The OTP box is cleared and the timer stopped before
                                        // leaving, so onTick no longer writes to this screen's
                                        // views.
                                        otpView.resetOtp();
                                        if (timer != null) {
                                            timer.cancel();
                                            timer = null;
                                        }
                                        // Passes the verified country code and number on to the
                                        // new-password step.
                                        signINContext.setFragment(new NewPasswordFragment(countrycode, mobile), true);
                                    }
                                }
                            } else {
                                // Same error handling as the resend call: the error body text goes
                                // to errorResponseMsg, and a failed read falls back to the generic
                                // dialog.
                                try {
                                    if (value.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(signINContext,
                                                value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));

                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            // A call that leaving the screen cancelled has no view to speak for.
                            if (getView() != null)
                                GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }


    /**
     * The parameter named owner carries the type value ("restaurant") that it receives from
     * OnClicke.
     */
    private void callForgotPaswordApi(String request_type, String owner, String countryCode, String mobile) {

        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {

            ApiService apiServices = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<ForgotPasswordApiReponse>> observable = apiServices.callForgotPasswordApi(request_type, owner, countryCode, mobile, appPrefrence.getLanguageString("LANGUAGE_CODE"));
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ForgotPasswordApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(signINContext, "");

                        }

                        @Override
                        public void onNext(final Response<ForgotPasswordApiReponse> value) {
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                if (value.body() != null && value.body().getStatus().equalsIgnoreCase("200")) {

                                    GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_OTP_SEND_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));
                                    // Restarts the countdown with a new timer. The old one has
                                    // already finished, because a resend is only allowed after
                                    // onFinish.
                                    otpCountDownTimer();
                                }
                            } else {
                                try {
                                    if (value.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(signINContext,
                                                value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));

                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Receives network failures and also calls cancelled by onDestroyView,
                            // when getView() is null.
                            progressBar.getDialog().dismiss();
                            // A call that leaving the screen cancelled has no view to speak for.
                            if (getView() != null)
                                GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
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
        // Stops ticks that would otherwise keep updating views that have been destroyed.
        if (timer != null)
            timer.cancel();
        // Cancels every call on the shared client, including any pending verify or resend for this
        // screen.
        NetworkManager.getClient().dispatcher().cancelAll();
    }
}
