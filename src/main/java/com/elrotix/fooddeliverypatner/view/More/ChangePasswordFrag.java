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

    private CustomProgressBar progressBar = new CustomProgressBar();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
                mActivity.onBackPressed();
                break;
            case R.id.btnUpdatePassword:
                String oldPassword = edtOldPassword.getText().toString();
                String newPassword = edtNewPassword.getText().toString();
                String confirmPassword = edtConfirmPassword.getText().toString();
                if (TextUtils.isEmpty(oldPassword)) {
                    showMessage("MSG_ENTER_OLD_PASSWORD");
                    edtOldPassword.requestFocus();
                } else if (TextUtils.isEmpty(newPassword)) {
                    showMessage("MSG_ENTER_NEW_PASSWORD");
                    edtNewPassword.requestFocus();
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    showMessage("MSG_ENTER_CONFIRM_PASSWORD");
                    edtConfirmPassword.requestFocus();
                } else if (!newPassword.matches(Constants.PASSWORD_PATTERN)) {
                    showMessage("MSG_PASSWORD_SHOULD_BE_SIX_DIGIT_LONG");
                    edtNewPassword.requestFocus();
                } else if (!newPassword.equals(confirmPassword)) {
                    showMessage("MSG_PASSWORD_DOES_NOT_MATCH");
                    edtConfirmPassword.requestFocus();
                } else {
                    callChangePasswordApi(oldPassword, newPassword);
                }
                break;
        }
    }

    private void showMessage(String key) {
        GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString(key), appPrefrence.getLanguageString("LBL_OK"));
    }

    private void callChangePasswordApi(String oldPassword, String newPassword) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            showMessage("MSG_PLEASE_TURN_ON_INTERNET");
            return;
        }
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
                        progressBar.getDialog().dismiss();
                        if (value.code() == 200) {
                            if (value.body() != null && value.body().getStatus().equalsIgnoreCase("200")) {
                                showMessage("MSG_PASSWORD_CHANGED_SUCCESSFULLY");
                                GlobalMethods.listner = new GlobalMethods.DialogListner() {
                                    @Override
                                    public void setOkClick() {
                                        mActivity.onBackPressed();
                                    }
                                };
                            }
                        } else {
                            try {
                                if (value.errorBody() != null) {
                                    GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showMessage("MSG_OOPS_SERVER_PROBLEM");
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
