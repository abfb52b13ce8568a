/*
 * Shows a contact form with labels taken from the language strings, checks the typed message and
 * posts it through ApiService. The post carries the user id from the preferences and the language
 * code. The request runs on an io thread and its reply is handled on the main thread, with a
 * progress dialog shown for the whole call. The message counts as sent only when both the HTTP
 * code and the body status are 200. When the view is destroyed, the calls on NetworkManager's
 * client dispatcher are cancelled.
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
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Sends a message to the service. An empty or blank message is refused; a sent one is cleared
 * from the box.
 */
public class ContactUsFragment extends BaseFragment {
    View rootView;

    @BindView(R.id.tvContactUsTitle)
    TextView tvContactUsTitle;

    @BindView(R.id.edtContactMessage)
    EditText edtContactMessage;

    @BindView(R.id.btnSubmitContactUs)
    TextView btnSubmitContactUs;

    /**
     * One dialog instance is reused for every request. It is shown in onSubscribe and dismissed in
     * each of the callbacks that can end the call.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound fields stay null until this call, so it must come before any label is set.
        ButterKnife.bind(this, view);

        // The labels are set again each time the view is created, so they follow the language
        // strings in force at that moment.
        tvContactUsTitle.setText("" + appPrefrence.getLanguageString("LBL_CONTACT_US"));
        edtContactMessage.setHint("" + appPrefrence.getLanguageString("LBL_TYPE_YOUR_MSG_HERE"));
        btnSubmitContactUs.setText("" + appPrefrence.getLanguageString("LBL_SUBMIT"));
    }

    @OnClick({R.id.imgContactUs, R.id.btnSubmitContactUs})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgContactUs:
                mActivity.onBackPressed();
                break;

            case R.id.btnSubmitContactUs:
                // The text is trimmed before the check, so a whitespace-only entry such as "   "
                // becomes "" and is treated like an empty box.
                if (TextUtils.isEmpty(edtContactMessage.getText().toString().trim())) {
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_MESSAGE"), appPrefrence.getLanguageString("LBL_OK"));
                    edtContactMessage.requestFocus();
                } else {
                    // The trimmed text is sent, which is the same value the emptiness check just
                    // tested.
                    callContactUsApi(appPrefrence.getUserId_2(), edtContactMessage.getText().toString().trim());
                }
                break;
        }
    }

    private void callContactUsApi(String userId, String message) {
        // The connectivity check comes before any Retrofit object is built, so when offline only a
        // dialog appears and nothing is sent.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);

            // Because the call type is wrapped in Response, error HTTP codes arrive in onNext and
            // onError is used only for failures that produce no response. observeOn moves the
            // callbacks to the main thread so they can touch the views.
            apiService.callContactUsApi("restaurant", userId, message, appPrefrence.getLanguageString("LANGUAGE_CODE")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressBar.show(mActivity, "");
                }

                @Override
                public void onNext(Response<VerifyOtpApiResponse> response) {
                    // The dialog is dismissed before any check, so it closes on every reply,
                    // whatever the code.
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        // The body status is a string compared with "200" without regard to case.
                        // Only this branch clears the box and confirms the send.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                            edtContactMessage.setText("");
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("LBL_YOUR_MSG_SUBMITTED_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));
                        }
                    } else {
                        try {
                            if (response.errorBody() != null) {
                                // string() reads the error body, and errorResponseMsg turns that
                                // text into the dialog the user sees.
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
        // cancelAll stops every queued and running call on this client's dispatcher, not only the
        // one started here.
        NetworkManager.getClient().dispatcher().cancelAll();
    }
}
