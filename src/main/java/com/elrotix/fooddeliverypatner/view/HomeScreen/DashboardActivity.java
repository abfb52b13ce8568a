/*
 * Main screen after sign-in: a bottom bar of tabs swaps an orders, inventory or more fragment into
 * the content area and recolours the chosen tab's icon and label. On creation it marks the session
 * as logged in and starts listening to the user's record in Firebase Realtime Database. Each
 * change is checked against the stored device id and account status, and a mismatch or a pending,
 * not-approved or deleted account calls the logout API, clears preferences and returns to sign-in.
 * When the screen is destroyed, the listener is removed and the client's network calls are
 * cancelled.
 */
package com.elrotix.fooddeliverypatner.view.HomeScreen;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elrotix.fooddeliverypatner.BaseActivity;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.locationService.LocationMonitoringService;
import com.elrotix.fooddeliverypatner.model.UserModel;
import com.elrotix.fooddeliverypatner.model.availabiltystatus.AvailabilityStatus;
import com.elrotix.fooddeliverypatner.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.view.Inventory.InventoryFragment;
import com.elrotix.fooddeliverypatner.view.Login.SignInActivity;
import com.elrotix.fooddeliverypatner.view.More.MoreFragment;
import com.elrotix.fooddeliverypatner.view.OrderScreen.OrderFragment;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class DashboardActivity extends BaseActivity {

    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    @BindView(R.id.llOrder)
    LinearLayout llOrder;

    @BindView(R.id.llInventory)
    LinearLayout llInventory;

    @BindView(R.id.imgvOrder)
    ImageView imgvOrder;
    @BindView(R.id.tv_Orders)
    TextView tv_Orders;

    @BindView(R.id.imgvMore)
    ImageView imgvMore;

    @BindView(R.id.imgvInventory)
    ImageView imgvInventory;

    @BindView(R.id.imgvReports)
    ImageView imgvReports;

    @BindView(R.id.tv_Inventory)
    TextView tv_Inventory;

    @BindView(R.id.tv_Reports)
    TextView tv_Reports;

    @BindView(R.id.tv_More)
    TextView tv_More;

    /**
     * Which tab is showing: 1 orders, 2 inventory, 4 more. It starts at 1 because initiliase opens
     * the orders fragment, and OnClick compares against it so that tapping the current tab
     * rebuilds nothing.
     */
    int clickedStatus = 1;
    /**
     * These hold the tab highlighted last and, in oldimage, the plain drawable to put back on it
     * when another tab takes over. They start null or zero and are set on the first
     * setViewSelection call.
     */
    TextView oldTextView;
    ImageView oldImageView;
    int oldimage;
    private CustomProgressBar progressBar = new CustomProgressBar();
    private ValueEventListener valueEventListener;
    private DatabaseReference restaurantData;
    /**
     * Push token sent with the logout call. onCreate leaves it as an empty string when preferences
     * hold none, so the request never carries null.
     */
    String device_token = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);

        // Lays content out under the status bar and asks for dark status bar icons. Drawing system
        // bar backgrounds and clearing translucency let the transparent colour set below take
        // effect, and setStatusBarColor exists only from API 21.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= 21)
        {
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }

        device_token = "";
        if(!TextUtils.isEmpty(appPrefrence.getDeviceToken(this)))
            device_token = appPrefrence.getDeviceToken(this);

        initiliase();
    }

    private void initiliase() {

        // IS_LOGIN must be "true" before the listener is attached, because an empty snapshot leads
        // to logout only under that flag. SplashScreen reads the same flag to skip straight here
        // on the next launch.
        appPrefrence.putString("IS_LOGIN", "true");
        setFirebaseListiner();

        // The first tab is opened directly, not through OnClick, because clickedStatus already
        // equals 1 and OnClick would ignore it.
        setFragment(new OrderFragment(),false);
        setLabel();
        setViewSelection(imgvOrder, tv_Orders, R.drawable.ic_orders_black, R.drawable.ic_orders_blue);
    }

    public void setLabel()
    {
        // Prefixing "" makes the text a String, so a null lookup would display as the word null.
        tv_Orders.setText(""+appPrefrence.getLanguageString("LBL_ORDERS"));
        tv_Inventory.setText(""+appPrefrence.getLanguageString("LBL_INVENTORY"));
        tv_More.setText(""+appPrefrence.getLanguageString("LBL_MORE"));
    }

    /**
     * Each case switches only when its tab isn't already current. It then creates a fresh fragment
     * and recolours the bar, so a repeated tap on the same tab keeps the existing fragment and its
     * state.
     */
    @OnClick({R.id.llOrder, R.id.llInventory, R.id.llMore, R.id.llReports})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llOrder:
                if (clickedStatus != 1) {
                    clickedStatus = 1;
                    setFragment(new OrderFragment(), false);
                    setViewSelection(imgvOrder, tv_Orders, R.drawable.ic_orders_black, R.drawable.ic_orders_blue);
                }
                break;
            case R.id.llInventory:
                if (clickedStatus != 2) {
                    clickedStatus = 2;
                    setFragment(new InventoryFragment(), false);
                    setViewSelection(imgvInventory, tv_Inventory, R.drawable.ic_inventory_black, R.drawable.ic_inventory_blue);
                }
                break;
            case R.id.llMore:
                if (clickedStatus != 4) {
                    clickedStatus = 4;
                    setFragment(new MoreFragment(), false);
                    setViewSelection(imgvMore, tv_More, R.drawable.ic_more_black, R.drawable.ic_more_blue);
                }
                break;
        }
    }


    private void setFirebaseListiner() {

        // Listens on userdata/ followed by the user id. Firebase calls onDataChange once with the
        // current value after the listener is added, and again on every change until onDestroy
        // removes it.
        restaurantData = FirebaseDatabase.getInstance().getReference("userdata/" + appPrefrence.getUserId_2());
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("userdata", "userdata==>Init");
                UserModel mUserModel = dataSnapshot.getValue(UserModel.class);
                // No data at the path is treated as a deleted account, but only while IS_LOGIN is
                // "true".
                if (mUserModel == null) {
                    if (appPrefrence.getString("IS_LOGIN").equals("true")) {
                        Log.e("DeviceID", "DeviceIDStatus");
                        sendUserDataToUI("", "delete");
                    }
                } else {
                    // Concatenation with "" turns a null device id or status into the text "null",
                    // and a "null" status matches none of the checks in sendUserDataToUI.
                    sendUserDataToUI("" + mUserModel.getUser_deviceID(), "" + mUserModel.getStatus());
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("userdata", "userdata==>" + databaseError.getMessage());
            }
        };
        restaurantData.addValueEventListener(valueEventListener);
	}

    /**
     * Decides whether the session must end, after first closing any shared GlobalMethods dialog. A
     * non-empty device id that differs from the stored DEVICE_ID takes priority and logs out as
     * "another". Otherwise a status of pending, not_approved or delete, in any letter case, logs
     * out with that reason, and any other value leaves the user signed in. Example: an id equal to
     * DEVICE_ID with status "Pending" logs out as "pending"; the same id with status "active" does
     * nothing.
     */
    private void sendUserDataToUI(String deviceId, String userData) {
        if(GlobalMethods.dialog != null) {
            if(GlobalMethods.dialog.isShowing()) {
                GlobalMethods.dialog.dismiss();
            }
        }
        if (!TextUtils.isEmpty(deviceId) &&
                !deviceId.equals(appPrefrence.getString("DEVICE_ID"))) {
            callLogOutUser("another");
        } else if (!TextUtils.isEmpty(userData) && userData.equalsIgnoreCase("pending")) {
            callLogOutUser("pending");
        } else if (!TextUtils.isEmpty(userData) && userData.equalsIgnoreCase("not_approved")) {
            callLogOutUser("not_approved");
        } else if (!TextUtils.isEmpty(userData) && userData.equalsIgnoreCase("delete")) {
            callLogOutUser("delete");
        }
    }

    /**
     * Highlights one tab, where firstimage is its plain drawable and first its highlighted one.
     * The tab gets the primary colour and first. If the previous tab is a different one, it gets
     * the default text colour back along with the plain drawable saved in oldimage, and oldimage
     * then takes this tab's firstimage. Example: orders then inventory leaves orders showing
     * ic_orders_black and oldimage holding ic_inventory_black for the next switch.
     */
    public void setViewSelection(ImageView imgSelected, TextView tvSelected, int firstimage, int first) {

        if (oldTextView != null && oldImageView != null) {
            tvSelected.setTextColor(getResources().getColor(R.color.colorPrimary));
            imgSelected.setImageResource(first);

            // Selecting the same tab again leaves oldimage alone, so its plain drawable is still
            // known for the next switch.
            if (oldTextView != tvSelected) {
                oldTextView.setTextColor(getResources().getColor(R.color.black404852));
                oldImageView.setImageResource(oldimage);
                oldimage = firstimage;
            }
            oldTextView = tvSelected;
            oldImageView = imgSelected;
        } else {
            tvSelected.setTextColor(getResources().getColor(R.color.colorPrimary));
            imgSelected.setImageResource(first);
            oldimage = firstimage;
            oldTextView = tvSelected;
            oldImageView = imgSelected;
        }

    }


    /**
     * Logs the restaurant out on the server and marks it offline. On success it clears local
     * preferences and opens sign-in as a new, cleared task, so no earlier screen stays behind.
     * fromwhere picks the toast: not_approved and delete have their own messages, and every other
     * reason, such as another or pending, shows the plain logout message. With no connection only
     * a dialog appears and the session remains.
     */
    private void callLogOutUser(String fromwhere) {
        if (!GlobalMethods.isInternetAvailable(this))
        {
            GlobalMethods.Dialog(this,""+appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),appPrefrence.getLanguageString("LBL_OK"));
        }
        else
        {
            // The request runs on the IO scheduler and its callbacks on the main thread, so the
            // dialogs and toasts below are shown on the UI thread.
            ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
            api.callLogOutApi("restaurant",appPrefrence.getUserId_2(),device_token,appPrefrence.getString("USER_LOGINLOGID"), "offline", "",appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(DashboardActivity.this, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> value) {
                            progressBar.getDialog().dismiss();
                            // Both the HTTP code and the body's status string must be 200. An HTTP
                            // 200 with any other body status only hides the progress dialog and
                            // leaves the user signed in.
                            if (value.code() == 200) {
                                if (value.body() != null && value.body().getStatus().equalsIgnoreCase("200")) {
                                    if(fromwhere.equals("not_approved")) {
                                        Toast.makeText(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_YOUR_ACCOUNT_NOT_APPROVED"), Toast.LENGTH_SHORT).show();
                                    }
                                    else if(fromwhere.equals("delete")){
                                        Toast.makeText(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_YOUR_ACCOUNT_DELETED"), Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        Toast.makeText(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_LOGOUT_SUCCESSFULLY"), Toast.LENGTH_SHORT).show();
                                    }
                                    appPrefrence.clear();
                                    Intent intent = new Intent(DashboardActivity.this, SignInActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // A non-200 reply shows the server's error body; if reading it
                                // throws, a generic server-problem dialog is shown instead.
                                try {
                                    if (value.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(DashboardActivity.this, value.errorBody().string(),appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"),appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        // A network failure shows a message and the user stays logged in. A call
                        // that closing this screen cancelled shows none.
                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            if (!isFinishing())
                                GlobalMethods.Dialog(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"),appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * Sets the restaurant offline. When both the HTTP code and the body status are 200, it goes on
     * to callLogOutUser with the same reason, so the logout toast matches fromwhere.
     */
    private void callSetAvailabilityStatusAPI(String fromwhere) {
        if (!GlobalMethods.isInternetAvailable(this))
        {
            GlobalMethods.Dialog(this,""+appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),appPrefrence.getLanguageString("LBL_OK"));
        }
        else
        {
            ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
            api.callSetAvailabilityStatusAPI(appPrefrence.getUserId_2(), "offline",appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<AvailabilityStatus>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(DashboardActivity.this, "");
                        }

                        @Override
                        public void onNext(Response<AvailabilityStatus> value) {
                            if (value.code() == 200) {
                                if (value.body() != null && value.body().getStatus().equalsIgnoreCase("200")) {
                                    callLogOutUser(fromwhere);
                                }
                            } else {
                                try {
                                    if (value.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(DashboardActivity.this, value.errorBody().string(),appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"),appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure here only hides the progress dialog; no message appears
                            // and the user is not logged out.
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }



    @Override
    public void onBackPressed() {
        // Back first pops a fragment from the back stack, and only asks before quitting when the
        // stack is empty.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

        if (backStackEntryCount > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            DialogExit(this, "" + appPrefrence.getLanguageString("LBL_ARE_YOU_SURE_WANT_TO_EXIT_APP"), true);

        }
    }


    /**
     * Shows a yes/no dialog with Msg. Yes closes it and, when isExitApp is true, finishes every
     * activity in the task affinity and ends the process. No or the back key only closes it, since
     * the dialog is cancelable.
     */
    public void DialogExit(Context con, String Msg, boolean isExitApp) {
        final Dialog dialog = new Dialog(con);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        TextView txt_dialog_msg = dialog.findViewById(R.id.txt_dialog_msg_);
        TextView btnOk = dialog.findViewById(R.id.btnOk);
        TextView txt_dialog_cancel = dialog.findViewById(R.id.txt_dialog_cancel);
        txt_dialog_msg.setText(Msg);

        btnOk.setText(""+appPrefrence.getLanguageString("LBL_YES"));
        txt_dialog_cancel.setText(""+appPrefrence.getLanguageString("LBL_NO"));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isExitApp) {
                    finishAffinity();
                    System.exit(0);
                }
            }
        });
        txt_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Makes the dialog full width and as tall as its content, centred; the attributes are
        // written back after gravity changes.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops later Firebase changes from starting a logout on a destroyed
        // activity.
        if(restaurantData != null && valueEventListener != null)
            restaurantData.removeEventListener(valueEventListener);

        // cancelAll stops every queued and running call of the client that getClient returns, not
        // only the ones this screen started.
        NetworkManager.getClient().dispatcher().cancelAll();
    }

    /**
     * Checks on a background thread whether this app's process is in the foreground, and returns
     * the answer as the task result.
     */
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        /**
         * Returns true only if a running process has the package's name and IMPORTANCE_FOREGROUND,
         * which matches the app's main process. A null process list counts as background.
         */
        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but the flag below lets each instance of this activity start the
        // service only once.
        startLocationMonitoringService();

    }

    private void startLocationMonitoringService() {
        // Start the LocationMonitoringService once
        if (!mAlreadyStartedService ) {
            startService(new Intent(this, LocationMonitoringService.class));
            mAlreadyStartedService = true;
        }
    }

    /**
     * The flag belongs to the instance, so a recreated DashboardActivity, for example after a
     * rotation, starts the service again.
     */
    private boolean mAlreadyStartedService = false;

}
