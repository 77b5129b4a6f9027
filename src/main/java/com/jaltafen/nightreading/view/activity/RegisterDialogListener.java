/*
 * When the registration dialog's button is pressed, closes the dialog, sends the user to login
 * through NavigationHelper, then finishes the registration screen so that Back does not return to
 * it.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;

import com.jaltafen.nightreading.util.NavigationHelper;

class RegisterDialogListener implements DialogInterface.OnClickListener {
    RegisterDialogListener(RegisterActivity activity) {
        this.activity = activity;
    }

    private final RegisterActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        NavigationHelper.requireLogin(activity);
        activity.finish();
    }
}
