/*
 * Hides the soft keyboard through the system InputMethodManager, asking once for each view's
 * window.
 */
package com.jaltafen.nightreading.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class KeyboardUtil {
    /** Hides the soft keyboard that any of these views opened. */
    public static void hideSoftInput(Context context, List<View> views) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : views) {
            // Flag 0 hides the keyboard even when the user opened it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
