/*
 * Closes the dialog when a button is pressed and does nothing else; it calls both dismiss and
 * cancel.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;

class HistoryDialogListener implements DialogInterface.OnClickListener {
    HistoryDialogListener(HistoryActivity activity) {
        this.activity = activity;
    }

    private final HistoryActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        dialog.cancel();
    }
}
