/*
 * Dialog button handler for the shelf screen: whichever button is pressed, it both dismisses and
 * cancels the dialog.
 */
package com.jaltafen.nightreading.view.fragment;

import android.content.DialogInterface;

 class DialogDismissListener implements DialogInterface.OnClickListener {
     final ShelfFragment fragment;

     DialogDismissListener(ShelfFragment fragment) {
         this.fragment = fragment;
     }

     @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        dialog.cancel();
    }
}
