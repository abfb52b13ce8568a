/*
 * Signs a restaurant user in with the picked country code, mobile number and password, and opens
 * the forgot-password flow in a fragment on request. OnClick validates the input and calls
 * callSignInApi, which sends the credentials with a device id, device type, device token and
 * language code. On success, the user id, login-log id, name and a login flag go into
 * appPrefrence, and the dashboard replaces this activity. A non-200 HTTP reply shows the server's
 * error message.
 */
package com.elrotix.fooddeliverypatner.view.Login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.elrotix.fooddeliverypatner.BaseActivity;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.signinapiresposne.Payload_SignInApiReponse;
import com.elrotix.fooddeliverypatner.model.signinapiresposne.SignInApiReponse;
import com.elrotix.fooddeliverypatner.utilis.Constants;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import retrofit2.Response;

/**
 * Sign-in with country code, mobile and password; hosts the forgot-password fragments in R.id.container.
 */
public class SignInActivity extends BaseActivity {

    @BindView(R.id.ccpSignIn)
    CountryCodePicker ccp;
    @BindView(R.id.edtMobile)
    EditText mobile;
    @BindView(R.id.edtPassword)
    EditText password;
    @BindView(R.id.tvSignInLBL)
    TextView tvSignInLBL;
    @BindView(R.id.tvSignInTitle)
    TextView tvSignInTitle;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.btnSignIn)
    TextView btnSignIn;

    /**
     * One progress dialog reused across requests: shown on subscribe and closed in each terminal
     * callback.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        // Must follow bind, since setLabel writes to the bound views.
        setLabel();
    }

    private void setLabel() {
        tvSignInLBL.setText("" + appPrefrence.getLanguageString("LBL_SIGN_IN"));
        tvSignInTitle.setText("" + appPrefrence.getLanguageString("LBL_ENTER_YOUR_PHONE_NUMBER_TO_GET_STARTED"));
        mobile.setHint("" + appPrefrence.getLanguageString("LBL_MOBILE_NUMBER"));
        password.setHint("" + appPrefrence.getLanguageString("LBL_ENTER_YOUR_PASSWORD"));
        tvForgotPassword.setText("" + appPrefrence.getLanguageString("LBL_FORGOT_PASSWORD"));
        btnSignIn.setText("" + appPrefrence.getLanguageString("LBL_SIGN_IN"));
    }

    @OnClick({R.id.btnSignIn, R.id.tvForgotPassword})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btnSignIn:
                // Length is counted in characters of the raw text, and 8 to 10 passes. So
                // "12345678" passes, while "1234567" and "12345678901" fail.
                String number = mobile.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_MOBILE"), appPrefrence.getLanguageString("LBL_OK"));
                    mobile.requestFocus();
                } else if (number.length() < 8 || number.length() > 10) {
                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_VALID_PHONE_NUMBER"), appPrefrence.getLanguageString("LBL_OK"));
                    mobile.requestFocus();
                } else if (TextUtils.isEmpty(password.getText().toString())) {
                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_PASSWORD"), appPrefrence.getLanguageString("LBL_OK"));
                    password.requestFocus();
                } else {
                    // The code comes with a leading plus, e.g. "+44" when that country is picked.
                    callSignInApi(ccp.getSelectedCountryCodeWithPlus(), number, password.getText().toString());
                }
                break;
            case R.id.tvForgotPassword:
                // The forgot-password chain started here ends in NewPasswordFragment, which clears
                // the back stack once the reset succeeds.
                setFragment(new ForgotMobileFragment(), true);
                break;
        }
    }

    /**
     * Uses the system ANDROID_ID, or a random UUID when that is empty. Either value is stored
     * under DEVICE_ID before it is returned. The fallback draws a new UUID on every call.
     */
    private String readDeviceId() {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }
        appPrefrence.putString(Constants.DEVICE_ID, deviceId);
        return deviceId;
    }

    private void callSignInApi(String countryCode, String number, String pass) {
        // With no connection, no request is made and no progress dialog appears.
        if (!GlobalMethods.isInternetAvailable(appContext)) {
            GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // readDeviceId runs while the call's arguments are built, so the id is stored before
            // the request is sent.
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callSignInApi("restaurant", countryCode, number, pass, readDeviceId(), Constants.DEVICE_TYPE,
                            appPrefrence.getDeviceToken(this), appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<SignInApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(appContext, "");
                        }

                        @Override
                        public void onNext(Response<SignInApiReponse> value) {
                            // Closed first so a result or error dialog does not open over the
                            // spinner.
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                // Signing in needs HTTP 200 and a body status equal to "200",
                                // ignoring case.
                                if (value.body() != null && value.body().getStatus().equalsIgnoreCase("200")) {
                                    Payload_SignInApiReponse payload = value.body().getPayload();
                                    // IS_LOGIN is stored as the string "true", so any reader must
                                    // compare text, not a boolean.
                                    appPrefrence.putString(Constants.IS_LOGIN, "true");
                                    appPrefrence.putString(Constants.USER_ID, payload.getUserId());
                                    appPrefrence.putString(Constants.USER_LOGINLOGID, payload.getUserLoginLogId());
                                    appPrefrence.putString(Constants.USER_NAME, payload.getName());
                                    startActivity(new Intent(SignInActivity.this, DashboardActivity.class));
                                    // finish removes sign-in from the task, so back from the
                                    // dashboard does not return here.
                                    finish();
                                }
                            } else {
                                try {
                                    if (value.errorBody() != null) {
                                        // Shows the "message" field of a JSON error body, or the
                                        // body text when there is no such field.
                                        GlobalMethods.errorResponseMsg(appContext, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    // Reading the body can throw an IOException, and the user then
                                    // sees the generic server-problem text.
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures without an HTTP response end here, with only the progress
                            // dialog closed.
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }
}
