/*
 * Robolectric tests of the first screens, checked against the stub server. They look at which
 * activity starts next, what ends up in the stored language strings, and whether the language list
 * gets requested at all. Each test works through the prefs, server and timing helpers it inherits
 * from TestSupport.
 */
package com.elrotix.fooddeliverypatner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.view.LanguageSelection.LanguageSelectionActivity;
import com.elrotix.fooddeliverypatner.view.Login.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash routing and language selection. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestSupport {

    @Test
    public void freshStartPicksALanguageAndOpensSignInWithItsLabels() {
        // Index 1 of the language list has to be the Arabic entry, as the code and title
        // assertions below expect.
        Activity languages = startAndPickLanguage(1);
        SignInActivity signIn = follow(languages, SignInActivity.class);
        assertEquals("ar", prefs.getLanguageString("LANGUAGE_CODE"));
        assertEquals("Arabic", prefs.getLanguageString("LANGUAGE_TITLE"));
        // The sign-in screen must show the forgot-password label that was stored for the picked
        // language.
        assertTrue(shows(signIn.getWindow().getDecorView(), prefs.getLanguageString("LBL_FORGOT_PASSWORD")));
        // The "AR " prefix ties the stored label to the Arabic label set.
        assertTrue(prefs.getLanguageString("LBL_FORGOT_PASSWORD").startsWith("AR "));
    }

    @Test
    public void splashOpensTheDashboardWhenSignedIn() {
        // The flag is stored as the string "true" and set before the splash is built.
        prefs.putString("IS_LOGIN", "true");
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances the clock by 1000 before reading which activity the splash started.
        advance(1000);
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheListIsNotAskedFor() {
        // A full start first stores the label strings, so the offline message can be looked up
        // below.
        follow(startAndPickLanguage(0), SignInActivity.class);
        // This count is the baseline: going offline must add no requests to it.
        int requests = server.requestCount();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device looks offline to the activity built next.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        advance(500);
        // Zero children means no language rows were bound.
        assertEquals(0, ((RecyclerView) languages.findViewById(R.id.rvLanguage)).getChildCount());
        assertEquals(prefs.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), message());
        assertEquals(requests, server.requestCount());
    }

    @Test
    public void aFailedListCallIsShownAndOkAsksAgain() throws Exception {
        unreachable();
        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        assertFalse(message().isEmpty());
        // Points the API back at the stub server before OK, so the retried call can succeed.
        NetworkManager.BASE_URL = server.url();
        GlobalMethods.dialog.findViewById(R.id.txt_btn1).performClick();
        RecyclerView list = languages.findViewById(R.id.rvLanguage);
        // The retry is asynchronous, so the test waits for the two rows instead of asserting at
        // once.
        waitUntil(() -> list.getChildCount() == 2);
    }
}
