/*
 * Splash-screen runnable that branches on the R.string.index resource. If the value is "1", it
 * stores IS_SEXY_CONFIG as "2", hides the countdown and shows the close control. For any other
 * value, it asks the presenter to load the ad_picture_url ad and stores "1".
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.util.PreferenceHelper;
import com.jaltafen.nightreading_pure6.R;

class SplashAdRunnable implements Runnable {
    final SplashActivity activity;

    SplashAdRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if ("1".equals(this.activity.getString(R.string.index))) {
            PreferenceHelper.getInstance().putString("IS_SEXY_CONFIG", "2");
            this.activity.tvCountTime.setVisibility(View.GONE);
            this.activity.flClose.setVisibility(View.VISIBLE);
        } else {
            this.activity.listPresenter.loadAd("ad_picture_url");
            PreferenceHelper.getInstance().putString("IS_SEXY_CONFIG", "1");
        }
    }
}
