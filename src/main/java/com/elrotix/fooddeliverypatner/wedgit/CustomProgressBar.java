package com.elrotix.fooddeliverypatner.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One shared progress dialog for the whole app: show() replaces it, getDialog() is never null and
 * its dismiss() may be called any number of times.
 */
public class CustomProgressBar {

    private static Dialog dialog;

    /**
     * Gives getDialog() an unshown dialog before the first show (BaseActivity calls it).
     */
    public static void init(Context applicationContext) {
        if (dialog == null)
            dialog = new Dialog(applicationContext);
    }

    public static Dialog show(Context context, String title) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static Dialog getDialog() {
        return dialog;
    }
}
