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
import android.widget.TextView;

import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.utilis.AppPrefrence;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stub server once, re-seeds it before each test, and drives the main looper. */
public abstract class TestSupport {
    protected StubServer server;
    protected AppPrefrence prefs;

    @Before
    public void startServer() {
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

    /** The language selection, picked as a user does, leaves the labels of the first language stored. */
    public void pickLanguage(String code) {
        prefs.putLanguageString("LANGUAGE_CODE", code);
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

    /** The message of the dialog shown last through GlobalMethods.Dialog / errorResponseMsg. */
    public static String lastDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return ((TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString();
    }
}
