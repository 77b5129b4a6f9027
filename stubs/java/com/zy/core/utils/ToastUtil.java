// Stand-in for the com.zy.core utility library (not served by a registry), written from the app's calls.
package com.zy.core.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToastShort(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showResShort(Context context, int resId) {
        showToastShort(context, context.getString(resId));
    }
}
