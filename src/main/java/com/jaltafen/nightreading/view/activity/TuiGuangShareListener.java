/*
 * Header action listener that starts ShareListActivity from the TuiGuangActivity each time the
 * header's action button is clicked.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.Intent;

import com.jaltafen.nightreading.view.view.HeaderView;

class TuiGuangShareListener implements HeaderView.HeaderClickListener {
    final TuiGuangActivity activity;

    TuiGuangShareListener(TuiGuangActivity activity) {
        this.activity = activity;
    }

    public void onActionClick() {
        this.activity.startActivity(new Intent(this.activity, ShareListActivity.class));
    }
}
