/*
 * Opening screen that waits one second and then routes. If the stored IS_LOGIN flag is "true" it
 * opens the dashboard, otherwise language selection. finishAffinity then closes the splash and any
 * activity below it in the task. manageNavigation applies the same rule at once, with no delay.
 */
package com.elrotix.fooddeliverypatner.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elrotix.fooddeliverypatner.BaseActivity;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.view.LanguageSelection.LanguageSelectionActivity;

public class SplashScreen extends BaseActivity {
    Animation animRotation;
    ImageView imgCircleLogo;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        initiliase();
    }

    private void initiliase() {
        imgCircleLogo =  findViewById(R.id.imgCircleLogo);

        // The Handler field binds to the looper of the thread that builds the activity, the main
        // thread, so the routing runs on the UI thread after 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (appPrefrence.getString("IS_LOGIN").equals("true")) {
                    startActivity(new Intent(SplashScreen.this, DashboardActivity.class));
                    finishAffinity();
                } else {
                    startActivity(new Intent(SplashScreen.this, LanguageSelectionActivity.class));
                    finishAffinity();
                }
            }
        }, 1000);

    }

    // Leaving within the second drops the routing, so nothing opens after Back.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }


    public void manageNavigation() {
        if (appPrefrence.getString("IS_LOGIN").equals("true")) {
            startActivity(new Intent(SplashScreen.this, DashboardActivity.class));
            finishAffinity();
        } else {
            startActivity(new Intent(SplashScreen.this, LanguageSelectionActivity.class));
            finishAffinity();
        }
    }
}
