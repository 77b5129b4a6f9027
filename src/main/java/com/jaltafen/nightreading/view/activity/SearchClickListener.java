/*
 * Sends any click on its view to SearchActivity's clickHandler.handleClick, whichever view was
 * clicked.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickHandler.handleClick();
    }
}
