/*
 * Hides the soft keyboard by asking the input method service to drop input for the focused view's
 * window; with no focused view nothing happens.
 */
package com.jaltafen.nightreading.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /** Hides the soft keyboard of the activity's focused view. */
    public static void hide(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
