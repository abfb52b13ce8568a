/*
 * Collects and checks a new password and its confirmation, then posts it to the reset-password
 * endpoint with the country code and mobile given at creation. OnClick validates in a fixed order
 * and stops at the first failure with a localized dialog, so only fully valid input reaches
 * callResetPasswordApi. The request runs on the io scheduler and reports on the main thread, with
 * a progress dialog shown meanwhile. On success, OK on the confirmation dialog clears the hosting
 * activity's whole back stack.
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
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotix.fooddeliverypatner.BaseFragment;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliverypatner.utilis.Constants;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Last forgot-password step: sets a new password for the verified mobile, then returns to sign-in.
 */
public class NewPasswordFragment extends BaseFragment {

    @BindView(R.id.tvNewPasswordTitle)
    TextView tvNewPasswordTitle;
    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    private String countryCode;
    private String mobile;
    /**
     * One progress dialog per fragment, shown in onSubscribe and dismissed by whichever of onNext,
     * onError or onComplete runs.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();

    /**
     * The fragment manager needs this no-argument constructor to recreate the fragment. The
     * recreated fragment then relies on the arguments the other constructor saved.
     */
    public NewPasswordFragment() {
    }

    // Kept as arguments, so the fragment the system recreates (e.g. after a rotation) has them too.
    public NewPasswordFragment(String countryCode, String mobile) {
        Bundle args = new Bundle();
        args.putString("countryCode", countryCode);
        args.putString("mobile", mobile);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // This assumes the two-argument constructor was used, because the empty one sets no
        // arguments.
        countryCode = getArguments().getString("countryCode");
        mobile = getArguments().getString("mobile");
        tvNewPasswordTitle.setText("" + appPrefrence.getLanguageString("LBL_ENTER_NEW_PASSWORD"));
        edtNewPassword.setHint("" + appPrefrence.getLanguageString("LBL_NEW_PASSWORD"));
        edtConfirmPassword.setHint("" + appPrefrence.getLanguageString("LBL_CONFIRM_NEW_PASSWORD"));
        btnSubmit.setText("" + appPrefrence.getLanguageString("LBL_SUBMIT"));
    }

    @OnClick({R.id.btnSubmit})
    public void OnClick(View v) {
        String newPassword = edtNewPassword.getText().toString();
        String confirmPassword = edtConfirmPassword.getText().toString();
        // Checks stop at the first failure, in this order: empty new password, empty confirmation,
        // pattern, match. For example, a filled new password with an empty confirmation shows
        // MSG_ENTER_CONFIRM_PASSWORD and focuses the confirmation box before the pattern is ever
        // tested.
        if (TextUtils.isEmpty(newPassword)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_ENTER_NEW_PASSWORD"), appPrefrence.getLanguageString("LBL_OK"));
            edtNewPassword.requestFocus();
        } else if (TextUtils.isEmpty(confirmPassword)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_ENTER_CONFIRM_PASSWORD"), appPrefrence.getLanguageString("LBL_OK"));
            edtConfirmPassword.requestFocus();
        } else if (!newPassword.matches(Constants.PASSWORD_PATTERN)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PASSWORD_SHOULD_BE_SIX_DIGIT_LONG"), appPrefrence.getLanguageString("LBL_OK"));
            edtNewPassword.requestFocus();
        } else if (!newPassword.equals(confirmPassword)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PASSWORD_DOES_NOT_MATCH"), appPrefrence.getLanguageString("LBL_OK"));
            edtConfirmPassword.requestFocus();
        } else {
            callResetPasswordApi(newPassword);
        }
    }

    private void callResetPasswordApi(String password) {
        // With no connection, no request is made and no progress dialog appears.
        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // subscribeOn moves the request to the io scheduler. observeOn brings every callback
            // back to the main thread, where dialogs and views may be touched.
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callResetPasswordApi("restaurant", countryCode, mobile, password, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(signINContext, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> value) {
                            // Dismissed before any branch, so the spinner is gone before a result
                            // or error dialog opens.
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                // Success needs HTTP 200 and a body status text equal to "200",
                                // compared ignoring case.
                                if (value.body() != null && value.body().getStatus().equalsIgnoreCase("200")) {
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_YOUR_PASSWORD_HAS_BEEN_RESET_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));
                                    // Set after Dialog, because Dialog clears listner at its start
                                    // and would otherwise wipe it.
                                    GlobalMethods.listner = new GlobalMethods.DialogListner() {
                                        @Override
                                        public void setOkClick() {
                                            // Popping with null and INCLUSIVE removes every
                                            // back-stack entry, so the activity shows what it had
                                            // before its first stacked fragment.
                                            signINContext.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        }
                                    };
                                }
                            } else {
                                try {
                                    if (value.errorBody() != null) {
                                        // string() reads the error body and can throw, which leads
                                        // to the catch below. errorResponseMsg shows the body's
                                        // "message" field, or its raw text.
                                        GlobalMethods.errorResponseMsg(signINContext, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    // An unreadable error body falls back to the generic
                                    // server-problem message.
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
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
}
