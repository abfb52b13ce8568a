package com.elrotix.fooddeliverypatner.utilis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.elrotix.fooddeliverypatner.R;

import org.json.JSONObject;

/**
 * Shared helpers: network check, the one-button message dialog, error bodies, keyboard and dates.
 */
public class GlobalMethods {

    /** The last message dialog shown. */
    public static Dialog dialog;
    /** Called once by the OK of the last message dialog; set it right after Dialog(). */
    public static DialogListner listner;

    public interface DialogListner {
        void setOkClick();
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows msg with one OK button; OK closes the dialog, then calls listner if one was set.
     */
    public static void Dialog(Context context, String msg, String okLabel) {
        listner = null;
        final Dialog messageDialog = new Dialog(context);
        dialog = messageDialog;
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setContentView(R.layout.dialog_common_message);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageDialog.setCancelable(false);
        TextView txt_dialog_msg = messageDialog.findViewById(R.id.txt_dialog_msg);
        TextView txt_dialog_msg2 = messageDialog.findViewById(R.id.txt_dialog_msg2);
        TextView txt_cancel = messageDialog.findViewById(R.id.txt_cancel);
        TextView txt_btn1 = messageDialog.findViewById(R.id.txt_btn1);
        txt_dialog_msg.setText(msg);
        txt_dialog_msg2.setVisibility(View.GONE);
        txt_cancel.setVisibility(View.GONE);
        // Before any labels are loaded the OK label is "", so the button falls back to "OK".
        txt_btn1.setText(TextUtils.isEmpty(okLabel) ? "OK" : okLabel);
        txt_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                DialogListner okListner = listner;
                listner = null;
                if (okListner != null)
                    okListner.setOkClick();
            }
        });

        Window window = messageDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        messageDialog.show();
    }

    /**
     * Shows the "message" of a JSON error body, or the text itself when it is not such JSON.
     */
    public static void errorResponseMsg(Context context, String errorBody, String okLabel) {
        String msg = errorBody;
        try {
            msg = new JSONObject(errorBody).getString("message");
        } catch (Exception e) {
            // Not a JSON body with a message: the raw text is shown.
        }
        Dialog(context, msg, okLabel);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null)
            view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Re-formats date from inputFormat to outputFormat; "" when it does not parse.
     */
    public static String changeDateFormat(String date, String inputFormat, String outputFormat) {
        return DateTimeHelper.parse(date, inputFormat, outputFormat);
    }
}
