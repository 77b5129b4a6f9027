// Stand-in for the com.zy.core utility library (not served by a registry), written from the app's calls.
package com.zy.core.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class CleanLeakUtils {
    /**
     * Clears the input method manager's view fields that still point into the finishing context.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof android.view.View && ((android.view.View) view).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // The field is not there on this Android version.
            }
        }
    }
}
