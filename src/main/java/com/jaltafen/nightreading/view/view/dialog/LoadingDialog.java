package com.jaltafen.nightreading.view.view.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import com.jaltafen.nightreading_pure6.R;

/**
 * A spinner shown while a request runs; the back key and outside touches do not close it.
 */
public class LoadingDialog extends CustomDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        setContentView(new ProgressBar(context));
        // The back key can't close it, so whoever shows it must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
