/*
 * Cancel button of ModifyActivity's confirmation dialog. It only closes the dialog, so nothing is
 * sent to the server.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.content.DialogInterface;

/**
 * Leaves the field as it was.
 */
class ModifyCancelListener implements DialogInterface.OnClickListener {
    final ModifyActivity activity;

    ModifyCancelListener(ModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
