/*
 * The system properties app.qualifiers, app.seconds and app.screenshot set the screen
 * configuration, the run length and the PNG path; each has a default. The run is bounded by
 * wall-clock time rather than looper time.
 */
package com.obvador.framework.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app: launches the manifest's LAUNCHER activity with the real
 * Application, runs the main looper for app.seconds, follows the activities it starts, then prints
 * the visible texts of the front window (HostApp: the real App with the replacement server) and writes target/screenshots/app.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Set before the activity is built so its resources resolve for this screen; the default
        // is a 411x891 dp screen at xhdpi.
        RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers", "w411dp-h891dp-xhdpi"));
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // With the default app.seconds of 3, the loop runs until 3000 ms of real time have passed.
        long end = System.currentTimeMillis() + Long.getLong("app.seconds", 3) * 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            looper.idleFor(Duration.ofMillis(50));
            // Only the activity most recently built is asked, and each call takes the next queued
            // start; an intent without a component (an implicit one) is skipped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("[app] start " + next.getComponent().getClassName());
                // The previous activity is not finished; only the newest one is printed and drawn.
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("[app] showing " + activity.getClass().getName());
        print(root, 0);
        // createBitmap rejects a zero width or height, which a view that was never laid out
        // reports, so both are at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.screenshot", "target/screenshots/app.png"));
        out.getParentFile().mkdirs();
        try (FileOutputStream s = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        System.out.println("[app] screenshot " + out.getPath());
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree; each level of depth
     * adds two spaces of indent.
     */
    private static void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("[app] " + "  ".repeat(depth) + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }
}
