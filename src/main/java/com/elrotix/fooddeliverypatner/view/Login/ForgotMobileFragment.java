/*
 * Takes a phone number and country code on the forgot-password screen, checks it, and asks the
 * server to send a one-time code to that number. The country picker's dialog texts and the screen
 * labels all come from appPrefrence language strings. A click on continue checks the length and
 * then calls callForgotPaswordApi, which sends the request on an IO thread and handles the reply
 * on the main thread. After a success reply it shows a dialog and registers a
 * GlobalMethods.listner whose OK handler opens ForgotPasswordFragment with the same code and
 * number. onDestroyView cancels every call in flight on the shared network client.
 */
package com.elrotix.fooddeliverypatner.view.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.elrotix.fooddeliverypatner.BaseFragment;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.forgotpasswordapiresponse.ForgotPasswordApiReponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ForgotMobileFragment extends BaseFragment {

    /**
     * Inflated root layout, kept from onCreateView; ButterKnife binds against the view passed to
     * onViewCreated.
     */
    View view;

    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.tvSignInTitle)
    TextView tvSignInTitle;
    @BindView(R.id.btnContinue)
    TextView btnContinue;
    /**
     * Kept in step with the picker at start and on each country change, but the continue handler
     * reads ccp directly and does not use this field.
     */
    private String mMobileCoutryCode = "";
    /**
     * Fixed values sent as the first two request arguments (request_type, then type) of the
     * forgot-password call.
     */
    private String type = "restaurant";
    private String request_type = "mobile";


    /**
     * One dialog per fragment, shown in onSubscribe and dismissed in each of onNext, onError and
     * onComplete.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_forgot_mobile, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initiliase: until bind fills the @BindView fields, ccp and the text
        // views are null and the first call on them would throw.
        ButterKnife.bind(this, view);
        initiliase();

    }


    private void initiliase() {

        // Read once up front so the field holds the picker's default country even if the user
        // never changes it.
        mMobileCoutryCode = ccp.getSelectedCountryCodeWithPlus();
        setLabel();


        // getDimension returns a float pixel size, so the cast drops the fraction (for example,
        // 15.75 becomes 15).
        ccp.setTextSize((int) getResources().getDimension(R.dimen._12ssp));

        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                mMobileCoutryCode = ccp.getSelectedCountryCodeWithPlus();
            }
        });
    }


    private void setLabel() {

        // The default title, hint and no-result texts that the picker passes in are ignored, so
        // its dialog always shows the app's own language strings.
        ccp.setCustomDialogTextProvider(new CountryCodePicker.CustomDialogTextProvider() {
            @Override
            public String getCCPDialogTitle(CountryCodePicker.Language language, String defaultTitle) {
                return appPrefrence.getLanguageString("LBL_SELECT_A_COUNTRY");
            }

            @Override
            public String getCCPDialogSearchHintText(CountryCodePicker.Language language, String defaultSearchHintText) {
                return appPrefrence.getLanguageString("LBL_SEARCH");
            }

            @Override
            public String getCCPDialogNoResultACK(CountryCodePicker.Language language, String defaultNoResultACK) {
                return appPrefrence.getLanguageString("LBL_NO_RESULT_FOUND");
            }
        });

        tvSignInTitle.setText(appPrefrence.getLanguageString("LBL_ENTER_YOUR_PHONE_NUMBER_TO_CHANGE_PASSWORD"));
        edtPhoneNumber.setHint(appPrefrence.getLanguageString("LBL_MOBILE_NUMBER"));
        btnContinue.setText(appPrefrence.getLanguageString("LBL_CONTINUE"));

    }

    /**
     * Reached through the debouncing listener that the binding class installs on btnContinue.
     */
    @OnClick({R.id.btnContinue})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:
                // The empty check comes first, so a blank field gets its own message instead of
                // the invalid-number one.
                if (TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
                    GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_PLEASE_ENTER_MOBILE"), appPrefrence.getLanguageString("LBL_OK"));
                    edtPhoneNumber.requestFocus();
                } else if (edtPhoneNumber.getText().toString().length() >= 8 && edtPhoneNumber.getText().toString().length() <= 10) {
                    // The country code is read from the picker at click time, for example "+91",
                    // rather than from mMobileCoutryCode.
                    callForgotPaswordApi(request_type, type, ccp.getSelectedCountryCodeWithPlus(), edtPhoneNumber.getText().toString());
                } else {
                    GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_PLEASE_ENTER_VALID_PHONE_NUMBER"), appPrefrence.getLanguageString("LBL_OK"));
                    edtPhoneNumber.requestFocus();
                }

                break;
        }

    }


    private void callForgotPaswordApi(String request_type, String type, String selectedCountryCodeWithPlus, final String number) {

        // When offline, no request is built and no progress dialog is shown, only the message.
        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {

            // A fresh Retrofit service is created for each call.
            ApiService apiServices = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<ForgotPasswordApiReponse>> observable = apiServices.callForgotPasswordApi(request_type, type, selectedCountryCodeWithPlus, number, appPrefrence.getLanguageString("LANGUAGE_CODE"));
            // The request runs on an IO thread, and results are delivered on the main thread so
            // the callbacks can touch views and dialogs.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ForgotPasswordApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Fires before the request is sent, so the dialog stays up for the
                            // whole wait.
                            progressBar.show(signINContext, "");

                        }

                        @Override
                        public void onNext(final Response<ForgotPasswordApiReponse> value) {
                            progressBar.getDialog().dismiss();
                            // Success needs both HTTP 200 and a body status string equal to "200";
                            // an HTTP 200 with any other status shows the server-problem message.
                            if (value.code() == 200) {
                                if (value.body() != null && value.body().getStatus().equalsIgnoreCase("200")) {

                                    GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_OTP_SEND_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));
                                    // Navigation does not happen here: it is left to setOkClick on
                                    // the shared GlobalMethods.listner, which replaces any
                                    // listener set before.
                                    GlobalMethods.listner = new GlobalMethods.DialogListner() {
                                        @Override
                                        public void setOkClick() {
                                            edtPhoneNumber.setText("");
                                            // Hands on the exact code and number that were sent,
                                            // so the next screen verifies and resends for the same
                                            // phone.
                                            signINContext.setFragment(new ForgotPasswordFragment(selectedCountryCodeWithPlus, number), true);
                                        }
                                    };

                                } else
                                    GlobalMethods.Dialog(signINContext, ""+appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                            } else {
                                // For a non-200 reply, the error body text is passed to
                                // errorResponseMsg; if reading it throws, the generic
                                // server-problem dialog is shown, and a null error body shows
                                // nothing.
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
                            // Network failures land here, and so do calls cancelled by
                            // onDestroyView.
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
        // Cancels every queued and running call on the shared client, not just this screen's; the
        // cancelled calls then reach onError, where getView() is already null.
        NetworkManager.getClient().dispatcher().cancelAll();
    }
}
