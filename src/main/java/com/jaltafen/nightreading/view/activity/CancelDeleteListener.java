package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the downloads delete dialog. It closes the dialog without deleting anything.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DownloadActivity activity;

    CancelDeleteListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whichever button is routed here, the dialog only closes and the downloads stay as they
        // are.
        dialog.dismiss();
    }
}
