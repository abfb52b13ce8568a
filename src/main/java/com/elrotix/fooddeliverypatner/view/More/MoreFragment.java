/*
 * Runs a menu screen for a restaurant account: it shows the restaurant's name, address and an
 * online/offline switch, and its rows open sub-screens, a language picker and a logout
 * confirmation. When the view is created it applies the stored label texts, then starts the
 * language-list and profile requests and attaches a Firebase listener that copies the account's
 * availability into preferences. Each request checks connectivity, runs on the io scheduler and
 * handles the Retrofit Response on the main thread, and all but the language-code update show the
 * shared progress bar. Picking a language sends the new code to the server, downloads that
 * language's labels, stores them through LabelLoader and relabels this fragment and
 * DashboardActivity. Logout sends an offline logout request and, on success, wipes preferences and
 * restarts at SignInActivity.
 */
package com.elrotix.fooddeliverypatner.view.More;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.elrotix.fooddeliverypatner.model.getlanguagelistresponse.GetLanguageListResponse;
import com.elrotix.fooddeliverypatner.model.getlanguagelistresponse.PayloadGetLanguageListResponse;
import com.elrotix.fooddeliverypatner.model.languagelabelresponse.LanguageLabelResponse;
import com.elrotix.fooddeliverypatner.model.languagelabelresponse.PayloadLanguageLabelResponse;
import com.elrotix.fooddeliverypatner.model.restaurantdetailapiresponse.RestaurantDetailApiReponse;
import com.elrotix.fooddeliverypatner.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.utilis.SetFontTypeFace;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.view.Login.SignInActivity;
import com.elrotix.fooddeliverypatner.view.More.PastOrder.PastOrderFragment;
import com.elrotix.fooddeliverypatner.view.More.adapter.LanguageAdapter;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * appPrefrence, mActivity and base are used throughout but not declared here, so they come from
 * BaseFragment's hierarchy; every label text is looked up in appPrefrence by a key such as
 * LBL_LOGOUT.
 */
public class MoreFragment extends BaseFragment {

    @BindView(R.id.llPreparationTime)
    LinearLayout llPreparationTime;
    @BindView(R.id.llAccountSettings)
    LinearLayout llAccountSettings;
    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    @BindView(R.id.llPastOrders)
    LinearLayout llPastOrders;
    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;
    /**
     * Holds the inflated layout returned from onCreateView.
     */
    View rootView;
    /**
     * Released in onDestroyView; it is the binding made in onCreateView, not the second bind in
     * onViewCreated.
     */
    Unbinder unbinder;
    @BindView(R.id.tvRestaurantName)
    TextView tvRestaurantName;
    @BindView(R.id.tvResAdd)
    TextView tvResAdd;
    /**
     * Not bound by ButterKnife, so it stays null until onViewCreated looks it up; the profile
     * response needs it to be set.
     */
    SwitchCompat tb_offline;
    @BindView(R.id.tvContactUs)
    TextView tvContactUs;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvSelectedLanguage)
    TextView tvSelectedLanguage;
    @BindView(R.id.imglanguage)
    ImageView imglanguage;
    @BindView(R.id.tvPastOrders)
    TextView tvPastOrders;
    @BindView(R.id.tvAccountSettings)
    TextView tvAccountSettings;
    @BindView(R.id.tvLogout)
    TextView tvLogout;

    @BindView(R.id.tvPreparationTime)
    TextView tvPreparationTime;

    /**
     * One progress bar shared by every request that shows it, so the first dismiss from any of
     * them hides it for all running requests.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * type is sent as the user type to the profile, language-code, label and logout calls;
     * device_token stays "" unless a stored token is found in onViewCreated.
     */
    String type = "restaurant", device_token = "";
    Dialog dialoglogout;
    /**
     * Read once in onViewCreated and used only by callDisplayProfile, so a language chosen later
     * does not change it until the view is created again.
     */
    private String languagecode="";
    Dialog languageDialog;

    private TextView txtSelectLanguage,txtCancel;
    private RecyclerView rvLanguage;
    /**
     * Filled by getLanguageList and passed to the dialog as the adapter's list, so selection flags
     * set in the dialog land on these same objects; getLanguageLabelListApi later reads the chosen
     * entry from it by position.
     */
    private List<PayloadGetLanguageListResponse> languageSelectionList = new ArrayList<>();
    /**
     * Filled by a successful label response and read by LabelLoader in the background.
     */
    List<PayloadLanguageLabelResponse> arrayList_language_label = new ArrayList<>();
    /**
     * Both kept as fields so onDestroyView and the listener itself can remove exactly this
     * listener from exactly this reference.
     */
    private DatabaseReference restaurantData;
    private ValueEventListener valueEventListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds rootView to the container.
        rootView = inflater.inflate(R.layout.fragment_more, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated fields again against the view passed in; the Unbinder kept from
        // onCreateView is the one released in onDestroyView.
        ButterKnife.bind(this, view);
        tb_offline = view.findViewById(R.id.tb_offline);

        // Only restyles the switch's track and thumb to match the checked state the tap produced;
        // nothing here sends the change to the server or to preferences.
        tb_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tb_offline.isChecked()) {
                    tb_offline.setChecked(true);
                    tb_offline.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
                    tb_offline.setThumbDrawable(getResources().getDrawable(R.drawable.switch_green_on_thumb));
                } else {
                    tb_offline.setChecked(false);
                    tb_offline.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
                    tb_offline.setThumbDrawable(getResources().getDrawable(R.drawable.switch_off_default_thumb));
                }
            }
        });
        // Cached before callDisplayProfile, which sends this value as the language of the profile
        // request.
        languagecode = appPrefrence.getLanguageString("LANGUAGE_CODE");
        // Runs after binding, since it writes into the bound TextViews.
        setLabel();
        // The token is kept for the logout request; if none is stored the field keeps its ""
        // default and "" is sent.
        if (!TextUtils.isEmpty(appPrefrence.getDeviceToken(mActivity))) {
            device_token = appPrefrence.getDeviceToken(mActivity);
        }
        // The row shows the chosen language's title only after one has been saved by a successful
        // label download.
        if (TextUtils.isEmpty(appPrefrence.getLanguageString("LANGUAGE_TITLE"))) {
            tvSelectedLanguage.setVisibility(View.GONE);
        } else {
            tvSelectedLanguage.setVisibility(View.VISIBLE);
            tvSelectedLanguage.setText("" + appPrefrence.getLanguageString("LANGUAGE_TITLE"));
        }
        // Starts three things that run independently: the language list that gates the Language
        // row, the profile that fills the header and switch, and the availability listener.
        getLanguageList("language/get-languages");
        callDisplayProfile(type, appPrefrence.getUserId_2());
        setFirebaseListiner();
    }

    /**
     * Concatenating with "" turns whatever getLanguageString returns into a String, so a null
     * result would show as the text "null"; the same pattern is used for every label below. Called
     * again from LabelLoader once a new language's labels are stored.
     */
    private void setLabel() {
        tvPreparationTime.setText(""+appPrefrence.getLanguageString("LBL_PREPARATION_TIME"));
        tvAccountSettings.setText(""+appPrefrence.getLanguageString("LBL_ACCOUNT_SETTINGS"));
        tvPastOrders.setText(""+appPrefrence.getLanguageString("LBL_PAST_ORDERS"));
        tvContactUs.setText(""+appPrefrence.getLanguageString("LBL_CONTACT_US"));
        tvLogout.setText(""+appPrefrence.getLanguageString("LBL_LOGOUT"));
        tvLanguage.setText(""+appPrefrence.getLanguageString("LBL_LANGUAGE"));

    }

    /**
     * ButterKnife routes taps on the six rows here. Four rows open a new fragment through
     * mActivity.setFragment, Language opens the picker and Logout opens a confirmation dialog.
     */
    @OnClick({R.id.llPreparationTime, R.id.llAccountSettings, R.id.llLanguage,
            R.id.llPastOrders, R.id.llContactUs, R.id.llLogout})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.llPreparationTime:
                mActivity.setFragment(new PreparationTimeFragment(),true);
                break;

            case R.id.llAccountSettings:
                mActivity.setFragment(new AccountSettingFragment(),true);
                break;


            case R.id.llLanguage:
                // The picker opens only once getLanguageList has filled the list; with an empty
                // list, from a failed or empty response, a tap does nothing.
                if (languageSelectionList.size() > 0 && languageSelectionList != null) {
                    languageDialog(languageSelectionList);
                }
                break;

            case R.id.llPastOrders:
                mActivity.setFragment(new PastOrderFragment(),true);
                break;

            case R.id.llContactUs:
                mActivity.setFragment(new ContactUsFragment(),true);
                break;


            case R.id.llLogout:
                logOut();
                break;
        }
    }

    /**
     * Builds a fresh bottom dialog each time; any earlier one is dismissed first so two pickers
     * never stack.
     */
    private void languageDialog(List<PayloadGetLanguageListResponse> payLoad) {
        // Dismissing the old dialog before replacing the reference keeps it from staying on screen
        // with nothing left to close it.
        if (languageDialog != null) {
            if (languageDialog.isShowing()) {
                languageDialog.dismiss();
            }
            languageDialog = null;
        }
        // The dialog's views are looked up inside the dialog, not the fragment layout, which is
        // why they are plain fields and not ButterKnife bindings.
        languageDialog = new Dialog(getActivity());
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        languageDialog.setContentView(R.layout.dialog_language);
        languageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //Dialog Bind Views
        txtSelectLanguage = languageDialog.findViewById(R.id.txtSelectLanguage);
        txtCancel = languageDialog.findViewById(R.id.txtCancel);
        rvLanguage = languageDialog.findViewById(R.id.rvLanguage);
        rvLanguage.setLayoutManager(new LinearLayoutManager(base));
        //SetLabel
        txtCancel.setText(""+appPrefrence.getLanguageString("LBL_CANCEL"));
        txtSelectLanguage.setText(""+appPrefrence.getLanguageString("LBL_CHOOSE_YOUR_LANGUAGE"));
        // Cancel dismisses only while the dialog is showing and clears the field so the next tap
        // on the row builds a new one.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (languageDialog != null) {
                    if (languageDialog.isShowing()) {
                        languageDialog.dismiss();
                        languageDialog = null;
                    }
                }
            }
        });

        // Marks the current language before the adapter draws. With no saved code the first entry
        // is marked; the caller guarantees at least one entry, so get(0) has something to return.
        // With a saved code each entry is flagged by an exact match, e.g. saved "fr" and codes
        // [en, fr] give flags [false, true]; if no code matches, nothing is marked.
        if (TextUtils.isEmpty(appPrefrence.getLanguageString("LANGUAGE_CODE"))) {
            payLoad.get(0).setSelected(true);
        } else {
            for (int i = 0; i < payLoad.size(); i++) {
                payLoad.get(i).setSelected(appPrefrence.getLanguageString("LANGUAGE_CODE").equals(payLoad.get(i).getCode()));
            }
        }

        LanguageAdapter languageAdapter = new LanguageAdapter(payLoad);
        rvLanguage.setAdapter(languageAdapter);
        // Runs when a row is tapped. The loop leaves exactly one entry selected; for position 1 of
        // three entries the flags become [false, true, false].
        languageAdapter.setLanguageListner(new LanguageAdapter.LanguageSelection() {
            @Override
            public void setOnClickLanguage(int position) {

                if (languageSelectionList.size() > 0 && languageSelectionList != null) {
                    for (int i = 0; i < languageSelectionList.size(); i++) {
                        if (i == position) {
                            languageSelectionList.get(position).setSelected(true);
                        } else {
                            languageSelectionList.get(i).setSelected(false);
                        }
                    }
                    languageAdapter.notifyDataSetChanged();
                    // Both requests start together. The server update has no visible result on
                    // success, while the label download below is what saves the choice, closes the
                    // dialog and relabels the screens.
                    callChangeLanguageCodeApi(type, appPrefrence.getUserId_2(), languageSelectionList.get(position).getCode());
                    getLanguageLabelListApi(languageSelectionList.get(position).getCode(), type, position);
                }
            }
        });
        // Stretches the dialog to full width with content height and pins it to the bottom with
        // the DialogAnimation style; the attributes are applied before show().
        Window window = languageDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        languageDialog.show();
    }

    /**
     * Stores the chosen language code for this account on the server. A 200 reply leaves the
     * screen unchanged; a non-200 reply shows the server's error body; if reading that body
     * throws, the internet-off message is shown instead. Network errors reach onError, which does
     * nothing, and no progress bar is used.
     */
    public void callChangeLanguageCodeApi(String type, String restaurant_id, String languageCode) {

        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity,
                    "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),
                    "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
            service.callChangeLanguageCodeApi(type, restaurant_id, "" + languageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> verifyOtpApiResponse) {
                            if (verifyOtpApiResponse.code() == 200) {
                                if (verifyOtpApiResponse.body() != null) {
                                    if (verifyOtpApiResponse.body()
                                            .getStatus()
                                            .equalsIgnoreCase("200")) {
                                    }
                                }
                            } else {
                                try {
                                    if (verifyOtpApiResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, verifyOtpApiResponse.errorBody().string(),
                                                "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity,
                                            "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),
                                            "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels all calls on the dispatcher of the client from NetworkManager.getClient() while
        // the views are still bound; the observers in this class write to bound views on the main
        // thread.
        NetworkManager.getClient().dispatcher().cancelAll();
        // Removes the availability listener attached in onViewCreated, so snapshots stop writing
        // AVAILABILITYSTATUS after the view is gone.
        restaurantData.removeEventListener(valueEventListener);
        // Unbinding comes last because the steps above may still reach bound views.
        unbinder.unbind();

    }


    private void setFirebaseListiner() {

        // Listens to the node "userdata/" plus the stored user id; the listener is kept in a field
        // so it can later be removed by identity.
        restaurantData = FirebaseDatabase.getInstance().getReference("userdata/" + appPrefrence.getUserId_2());
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("lksdkfl", "running==>" + isrunning);

                // onDestroyView removes the listener. Should one still be attached after onDestroy
                // clears isrunning, the next snapshot removes it and sets the flag back to true.
                // That first snapshot after destroy is dropped without touching the cached status.
                if (!isrunning) {
                    isrunning = true;
                    restaurantData.removeEventListener(valueEventListener);
                    return;
                }


                // getValue returns null when the node is absent, so a missing node leaves the
                // cached status untouched.
                UserModel model = dataSnapshot.getValue(UserModel.class);
                if (model == null) {
                    return;
                }
                // Only the exact strings "online" and "offline" are copied into preferences; any
                // other value, or a different case such as "Online", is ignored. The switch itself
                // is not changed here, only the stored status.
                if (model.getAvailability_status() != null && !TextUtils.isEmpty(model.getAvailability_status())) {
                    if (model.getAvailability_status().equals("online")) {
                        appPrefrence.putString("AVAILABILITYSTATUS", "online");
                    } else if (model.getAvailability_status().equals("offline")) {
                        appPrefrence.putString("AVAILABILITYSTATUS", "offline");
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Fires once with the node's current data and then on every change until one of the
        // removals runs.
        restaurantData.addValueEventListener(valueEventListener);
    }

    /**
     * Starts true for each new fragment instance; onDestroy clears it and the listener sets it
     * back after removing itself.
     */
    boolean isrunning = true;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tells a Firebase listener still attached to unregister itself on its next callback. See
        // setFirebaseListiner.
        isrunning = false;

    }

    /**
     * Shows a centred confirmation dialog, dismissing and discarding any earlier one first. Cancel
     * only closes it; the Logout button closes it and sends the logout request with the stored
     * login log id and the device token read in onViewCreated.
     */
    private void logOut() {
        if (dialoglogout != null) {
            if (dialoglogout.isShowing()) {
                dialoglogout.dismiss();
            }
            dialoglogout = null;
        }
        dialoglogout = new Dialog(mActivity);
        dialoglogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglogout.setContentView(R.layout.dialog_common_message);
        dialoglogout.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtMessage = dialoglogout.findViewById(R.id.txt_dialog_msg);
        TextView txtMessage2 = dialoglogout.findViewById(R.id.txt_dialog_msg2);
        TextView txtCancelLogout = dialoglogout.findViewById(R.id.txt_cancel);
        TextView txtLogoutButton = dialoglogout.findViewById(R.id.txt_btn1);

        // The title and the confirm button both use the LBL_LOGOUT text; the second line holds the
        // question.
        txtMessage.setText("" + appPrefrence.getLanguageString("LBL_LOGOUT"));
        txtMessage2.setText("" + appPrefrence.getLanguageString("LBL_ARE_YOU_SURE_WANT_LOGOUT"));
        txtLogoutButton.setText("" + appPrefrence.getLanguageString("LBL_LOGOUT"));
        txtCancelLogout.setText("" + appPrefrence.getLanguageString("LBL_CANCEL"));

        // All four texts get the same medium typeface from SetFontTypeFace.
        txtMessage.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));
        txtMessage2.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));
        txtLogoutButton.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));
        txtCancelLogout.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));

        txtCancelLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogout.dismiss();
            }
        });

        txtLogoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogout.dismiss();
                callLogOutUser(type, appPrefrence.getUserId_2(), device_token, appPrefrence.getString("USER_LOGINLOGID"));
            }
        });

        Window window = dialoglogout.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialoglogout.show();

    }

    /**
     * Sets the account's availability to "offline" on the server and, only when the reply carries
     * status "200", goes on to callLogOutUser with the same arguments the logout dialog uses. The
     * progress bar is shown on subscribe and dismissed here only in onError.
     */
    private void callSetAvailabilityStatusAPI() {

        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity,
                    "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),
                    appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
            service.callSetAvailabilityStatusAPI(appPrefrence.getUserId_2(),
                    "offline", appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<AvailabilityStatus>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<AvailabilityStatus> availabilityStatusResponse) {
                            // A non-200 HTTP code shows the server's error body; if reading it
                            // throws, the generic server-problem message is shown instead.
                            if (availabilityStatusResponse.code() == 200) {
                                if (availabilityStatusResponse.body() != null) {
                                    if (availabilityStatusResponse.body()
                                            .getStatus()
                                            .equalsIgnoreCase("200")) {
                                        callLogOutUser(type, appPrefrence.getUserId_2(), device_token, appPrefrence.getString("USER_LOGINLOGID"));
                                    }
                                }
                            } else {
                                try {
                                    if (availabilityStatusResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, availabilityStatusResponse.errorBody().string(),
                                                appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity,
                                            "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"),
                                            appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Sends the logout with the status fixed to "offline", an empty string in the next field and
     * the stored language code. Success needs both HTTP 200 and a body whose status is "200"; any
     * other outcome leaves the user signed in.
     */
    private void callLogOutUser(String type, String restaurant_id, String device_token, String userLogId) {
        Log.e("userid","userid "+restaurant_id);
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity,
                    "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),
                    appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
            service.callLogOutApi(type,
                    restaurant_id,
                    device_token,
                    userLogId, "offline", "", appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> verifyOtpApiResponse) {
                            // Dismissed first so every path through onNext, including the
                            // error-message paths below, ends with the spinner hidden.
                            progressBar.getDialog().dismiss();
                            if (verifyOtpApiResponse.code() == 200) {
                                if (verifyOtpApiResponse.body() != null) {
                                    if (verifyOtpApiResponse.body()
                                            .getStatus()
                                            .equalsIgnoreCase("200")) {
                                        // The message is looked up before appPrefrence.clear()
                                        // runs, so the lookup happens while the preferences still
                                        // hold their values.
                                        Toast.makeText(mActivity,
                                                "" + appPrefrence.getLanguageString("MSG_LOGOUT_SUCCESSFULLY"), Toast.LENGTH_SHORT).show();
                                        appPrefrence.clear();
                                        // NEW_TASK together with CLEAR_TASK starts sign-in in a
                                        // fresh task with the old activities removed, so Back
                                        // cannot return to the signed-in screens; finish() also
                                        // ends the current activity.
                                        Intent intent = new Intent(getActivity(), SignInActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                }
                            } else {
                                try {
                                    if (verifyOtpApiResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, verifyOtpApiResponse.errorBody().string(),
                                                appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity,
                                            "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"),
                                            appPrefrence.getLanguageString("LBL_OK"));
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


    /**
     * Loads the restaurant's profile in the cached language and fills the name, address and switch
     * from its payload. Only an HTTP 200 with body status "200" changes anything.
     */
    private void callDisplayProfile(String type, String user_id) {
        Log.e("userid","userid "+user_id);
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity,
                    "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),
                    appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
            service.callDisplayProfileApi(type, user_id, languagecode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<RestaurantDetailApiReponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<RestaurantDetailApiReponse> profileResponse) {
                            progressBar.getDialog().dismiss();
                            if (profileResponse.code() == 200) {
                                if (profileResponse.body() != null &&
                                        profileResponse.body()
                                                .getStatus()
                                                .equalsIgnoreCase("200")) {
                                    // The "" prefix means a null name or address shows as the text
                                    // "null" rather than throwing.
                                    tvRestaurantName.setText("" + profileResponse.body().getPayload().getName());
                                    tvResAdd.setText("" + profileResponse.body().getPayload().getAddress());

                                    // Only the exact value "online" turns the switch on; any other
                                    // value, such as "busy", is stored and shown as offline. The
                                    // stored status and the switch drawables are updated together
                                    // so preferences match what the user sees.
                                    if (profileResponse.body().getPayload().getAvailability_status().equals("online")) {
                                        appPrefrence.putString("AVAILABILITYSTATUS", "online");
                                        tb_offline.setChecked(true);
                                        tb_offline.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
                                        tb_offline.setThumbDrawable(getResources().getDrawable(R.drawable.switch_green_on_thumb));
                                    } else {
                                        appPrefrence.putString("AVAILABILITYSTATUS", "offline");
                                        tb_offline.setChecked(false);
                                        tb_offline.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
                                        tb_offline.setThumbDrawable(getResources().getDrawable(R.drawable.switch_off_default_thumb));
                                    }
                                }
                            } else {
                                try {
                                    if (profileResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, profileResponse.errorBody().string(),
                                                appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity,
                                            "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"),
                                            appPrefrence.getLanguageString("LBL_OK"));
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



    /**
     * Fetches the selectable languages from the given endpoint and replaces languageSelectionList
     * with them.
     */
    private void getLanguageList(String endpoint) {

        if (!GlobalMethods.isInternetAvailable(base)) {
            GlobalMethods.Dialog(base,
                    "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),
                    ""+appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
            service.callLanguageListApi(endpoint)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<GetLanguageListResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(base,"");
                        }

                        @Override
                        public void onNext(Response<GetLanguageListResponse> languageListResponse) {
                            progressBar.getDialog().dismiss();
                            if (languageListResponse.code() == 200) {
                                if (languageListResponse.body() != null) {
                                    if (languageListResponse.body()
                                            .getStatus()
                                            .equalsIgnoreCase("200")) {
                                        // Cleared before adding, so a repeated call replaces the
                                        // list instead of appending duplicates; a null or empty
                                        // payload leaves it empty, which keeps the Language row
                                        // inert.
                                        languageSelectionList.clear();
                                        if (languageListResponse.body().getPayload() != null && languageListResponse.body().getPayload().size() > 0) {
                                            languageSelectionList.addAll(languageListResponse.body().getPayload());
                                        }
                                    }
                                }
                            } else {
                                try {
                                    if (languageListResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(base, languageListResponse.errorBody().string(),
                                                ""+appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(base,
                                            "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"),
                                            ""+appPrefrence.getLanguageString("LBL_OK"));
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



    /**
     * Downloads the labels of the chosen language. Only a 200 reply with body status "200" and a
     * non-empty payload saves the choice; every other path dismisses the progress bar here, while
     * the success path leaves it up until LabelLoader finishes.
     */
    private void getLanguageLabelListApi(String langCode, String type, int position) {
        if (!GlobalMethods.isInternetAvailable(base)) {
            GlobalMethods.Dialog(base,
                    "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),
                    ""+appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
            service.callLanguageLabelListApi(langCode, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<LanguageLabelResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(base,"");
                        }

                        @Override
                        public void onNext(Response<LanguageLabelResponse> labelResponse) {
                            if (labelResponse.code() == 200) {
                                if (labelResponse.body() != null) {
                                    if (labelResponse.body()
                                            .getStatus()
                                            .equalsIgnoreCase("200")) {
                                        // An empty payload is treated as a failure, so the
                                        // previous language stays saved and the picker stays open.
                                        if (labelResponse.body().getPayload().size() > 0) {
                                            arrayList_language_label.clear();
                                            arrayList_language_label.addAll(labelResponse.body().getPayload());
                                            // The code and title are taken from
                                            // languageSelectionList at position when the reply
                                            // arrives, which is the entry that was tapped as long
                                            // as the list has not been reloaded meanwhile.
                                            appPrefrence.putLanguageString("LANGUAGE_CODE", languageSelectionList.get(position).getCode());
                                            appPrefrence.putLanguageString("LANGUAGE_TITLE", languageSelectionList.get(position).getTitle());
                                            tvSelectedLanguage.setText("" + languageSelectionList.get(position).getTitle());
                                            // The picker is closed only after a successful
                                            // download, so after a failure the user can pick
                                            // again.
                                            if (languageDialog != null) {
                                                if (languageDialog.isShowing()) {
                                                    languageDialog.dismiss();
                                                    languageDialog = null;
                                                }
                                            }
                                            // The label writes run off the main thread;
                                            // onPostExecute then dismisses the progress bar and
                                            // relabels the screens.
                                            new LabelLoader().execute();
                                        } else {
                                            // Each failure branch below dismisses the spinner
                                            // because onComplete does not.
                                            progressBar.getDialog().dismiss();
                                        }
                                    } else {
                                        progressBar.getDialog().dismiss();
                                    }
                                } else {
                                    progressBar.getDialog().dismiss();
                                }
                            } else {
                                progressBar.getDialog().dismiss();
                                try {
                                    if (labelResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(base, labelResponse.errorBody().string(),
                                                ""+appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(base,
                                            "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"),
                                            ""+appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * An inner AsyncTask, so it can reach this fragment's label list, preferences and views.
     */
    class LabelLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Stores each downloaded label under its own code, e.g. a payload entry with code
         * LBL_LOGOUT replaces the text setLabel and logOut read for that key. Entries are written
         * in list order.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            for (PayloadLanguageLabelResponse payLoadLabel : arrayList_language_label) {
              appPrefrence.putLanguageString(payLoadLabel.getCode(),payLoadLabel.getValue());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.getDialog().dismiss();
            // Refreshes this fragment's texts, while its views are bound, and then the host
            // activity's. The cast needs the host to be a DashboardActivity; any other host throws
            // ClassCastException here.
            if (getView() != null)
                setLabel();
            ((DashboardActivity)base).setLabel();
        }
    }


}
