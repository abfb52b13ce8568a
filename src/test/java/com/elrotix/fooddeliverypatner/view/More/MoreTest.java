/*
 * Exercises the More tab: the profile and availability switch, the language dialog and a language
 * change that reaches the stub server, each row's screen with Back in between, and a logout that
 * is confirmed first and leaves a restart on language selection. more() and profileShown() are
 * public and static, so other More screen tests start from the same signed-in state. Every return
 * to More is followed by profileShown(), so the next tap happens only after the profile answer is
 * bound.
 */
package com.elrotix.fooddeliverypatner.view.More;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.view.LanguageSelection.LanguageSelectionActivity;
import com.elrotix.fooddeliverypatner.view.Login.SignInActivity;
import com.elrotix.fooddeliverypatner.view.More.PastOrder.PastOrderFragment;
import com.elrotix.fooddeliverypatner.view.SplashScreen;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The More tab. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest extends TestSupport {

    /** Signed in, on the More tab with the profile shown. */
    public static DashboardActivity more() {
        // Begins at the dashboard and switches to the More tab; the profile wait is what makes the
        // returned activity ready for taps.
        DashboardActivity d = dashboard();
        d.findViewById(R.id.llMore).performClick();
        profileShown(d);
        return d;
    }

    /** Waits for the More screen's profile (its handler would fail on views unbound by leaving early). */
    public static void profileShown(DashboardActivity d) {
        // The restaurant name inside the container is the sign that the profile answer has been
        // bound to the screen.
        waitUntil(() -> shows(d.findViewById(R.id.container), "Spice Garden"));
    }

    @Test
    public void moreShowsProfileOpensItsScreensAndChangesLanguage() throws Exception {
        DashboardActivity d = more();
        assertTrue(shows(d.findViewById(R.id.container), "12 MG Road, Bengaluru"));
        // The availability switch reflects the profile just loaded.
        assertTrue(((SwitchCompat) d.findViewById(R.id.tb_offline)).isChecked());
        // The server's languages, the current one marked. Opened before any Back: More shown again
        // keeps its earlier list until its new call's answer replaces it (unmarked).
        waitUntil(() -> {
            // The tap is repeated inside the wait, so a tap that opens no dialog yet is simply
            // tried again; the loop ends once the latest dialog holds the language list.
            d.findViewById(R.id.llLanguage).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.rvLanguage) != null;
        });
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvLanguage);
        // Two rows are expected: row 0 is the current language and shows the check mark, row 1 is
        // the one picked next.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivLanguageCheck).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.ivLanguageCheck).getVisibility());
        list.getChildAt(1).performClick();
        // The wait keys on the AR prefix that the Arabic labels carry, which shows the screen has
        // been relabelled.
        waitUntil(() -> ((TextView) d.findViewById(R.id.tvLanguage)).getText().toString().startsWith("AR "));
        assertEquals("ar", prefs.getLanguageString("LANGUAGE_CODE"));
        assertEquals("Arabic", ((TextView) d.findViewById(R.id.tvSelectedLanguage)).getText().toString());
        assertEquals("AR Orders", ((TextView) d.findViewById(R.id.tv_Orders)).getText().toString());
        // The stub server keeps the restaurant record in a private field, read by reflection so
        // the test can see the language the app sent; that update may land after the labels
        // change, hence the wait.
        Field field = StubServer.class.getDeclaredField("restaurant");
        field.setAccessible(true);
        JsonObject restaurant = (JsonObject) field.get(server);
        waitUntil(() -> restaurant.get("language").getAsString().equals("ar"));

        // rows and screens are parallel arrays: a tap on rows[i] must open screens[i].
        int[] rows = {R.id.llPreparationTime, R.id.llAccountSettings, R.id.llPastOrders, R.id.llContactUs};
        Class<?>[] screens = {PreparationTimeFragment.class, AccountSettingFragment.class, PastOrderFragment.class, ContactUsFragment.class};
        for (int i = 0; i < rows.length; i++) {
            d.findViewById(rows[i]).performClick();
            waitFor(d, screens[i]);
            // Back returns to More, which loads its profile again, so the next row is tapped only
            // after profileShown.
            d.onBackPressed();
            profileShown(d);
        }
    }

    @Test
    public void logoutAsksFirstThenEndsTheSession() {
        DashboardActivity d = more();
        d.findViewById(R.id.llLogout).performClick();
        // The confirmation is the latest dialog shown, and its second message line holds the
        // question.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(prefs.getLanguageString("LBL_ARE_YOU_SURE_WANT_LOGOUT"),
                ((TextView) ask.findViewById(R.id.txt_dialog_msg2)).getText().toString());
        // Cancelling must close the dialog and leave the stored login flag untouched.
        ask.findViewById(R.id.txt_cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals("true", prefs.getString("IS_LOGIN"));

        // Lets the main looper run once, so the cancel tap is settled before the logout row is
        // tapped again.
        waitUntil(() -> true);
        d.findViewById(R.id.llLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn1).performClick();
        // The sign-in screen starts only after the logout answer arrives; peek leaves the intent
        // in place for the next line to take.
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertEquals(prefs.getLanguageString("MSG_LOGOUT_SUCCESSFULLY"), ShadowToast.getTextOfLatestToast());
        // Logout clears the login flag and the log id to empty strings.
        assertEquals("", prefs.getString("IS_LOGIN"));
        assertEquals("", prefs.getString("USER_LOGINLOGID"));

        // A restart now opens language selection.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash screen moves on only after time passes; with the login cleared, it must then
        // open language selection.
        advance(1000);
        follow(splash, LanguageSelectionActivity.class);
    }
}
