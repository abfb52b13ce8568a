/*
 * Checks sign-in on the activity returned by the support helper, against the test server. A
 * correct password opens the dashboard, finishes the sign-in screen and stores the session fields.
 * Empty, short or missing fields are refused with language messages before any request, while a
 * wrong password gets the server's message and leaves the login value empty.
 */
package com.elrotix.fooddeliverypatner.view.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.utilis.Constants;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends TestSupport {

    @Test
    public void signInStoresTheSessionAndOpensTheDashboard() {
        SignInActivity signIn = signIn("Test@123");
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        follow(signIn, DashboardActivity.class);
        assertTrue(signIn.isFinishing());
        assertEquals("true", prefs.getString(Constants.IS_LOGIN));
        // These are the seeded account's values on the test server.
        assertEquals("RES001", prefs.getUserId_2());
        assertEquals("LOG1", prefs.getString(Constants.USER_LOGINLOGID));
        assertEquals("Spice Garden", prefs.getString(Constants.USER_NAME));
        // A device id is stored, whatever its value.
        assertFalse(prefs.getString(Constants.DEVICE_ID).isEmpty());
    }

    @Test
    public void badFieldsAreRefusedBeforeAnyCallAndAWrongPasswordByTheServer() {
        SignInActivity signIn = signIn("");
        // Counted after the first refused tap, so each later local refusal must leave it
        // unchanged.
        int requests = server.requestCount();
        assertEquals(prefs.getLanguageString("MSG_PLEASE_ENTER_PASSWORD"), message());
        ((EditText) signIn.findViewById(R.id.edtMobile)).setText("98765");
        signIn.findViewById(R.id.btnSignIn).performClick();
        assertEquals(prefs.getLanguageString("MSG_PLEASE_ENTER_VALID_PHONE_NUMBER"), message());
        ((EditText) signIn.findViewById(R.id.edtMobile)).setText("");
        signIn.findViewById(R.id.btnSignIn).performClick();
        // An empty mobile has its own message, distinct from the short-number one.
        assertEquals(prefs.getLanguageString("MSG_PLEASE_ENTER_MOBILE"), message());
        assertEquals(requests, server.requestCount());

        ((EditText) signIn.findViewById(R.id.edtMobile)).setText("9876543210");
        ((EditText) signIn.findViewById(R.id.edtPassword)).setText("Wrong@123");
        signIn.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Invalid mobile number or password", message());
        // A server refusal starts nothing and keeps the sign-in screen open.
        assertNull(shadowOf(signIn).peekNextStartedActivity());
        assertFalse(signIn.isFinishing());
        assertEquals("", prefs.getString(Constants.IS_LOGIN));
    }
}
