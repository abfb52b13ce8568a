/*
 * Follows up to ten screen hops. Each round advances fake time and lets background calls finish;
 * if the current activity asked to start another, the round builds that one with the same intent
 * and makes it current. Rounds with no new activity still run, so a screen that navigates late is
 * still followed. The last activity's window is then drawn into a bitmap, and its visible texts
 * are written depth-first after its class name.
 */
package com.elrotix.fooddeliverypatner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotix.fooddeliverypatner.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The README's start command (not part of the test run): starts the stub server, launches the
 * manifest's launcher SplashScreen, runs the main looper while the app routes itself from screen
 * to screen, then saves target/screen.png and target/screen.txt (the texts shown).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends TestSupport {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        for (int i = 0; i < 10; i++) {
            // One second of fake time covers the splash delay. The idle pass and one real second
            // then let stub-server replies reach the main thread, and the extra 100 ms runs
            // whatever those replies posted.
            advance(1000);
            // A condition that already holds makes waitUntil idle the looper once and return.
            waitUntil(() -> true);
            Thread.sleep(1000);
            advance(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) continue;
            // The class comes from the intent's component name, and passing the intent keeps its
            // extras for the new screen.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/screen.txt")) {
            out.println(activity.getClass().getSimpleName());
            texts(decor, out);
        }
        System.out.println("Saved target/screen.png and target/screen.txt (" + activity.getClass().getSimpleName() + ")");
    }

    private static void texts(View view, PrintWriter out) {
        // EditText extends TextView, so typed input is written too, while hidden and empty views
        // are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }
}
