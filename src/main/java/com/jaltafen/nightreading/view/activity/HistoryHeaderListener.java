/*
 * Passes clicks on the history screen's header to HistoryActivity, reading its editMode and
 * selectMode fields directly and calling its mode methods.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.view.view.HeaderView;

class HistoryHeaderListener implements HeaderView.HeaderClickListener {
    HistoryHeaderListener(HistoryActivity activity) {
        this.activity = activity;
    }

    private final HistoryActivity activity;

    @Override
    public void onLeftClick() {
        // Tapping the left header button toggles between select mode and normal.
        if (activity.editMode == activity.selectMode) {
            activity.exitEditMode();
        }else{
            activity.setEditMode(activity.selectMode,View.VISIBLE,"取消");
        }
    }
}
