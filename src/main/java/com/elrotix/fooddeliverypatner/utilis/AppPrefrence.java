package com.elrotix.fooddeliverypatner.utilis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session values and labels in two SharedPreferences files; clear() empties the session only, so
 * labels and LANGUAGE_CODE survive a logout. Absent values read as "".
 */
public class AppPrefrence {

    private final SharedPreferences preferences;
    private final SharedPreferences labels;

    private AppPrefrence(Context context) {
        preferences = context.getSharedPreferences("app_prefrence", Context.MODE_PRIVATE);
        labels = context.getSharedPreferences("app_labels", Context.MODE_PRIVATE);
    }

    public static AppPrefrence getInstance(Context context) {
        return new AppPrefrence(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getLanguageString(String key) {
        return labels.getString(key, "");
    }

    public void putLanguageString(String key, String value) {
        labels.edit().putString(key, value).apply();
    }

    /**
     * The id sign-in stored under Constants.USER_ID; the API user id and the Firebase key.
     */
    public String getUserId_2() {
        return getString(Constants.USER_ID);
    }

    /**
     * The FCM token stored under Constants.FCM_TOKEN, or "".
     */
    public String getDeviceToken(Context context) {
        return getString(Constants.FCM_TOKEN);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
