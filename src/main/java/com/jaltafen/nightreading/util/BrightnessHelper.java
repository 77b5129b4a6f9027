package com.jaltafen.nightreading.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Reads the system brightness and applies a brightness (0-255) to the reading window only.
 */
public class BrightnessHelper {
    public static boolean isAutoBrightness(Activity activity) {
        // A missing setting counts as manual, so the method then returns false.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static int getBrightness(Activity activity) {
        // The fallback 125 is used only when the setting can't be read.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /** context is the reading activity. */
    public static void setBrightness(Context context, int brightness) {
        // The value is clamped to 1-255, then scaled to the window's 0-1 range. 128 gives about
        // 0.50, 300 gives 1.0, and 0 or less gives 1/255. A context that isn't an Activity makes
        // the cast throw.
        setWindowBrightness((Activity) context, Math.max(1, Math.min(255, brightness)) / 255f);
    }

    /** Lets the system's automatic brightness drive the window again. */
    public static void applyAutoBrightness(Activity activity) {
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setWindowBrightness(Activity activity, float value) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Only this window's brightness changes; the system setting stays as it was.
        params.screenBrightness = value;
        activity.getWindow().setAttributes(params);
    }
}
