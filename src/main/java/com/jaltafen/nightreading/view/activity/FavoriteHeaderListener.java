package com.jaltafen.nightreading.view.activity;

import com.jaltafen.nightreading.view.view.HeaderView;

/**
 * Header action button. In mode 1 it leaves selection mode through exitEditMode; otherwise it
 * switches to mode 1 with a cancel label.
 */
class FavoriteHeaderListener implements HeaderView.HeaderClickListener {
    final FavoriteActivity activity;

    FavoriteHeaderListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onActionClick() {
        if (this.activity.mode == 1) {
            this.activity.exitEditMode();
        } else {
            this.activity.setMode(1, 0, "取消");
        }
    }
}
