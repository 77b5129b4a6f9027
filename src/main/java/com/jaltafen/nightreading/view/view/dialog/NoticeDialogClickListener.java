package com.jaltafen.nightreading.view.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binding listener of the notice's close icon; a tap goes to the dialog's click
 * handler.
 */
class NoticeDialogClickListener extends DebouncingOnClickListener {
    final NoticeDialog_ViewBinding binding;
    final NoticeDialog dialog;

    NoticeDialogClickListener(NoticeDialog_ViewBinding binding, NoticeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * DebouncingOnClickListener drops a click that follows another too closely, so a double tap
     * calls onViewClicked only once.
     */
    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
