package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;

/**
 * Confirm button of the downloads delete dialog: deletes the selected books and leaves selection
 * mode.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DownloadActivity activity;

    ConfirmDeleteListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored. The books are deleted, then selection mode ends, then the
        // dialog closes.
        this.activity.deleteSelected();
        this.activity.exitEditMode();
        dialog.dismiss();
    }
}
