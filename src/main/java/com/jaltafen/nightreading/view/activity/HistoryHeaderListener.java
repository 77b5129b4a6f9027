package com.jaltafen.nightreading.view.activity;

import com.jaltafen.nightreading.view.view.HeaderView;

class HistoryHeaderListener implements HeaderView.HeaderClickListener {
    HistoryHeaderListener(HistoryActivity activity) {
        this.activity = activity;
    }

    private final HistoryActivity activity;

    @Override
    public void onLeftClick() {
        // Mode 1 means editing; tapping the left header button toggles between editing and normal.
        if (activity.editMode == 1) {
            activity.exitEditMode();
        }else{
            activity.setEditMode(1,0,"取消");
        }
    }
}
