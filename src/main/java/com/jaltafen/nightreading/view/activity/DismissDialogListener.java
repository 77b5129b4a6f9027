/*
 * Dialog button handler that just closes its dialog, whichever button it is attached to; the which
 * argument is ignored.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final BookDetailActivity activity;

    DismissDialogListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
