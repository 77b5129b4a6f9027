package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.view.view.HeaderView;

/**
 * Header action of the downloads list: leaves selection mode when in it, otherwise enters it.
 */
class EditModeClickListener implements HeaderView.HeaderClickListener {
    final DownloadActivity activity;

    EditModeClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick() {
        if (this.activity.mode == this.activity.modeEdit) {
            this.activity.exitEditMode();
        } else {
            // Any mode other than modeEdit, whatever its value, leads here and switches to
            // modeEdit.
            this.activity.setMode(this.activity.modeEdit, View.VISIBLE, "取消");
        }
    }
}
