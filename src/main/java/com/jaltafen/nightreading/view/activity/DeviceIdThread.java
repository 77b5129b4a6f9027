package com.jaltafen.nightreading.view.activity;

import android.provider.Settings;

/**
 * Reads the device id off the main thread and hands it to the login screen, which sends it with
 * the login.
 */
class DeviceIdThread extends Thread {
    final LoginActivity activity;

    DeviceIdThread(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // deviceId holds the id only after run finishes; code that reads it sooner sees the
        // earlier value.
        activity.deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
