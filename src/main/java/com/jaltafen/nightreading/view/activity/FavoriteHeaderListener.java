package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.view.view.HeaderView;

/**
 * Header action button. In selection mode it leaves it through exitEditMode; otherwise it switches
 * to selection mode with a cancel label.
 */
class FavoriteHeaderListener implements HeaderView.HeaderClickListener {
    final FavoriteActivity activity;

    FavoriteHeaderListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onActionClick() {
        if (this.activity.mode == this.activity.modeEdit) {
            this.activity.exitEditMode();
        } else {
            this.activity.setMode(this.activity.modeEdit, View.VISIBLE, "取消");
        }
    }
}
