package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ForgetDialogListener implements DialogInterface.OnClickListener {
    final ForgetActivity activity;

    ForgetDialogListener(ForgetActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns to login. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
     * LoginActivity, and finish drops this screen.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
