/*
 * Checks three things about the splash screen. The package's launch intent resolves to it, it
 * finishes on its own and starts the main screen, and tapping close starts the main screen at
 * once. After a close, no second start comes when the timed one would have run.
 */
package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading_pure6.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTest {

    @Test
    public void launchShowsSplashThenMainScreen() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        // waitUntil runs the looper until the splash's own delay passes and it finishes.
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeGoesOnAtOnceAndOnlyOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.fl_close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Advancing the main looper four seconds lets any pending timed start run; none may, since
        // the close tap already moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
