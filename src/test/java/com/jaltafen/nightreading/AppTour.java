/*
 * Walks the app from launch and writes, for each screen, a PNG of the window's decor view and a
 * text file listing its visible texts. SplashActivity is built with the launcher intent taken from
 * the package manager. Once the splash has asked for another screen or is finishing, MainActivity
 * is built directly and its three tabs are selected in turn. save draws the root view into an
 * ARGB_8888 bitmap, and dump walks the view tree depth first. Network calls are answered by the
 * StubServer that AppTest starts before each test.
 */
package com.jaltafen.nightreading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltafen.nightreading.view.activity.MainActivity;
import com.jaltafen.nightreading.view.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the app from its launcher intent with the server stand-in up, goes from the
 * splash to the main screen and through its tabs, and leaves a screenshot and a text dump of each
 * screen in target/screens. Run it with the README's start command; it is not part of the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour extends AppTest {

    @Test
    public void tour() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        save(splash, "1-splash");

        // The intent the splash asked for is taken off the queue but not used; MainActivity is
        // built fresh instead.
        waitUntil(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] tabs = {"2-store", "3-shelf", "4-mine"};
        for (int i = 0; i < tabs.length; i++) {
            // Each waitUntil(() -> true) runs the main looper once for 20 ms. The real sleep
            // between the two runs gives background work time to finish, and the second run
            // delivers its results before the screenshot is taken.
            main.selectTab(i);
            waitUntil(() -> true);
            Thread.sleep(500);
            waitUntil(() -> true);
            save(main, tabs[i]);
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // The root must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first line names the activity class, followed by one line for each visible,
        // non-empty TextView in tree order.
        try (PrintWriter text = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            text.println(activity.getClass().getSimpleName());
            dump(root, text);
        }
    }

    private static void dump(View view, PrintWriter text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, even if its
        // children are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
