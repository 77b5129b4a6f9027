/*
 * Dialog button listener that dismisses the dialog and then finishes PwdUpdateActivity, so
 * pressing the button also leaves the password screen.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.content.DialogInterface;

class PwdUpdateDialogListener implements DialogInterface.OnClickListener {
    final PwdUpdateActivity activity;

    PwdUpdateDialogListener(PwdUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
