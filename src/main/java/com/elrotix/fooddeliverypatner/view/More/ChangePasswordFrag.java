/*
 * Lets the signed-in restaurant replace its password. OnClick either goes back, or checks the old,
 * new and confirmation entries in a fixed order. It stops at the first failure with a localized
 * dialog and focuses that box. Valid input reaches callChangePasswordApi, which sends the stored
 * user id with both passwords off the main thread and handles the reply on it, with a progress
 * dialog meanwhile. After success, OK on the confirmation dialog goes back, and a non-200 reply
 * shows the server's message.
 */
package com.elrotix.fooddeliverypatner.view.More;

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
 * Changes the signed-in restaurant's password (old, new, confirmation), then goes back.
 */
public class ChangePasswordFrag extends BaseFragment {

    @BindView(R.id.tvChangePasswordTitle)
    TextView tvChangePasswordTitle;
    @BindView(R.id.edtOldPassword)
    EditText edtOldPassword;
    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;
    @BindView(R.id.btnUpdatePassword)
    TextView btnUpdatePassword;

    /**
     * Shared by the show call in onSubscribe and the dismiss calls in the terminal callbacks.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bind before setting texts, because the fields are null until then.
        ButterKnife.bind(this, view);
        tvChangePasswordTitle.setText("" + appPrefrence.getLanguageString("LBL_CHANGE_PASSWORD"));
        edtOldPassword.setHint("" + appPrefrence.getLanguageString("LBL_OLD_PASSWORD"));
        edtNewPassword.setHint("" + appPrefrence.getLanguageString("LBL_NEW_PASSWORD"));
        edtConfirmPassword.setHint("" + appPrefrence.getLanguageString("LBL_CONFIRM_PASSWORD"));
        btnUpdatePassword.setText("" + appPrefrence.getLanguageString("LBL_UPDATE_PASSWORD"));
    }

    @OnClick({R.id.imgChangePasswordBack, R.id.btnUpdatePassword})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.imgChangePasswordBack:
                // Goes through the host activity's back handling, the same path as the system back
                // key.
                mActivity.onBackPressed();
                break;
            case R.id.btnUpdatePassword:
                String oldPassword = edtOldPassword.getText().toString();
                String newPassword = edtNewPassword.getText().toString();
                String confirmPassword = edtConfirmPassword.getText().toString();
                // The order of checks is: old empty, new empty, confirmation empty, new fails the
                // pattern, confirmation differs. Only the first failure is shown. For example,
                // with all three boxes empty, only the old-password message appears and the old
                // box gets focus.
                if (TextUtils.isEmpty(oldPassword)) {
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_ENTER_OLD_PASSWORD"), appPrefrence.getLanguageString("LBL_OK"));
                    edtOldPassword.requestFocus();
                } else if (TextUtils.isEmpty(newPassword)) {
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_ENTER_NEW_PASSWORD"), appPrefrence.getLanguageString("LBL_OK"));
                    edtNewPassword.requestFocus();
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_ENTER_CONFIRM_PASSWORD"), appPrefrence.getLanguageString("LBL_OK"));
                    edtConfirmPassword.requestFocus();
                } else if (!newPassword.matches(Constants.PASSWORD_PATTERN)) {
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PASSWORD_SHOULD_BE_SIX_DIGIT_LONG"), appPrefrence.getLanguageString("LBL_OK"));
                    edtNewPassword.requestFocus();
                } else if (!newPassword.equals(confirmPassword)) {
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PASSWORD_DOES_NOT_MATCH"), appPrefrence.getLanguageString("LBL_OK"));
                    edtConfirmPassword.requestFocus();
                } else {
                    callChangePasswordApi(oldPassword, newPassword);
                }
                break;
        }
    }

    private void callChangePasswordApi(String oldPassword, String newPassword) {
        // Checked when sending; no request is made while offline.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // subscribeOn runs the request on the io scheduler. observeOn delivers results on the
            // main thread so that dialogs can be shown.
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callChangePasswordApi("restaurant", appPrefrence.getUserId_2(), oldPassword, newPassword, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> value) {
                            // Closed before any result is shown, so the dialogs do not overlap.
                            progressBar.getDialog().dismiss();
                            if (value.code() == 200) {
                                // Success requires HTTP 200 and a body status of "200", case
                                // ignored.
                                if (value.body() != null && value.body().getStatus().equalsIgnoreCase("200")) {
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PASSWORD_CHANGED_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));
                                    // Assigned right after Dialog, since Dialog resets listner at
                                    // its start. OK then runs this listener once and clears it.
                                    GlobalMethods.listner = new GlobalMethods.DialogListner() {
                                        @Override
                                        public void setOkClick() {
                                            // Leaves the change-password screen only after the
                                            // user has acknowledged the message.
                                            mActivity.onBackPressed();
                                        }
                                    };
                                }
                            } else {
                                try {
                                    // Any non-200 reply with a body shows that body's "message"
                                    // field, or its raw text if it is not such JSON.
                                    if (value.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    // When the body cannot be read, the generic server-problem
                                    // message is shown instead.
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport errors only close the progress dialog; the entries stay as
                            // typed for another try.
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
