/*
 * Walks the forgot-password flow opened from the sign-in screen: a mobile-number screen, an OTP
 * screen and a new-password screen, each shown in the activity's container. The activity is built
 * from the intent started after the language pick and is kept in a controller, so recreate can
 * rebuild it mid-flow. signIn is reassigned after each rebuild, and the helpers read views through
 * it. One test completes a reset and signs in with the new password, and one covers refused input,
 * a wrong OTP and the resend timer. A third taps where the sign-in button lies to check that the
 * forgot screens hold the tap.
 */
package com.elrotix.fooddeliverypatner.view.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.TestSupport;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.wedgit.CustomOtpView;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Forgot password from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends TestSupport {

    /**
     * Kept so recreate can rebuild the same activity.
     */
    private ActivityController<SignInActivity> controller;
    /**
     * Replaced after each recreate, because the old instance is destroyed by the rebuild.
     */
    private SignInActivity signIn;

    /**
     * Null once the forgot screens are gone, which the reset test checks at the end.
     */
    private Fragment shown() {
        return signIn.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void type(int id, String text) {
        ((EditText) signIn.findViewById(id)).setText(text);
    }

    private void click(int id) {
        signIn.findViewById(id).performClick();
    }

    private static void ok() {
        // Dismisses the dialog held in GlobalMethods.dialog through its txt_btn1 button, then lets
        // pending work run.
        GlobalMethods.dialog.findViewById(R.id.txt_btn1).performClick();
        waitUntil(() -> true);
    }

    /** Sign-in screen after the language, then its forgot-password link. */
    private void forgot() {
        // Uses the next intent started after the language pick to build the sign-in activity, and
        // setup takes it to the resumed state.
        controller = Robolectric.buildActivity(SignInActivity.class, shadowOf(startAndPickLanguage(0)).getNextStartedActivity()).setup();
        signIn = controller.get();
        click(R.id.tvForgotPassword);
        waitUntil(() -> shown() instanceof ForgotMobileFragment);
    }

    /** Asks for an OTP for the seeded mobile; returns the OTP screen, whose box waits for the SMS's code. */
    private ForgotPasswordFragment sendOtp() {
        ((CountryCodePicker) signIn.findViewById(R.id.ccp)).setCountryForPhoneCode(91);
        // With country code 91 set just above, the full number is +919876543210, the key sms()
        // uses to read the sent code.
        type(R.id.edtPhoneNumber, "9876543210");
        click(R.id.btnContinue);
        assertEquals(prefs.getLanguageString("MSG_OTP_SEND_SUCCESSFULLY"), message());
        ok();
        waitUntil(() -> shown() instanceof ForgotPasswordFragment);
        // The box starts empty, so the tests type the code they read through sms().
        assertEquals("", otpView().getOTP());
        return (ForgotPasswordFragment) shown();
    }

    private CustomOtpView otpView() {
        return signIn.findViewById(R.id.otpView);
    }

    private String sms() {
        return server.sentOtp("+919876543210");
    }

    /** The system builds the activity and its screens anew, as on a rotation. */
    private void recreate() {
        // Rebuilding the activity and its screens here checks that the flow keeps its screen and
        // its entered state across a configuration change.
        controller.recreate();
        signIn = controller.get();
        waitUntil(() -> true);
    }

    /** Taps where the sign-in button lies; true when nothing under the fragment reacted. */
    private boolean tapOnSignInButtonIsHeld() {
        View button = signIn.findViewById(R.id.btnSignIn);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The button's centre in window coordinates, e.g. a button at (40, 600) sized 280 by 48
        // gives (180, 624).
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View decor = signIn.getWindow().getDecorView();
        // The touches go through the decor view, so they reach whatever view lies on top at that
        // point, whereas performClick would hit the button directly.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> true);
        // A zero width would mean the button was never laid out, so the tap would prove nothing;
        // no dialog showing means nothing reacted to it.
        return button.getWidth() > 0 && !ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void resetThenTheNewPasswordSignsIn() {
        forgot();
        sendOtp();
        // The flow is recreated after the OTP is sent and again on the new-password screen, so
        // each screen must survive a rebuild.
        recreate();
        otpView().setOTP(sms());
        click(R.id.txt_restore_password);
        waitUntil(() -> shown() instanceof NewPasswordFragment);
        recreate();
        type(R.id.edtNewPassword, "New@456");
        type(R.id.edtConfirmPassword, "New@456");
        click(R.id.btnSubmit);
        assertEquals(prefs.getLanguageString("MSG_YOUR_PASSWORD_HAS_BEEN_RESET_SUCCESSFULLY"), message());
        ok();
        // Success ends the forgot flow and leaves the container empty, back on the sign-in form.
        assertNull(shown());

        type(R.id.edtMobile, "9876543210");
        type(R.id.edtPassword, "Test@123");
        click(R.id.btnSignIn);
        // The old password is now refused with the server's own text, not a language string.
        assertEquals("Invalid mobile number or password", message());
        ok();
        type(R.id.edtPassword, "New@456");
        click(R.id.btnSignIn);
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        follow(signIn, DashboardActivity.class);
    }

    @Test
    public void shortMobileWrongOtpAndWeakPasswordAreRefused() {
        forgot();
        int requests = server.requestCount();
        type(R.id.edtPhoneNumber, "98765");
        click(R.id.btnContinue);
        assertEquals(prefs.getLanguageString("MSG_PLEASE_ENTER_VALID_PHONE_NUMBER"), message());
        // The unchanged count shows the five-digit number was rejected without a request.
        assertEquals(requests, server.requestCount());
        ok();
        ForgotPasswordFragment otp = sendOtp();
        CustomOtpView otpView = otpView();
        // Picks a code sure to differ from the one sent: 4321 if the SMS carried 1234, otherwise
        // 1234.
        otpView.setOTP(sms().equals("1234") ? "4321" : "1234");
        click(R.id.txt_restore_password);
        assertEquals("Invalid OTP", message());
        ok();
        // The same OTP fragment instance stays after the failure.
        assertSame(otp, shown());

        click(R.id.txt_timer_counter);  // still counting down: no resend (no progress shown)
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> true);
        // Moving the clock 30000 ms ahead passes the countdown, so the same link now resends.
        advance(30000);
        click(R.id.txt_timer_counter);
        assertEquals(prefs.getLanguageString("MSG_OTP_SEND_SUCCESSFULLY"), message());
        ok();
        // The resend does not fill the box with the new code.
        assertNotEquals(sms(), otpView.getOTP());
        otpView.setOTP(sms());
        click(R.id.txt_restore_password);
        waitUntil(() -> shown() instanceof NewPasswordFragment);
        type(R.id.edtNewPassword, "newpass1");
        type(R.id.edtConfirmPassword, "newpass1");
        requests = server.requestCount();
        click(R.id.btnSubmit);
        // newpass1 has eight characters yet gets this message, so the check covers more than
        // length; it is refused without a request.
        assertEquals(prefs.getLanguageString("MSG_PASSWORD_SHOULD_BE_SIX_DIGIT_LONG"), message());
        assertEquals(requests, server.requestCount());
        ok();
        // Confirm is typed before the new password here, and the one-character difference gives
        // the mismatch message.
        type(R.id.edtConfirmPassword, "New@4567");
        type(R.id.edtNewPassword, "New@456");
        click(R.id.btnSubmit);
        assertEquals(prefs.getLanguageString("MSG_PASSWORD_DOES_NOT_MATCH"), message());
    }

    @Test
    public void theSignInFormCannotBeTappedThroughTheForgotScreens() {
        forgot();
        assertTrue(tapOnSignInButtonIsHeld());
        sendOtp();
        assertTrue(tapOnSignInButtonIsHeld());
    }
}
