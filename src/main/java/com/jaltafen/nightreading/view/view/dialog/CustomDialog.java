package com.jaltafen.nightreading.view.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog drawn with the given theme (CustomDialogStyle: no title, transparent window, dimmed
 * background); the content view draws its own box.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        // Nothing beyond the theme is set here.
        super(context, themeResId);
    }
}
