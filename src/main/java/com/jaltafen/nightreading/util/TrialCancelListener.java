/*
 * Dialog button listener that only dismisses, whichever button was pressed.
 */
package com.jaltafen.nightreading.util;

import android.content.DialogInterface;

public class TrialCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
