package com.jaltafen.nightreading.view.fragment;

import android.content.DialogInterface;

/**
 * The shelf's delete confirmation: deletes the selected books, then closes the dialog.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final ShelfFragment fragment;

    ConfirmDeleteListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The books are deleted first, so the dialog stays up until deleteSelectedBooks returns.
        fragment.deleteSelectedBooks();
        dialog.dismiss();
    }
}
