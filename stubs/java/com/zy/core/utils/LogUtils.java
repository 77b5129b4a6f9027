// Stand-in for the com.zy.core utility library (not served by a registry), written from the app's calls.
package com.zy.core.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String message) {
        Log.e("NightReading", message);
    }
}
