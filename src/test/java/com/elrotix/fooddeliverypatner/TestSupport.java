package com.elrotix.fooddeliverypatner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.utilis.AppPrefrence;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliverypatner.view.LanguageSelection.LanguageSelectionActivity;
import com.elrotix.fooddeliverypatner.view.Login.SignInActivity;
import com.elrotix.fooddeliverypatner.view.SplashScreen;
import com.google.firebase.database.FirebaseDatabase;
import com.hbb20.CountryCodePicker;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stub server once, re-seeds it before each test, and drives the main looper. */
public abstract class TestSupport {
    protected StubServer server;
    protected AppPrefrence prefs;

    @Before
    public void startServer() throws Exception {
        // What earlier tests leave in static state: the shared message dialog, and ButterKnife's
        // click debounce, which a test ending right after a tap leaves switched off.
        GlobalMethods.dialog = null;
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = StubServer.start();
        server.reset();
        NetworkManager.BASE_URL = server.url();
        prefs = AppPrefrence.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, letting background calls land, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the app's own delays (e.g. the splash's 1 s) run. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that {@code from} started last, asserting its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Starts the app at its launcher and picks the language in the given row, as a user does. */
    public static Activity startAndPickLanguage(int row) {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        advance(1000);
        LanguageSelectionActivity languages = follow(splash, LanguageSelectionActivity.class);
        RecyclerView list = languages.findViewById(R.id.rvLanguage);
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(row).findViewById(R.id.llMainLanguage).performClick();
        waitUntil(() -> shadowOf(languages).peekNextStartedActivity() != null);
        return languages;
    }

    /** From a fresh start: English, then sign-in with the given password; returns the sign-in screen. */
    public static SignInActivity signIn(String password) {
        SignInActivity signIn = follow(startAndPickLanguage(0), SignInActivity.class);
        ((CountryCodePicker) signIn.findViewById(R.id.ccpSignIn)).setCountryForPhoneCode(91);
        ((EditText) signIn.findViewById(R.id.edtMobile)).setText("9876543210");
        ((EditText) signIn.findViewById(R.id.edtPassword)).setText(password);
        signIn.findViewById(R.id.btnSignIn).performClick();
        return signIn;
    }

    /** Signs in with the seeded password and opens the dashboard. */
    public static DashboardActivity dashboard() {
        SignInActivity signIn = signIn("Test@123");
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        DashboardActivity dashboard = follow(signIn, DashboardActivity.class);
        waitUntil(() -> true);
        return dashboard;
    }

    /** Waits until the dashboard shows this screen. */
    public static void waitFor(DashboardActivity d, Class<?> screen) {
        waitUntil(() -> screen.isInstance(d.getSupportFragmentManager().findFragmentById(R.id.container)));
    }

    /** True when a visible TextView under the root shows exactly this text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString()))
            return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The text of the message dialog (GlobalMethods.Dialog / errorResponseMsg) while it shows and no dialog shown
     * after it (such as the progress of a call still running) shows over it; else null.
     */
    public static String shownMessage() {
        Dialog dialog = GlobalMethods.dialog, latest = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || latest != dialog && latest.isShowing()) return null;
        return ((TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString();
    }

    /** Points the app at a port where nothing listens, so its calls fail as with no connection. */
    public static void unreachable() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            NetworkManager.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/api/";
        }
    }

    /** How many of the value listeners that this class declares the Firebase stand-in holds. */
    public static int listeners(Class<?> owner) throws Exception {
        Field registrations = FirebaseDatabase.class.getDeclaredField("registrations");
        registrations.setAccessible(true);
        int count = 0;
        for (Object registration : (List<?>) registrations.get(FirebaseDatabase.getInstance())) {
            Field listener = registration.getClass().getDeclaredField("listener");
            listener.setAccessible(true);
            if (listener.get(registration).getClass().getEnclosingClass() == owner) count++;
        }
        return count;
    }

    /** Waits for the message dialog itself (not the progress one) and returns its text. */
    public static String message() {
        waitUntil(() -> shownMessage() != null);
        return shownMessage();
    }
}
