/*
 * Lets the user pick the app language, then downloads that language's labels and stores them
 * before moving on to the dashboard or to sign-in. On create it requests the language list, marks
 * the stored or the first language as selected and shows the list. Tapping a row moves the
 * selection there and requests labels for that language code. The labels are written to
 * preferences on a background task, and only then does the screen pick its next activity from the
 * stored login flag. A single progress dialog is shown when a request starts and dismissed when
 * that request finishes or fails.
 */
package com.elrotix.fooddeliverypatner.view.LanguageSelection;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliverypatner.BaseActivity;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.getlanguagelistresponse.GetLanguageListResponse;
import com.elrotix.fooddeliverypatner.model.getlanguagelistresponse.PayloadGetLanguageListResponse;
import com.elrotix.fooddeliverypatner.model.languagelabelresponse.LanguageLabelResponse;
import com.elrotix.fooddeliverypatner.model.languagelabelresponse.PayloadLanguageLabelResponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.view.Login.SignInActivity;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class LanguageSelectionActivity extends BaseActivity {

    List<PayloadGetLanguageListResponse> languageList = new ArrayList<>();
    LanguageSelectionAdapter languageSelectionAdapter;
    /**
     * Endpoint path passed to the language-list request; it is also passed again when the request
     * is retried.
     */
    private String action = "language/get-languages";
    /**
     * Label type sent with every label request.
     */
    private String type = "restaurant";

    /**
     * Shared by both requests and by LabelLoader, so each of them dismisses the same dialog.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    @BindView(R.id.tvSelectLanguage)
    TextView tvSelectLanguage;
    @BindView(R.id.rvLanguage)
    RecyclerView rvLanguage;
    /**
     * Holds the labels of the last successful label response until LabelLoader copies them into
     * preferences.
     */
    List<PayloadLanguageLabelResponse> arrayList_language_label = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        ButterKnife.bind(this);
        // Lets content lay out behind the status bar with dark status icons; together with the
        // flags below, this makes the bar transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initView();
    }

    private void initView() {
        // When no LBL_SELECT_LANGUAGE label is stored yet, for example before any labels were
        // loaded, the text from the layout is kept.
        if (!TextUtils.isEmpty(appPrefrence.getLanguageString("LBL_SELECT_LANGUAGE")))
            tvSelectLanguage.setText("" + appPrefrence.getLanguageString("LBL_SELECT_LANGUAGE"));
        rvLanguage.setLayoutManager(new LinearLayoutManager(appContext));
        getLanguageList(action);

    }


    private void getLanguageList(String languageAction) {
        // Without a connection only a dialog is shown; no request is made and this path does not
        // retry.
        if (!GlobalMethods.isInternetAvailable(appContext)) {
            GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService apiService = retrofit.create(ApiService.class);
            apiService.callLanguageListApi(languageAction)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<GetLanguageListResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(appContext, "");
                        }

                        @Override
                        public void onNext(Response<GetLanguageListResponse> value) {
                            // The dialog is dismissed before any check, so every outcome of this
                            // response closes it.
                            progressBar.getDialog().dismiss();
                            // There are two levels of success: HTTP code 200, then the body's own
                            // status string "200", compared ignoring case.
                            if (value.code() == 200) {
                                if (value.body() != null) {
                                    if (value.body().getStatus().equalsIgnoreCase("200")) {
                                        // Cleared before refilling so that a repeated call does
                                        // not list languages twice.
                                        languageList.clear();
                                        if (value.body().getPayload() != null && value.body().getPayload().size() > 0) {
                                            languageList.addAll(value.body().getPayload());

                                            // Selection rule: the entry whose code equals the
                                            // stored LANGUAGE_CODE is marked, and with no stored
                                            // code the first entry is marked. For example, a
                                            // stored "en" with the list [fr, en] marks index 1. If
                                            // the stored code matches no entry, nothing is marked.
                                            if (!TextUtils.isEmpty(appPrefrence.getLanguageString("LANGUAGE_CODE"))) {
                                                for (int i = 0; i < languageList.size(); i++) {
                                                    if (appPrefrence.getLanguageString("LANGUAGE_CODE").equals(languageList.get(i).getCode()))
                                                        languageList.get(i).setSelected(true);
                                                }
                                            } else languageList.get(0).setSelected(true);

                                            // The adapter is given this same list object, so the
                                            // selected flags changed in the tap handler show after
                                            // notifyDataSetChanged.
                                            languageSelectionAdapter = new LanguageSelectionAdapter(languageList);
                                            rvLanguage.setAdapter(languageSelectionAdapter);
                                            languageSelectionAdapter.setLanguageLister(new LanguageSelectionAdapter.OnLanguageSelection() {
                                                @Override
                                                public void onLanguageSelect(int position) {
                                                    if (languageList.size() > 0 && languageList != null) {
                                                        // Only the tapped index keeps selected true; every
                                                        // other entry is reset to false.
                                                        for (int i = 0; i < languageList.size(); i++) {
                                                            if (i == position)
                                                                languageList.get(position).setSelected(true);
                                                            else
                                                                languageList.get(i).setSelected(false);
                                                        }
                                                        languageSelectionAdapter.notifyDataSetChanged();
                                                        // Preferences keep the old language until this label
                                                        // request succeeds.
                                                        getLanguageLabelListApi(languageList.get(position).getCode(), type, position);
                                                    }
                                                }
                                            });

                                        }
                                    }
                                }

                            } else {
                                try {
                                    // A non-200 response shows the server's error body. Reading
                                    // that body can throw, which falls through to the generic
                                    // server-problem message.
                                    if (value.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(appContext, value.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));

                                }
                            }


                        }

                        // Before any labels are stored the message is the error's own; OK asks again.
                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            String msg = appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM");
                            GlobalMethods.Dialog(appContext, TextUtils.isEmpty(msg) ? e.getLocalizedMessage() : msg, "" + appPrefrence.getLanguageString("LBL_OK"));
                            GlobalMethods.listner = new GlobalMethods.DialogListner() {
                                @Override
                                public void setOkClick() {
                                    getLanguageList(languageAction);
                                }
                            };
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();

                        }
                    });
        }
    }

    private void getLanguageLabelListApi(String languageCode, String labelType, final int position) {
        if (!GlobalMethods.isInternetAvailable(appContext)) {
            GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService apiService = retrofit.create(ApiService.class);
            apiService.callLanguageLabelListApi(languageCode, labelType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<LanguageLabelResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(appContext, "");
                        }

                        @Override
                        public void onNext(Response<LanguageLabelResponse> value) {
                            if (value.code() == 200) {
                                if (value.body() != null) {
                                    if (value.body().getStatus().equalsIgnoreCase("200")) {
                                        // An empty payload stores nothing, closes the dialog and
                                        // stays on this screen.
                                        if (value.body().getPayload().size()>0){
                                            arrayList_language_label.clear();
                                            arrayList_language_label.addAll(value.body().getPayload());
                                            // The code and title are saved only after labels have
                                            // arrived, so a failed label request keeps the
                                            // previously chosen language.
                                            appPrefrence.putLanguageString("LANGUAGE_CODE", languageList.get(position).getCode());
                                            appPrefrence.putLanguageString("LANGUAGE_TITLE",languageList.get(position).getTitle());

                                            // The dialog stays up on this path; LabelLoader
                                            // dismisses it after all labels are written.
                                            LabelLoader labelLoader = new LabelLoader();
                                            labelLoader.execute();
                                        }else progressBar.getDialog().dismiss();


                                    }else progressBar.getDialog().dismiss();
                                }else progressBar.getDialog().dismiss();


                            }  else {
                                // Unlike the list request, this response closes the dialog on each
                                // branch, because the success branch leaves closing to
                                // LabelLoader.
                                progressBar.getDialog().dismiss();
                                try {
                                    if (value.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(appContext, value.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));

                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // There is no retry listener here, so after an error the user has to
                            // tap the language again.
                            progressBar.getDialog().dismiss();
                            String msg = appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM");
                            GlobalMethods.Dialog(appContext, TextUtils.isEmpty(msg) ? e.getLocalizedMessage() : msg, "" + appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Copies every code/value pair from arrayList_language_label into preferences off the main
     * thread. It then returns to the main thread to close the dialog and leave the screen. It
     * reads the shared list, so it must start only after that list has been filled.
     */
    class LabelLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (PayloadLanguageLabelResponse payloadLanguageLabelResponse : arrayList_language_label) {
                appPrefrence.putLanguageString(payloadLanguageLabelResponse.getCode(), payloadLanguageLabelResponse.getValue());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.getDialog().dismiss();
            // Only the exact string "true" in IS_LOGIN leads to the dashboard; anything else goes
            // to sign-in. Either way finish removes this screen from the back stack.
            if (appPrefrence.getString("IS_LOGIN").equals("true")) {
                startActivity(new Intent(LanguageSelectionActivity.this, DashboardActivity.class));
                finish();
            }else {
                startActivity(new Intent(LanguageSelectionActivity.this, SignInActivity.class));
                finish();

            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here stops it from outliving the activity's window.
        progressBar.getDialog().dismiss();
    }
}
