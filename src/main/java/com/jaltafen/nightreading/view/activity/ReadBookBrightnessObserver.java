/*
 * ContentObserver that reacts to system brightness setting changes, but only while the reading
 * screen's settings dialog is showing and the change was not self-made. It compares the changed
 * URI with the activity's stored brightness-mode, brightness and auto-adjust URIs. It reapplies
 * brightness through BrightnessHelper only when that URI matches the mode currently active.
 */
package com.jaltafen.nightreading.view.activity;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.jaltafen.nightreading.util.BrightnessHelper;

class ReadBookBrightnessObserver extends ContentObserver {
    final ReadBookBaseActivity activity;

    ReadBookBrightnessObserver(ReadBookBaseActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    public void onChange(boolean selfChange) {
        // The one-argument form passes a null URI. Null matches none of the stored URIs, so it
        // falls through to the log-only branch.
        onChange(selfChange, null);
    }

    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        if (!selfChange && this.activity.settingDialog.isShowing()) {
            // A change of mode alone only logs and returns; no brightness value is reapplied for
            // it.
            if (this.activity.brightnessModeUri.equals(uri)) {
                Log.d("ReadBookBaseActivity", "亮度模式改变");
                return;
            }
            if (this.activity.brightnessUri.equals(uri) && !BrightnessHelper.isAutoBrightness(this.activity)) {
                Log.d("ReadBookBaseActivity", "亮度模式为手动模式 值改变");
                BrightnessHelper.setBrightness(this.activity, BrightnessHelper.getBrightness(this.activity));
            } else if (!this.activity.autoBrightnessAdjUri.equals(uri) || !BrightnessHelper.isAutoBrightness(this.activity)) {
                Log.d("ReadBookBaseActivity", "亮度调整 其他");
            } else {
                Log.d("ReadBookBaseActivity", "亮度模式为自动模式 值改变");
                BrightnessHelper.applyAutoBrightness(this.activity);
            }
        }
    }
}
