/*
 * Cancel button for a favorites dialog: it closes the dialog and makes no call into the activity,
 * so favorites and mode stay as they were.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;

class FavoriteCancelDialogListener implements DialogInterface.OnClickListener {
    final FavoriteActivity activity;

    FavoriteCancelDialogListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        dialog.cancel();
    }
}
