/*
 * Dialog button bound to a FavoriteActivity. The activity's work finishes before the dialog is
 * dismissed and cancelled, so the dialog stays up while the selected favorites are removed.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;

/**
 * Confirm button. Deletion runs first, then exitEditMode leaves selection mode.
 */
class FavoriteClearDialogListener implements DialogInterface.OnClickListener {
    final FavoriteActivity activity;

    FavoriteClearDialogListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.deleteSelected();
        this.activity.exitEditMode();
        dialog.dismiss();
        dialog.cancel();
    }
}
