/*
 * Receives a decoded picture on the main looper and puts it into AboutActivity's QR code view.
 * Messages without a Bitmap, or messages that arrive while that view is unset, are ignored.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows the picture UpdateDownloadRunnable fetched in the QR code view.
 */
class AboutHandler extends Handler {
    final AboutActivity activity;

    AboutHandler(AboutActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof Bitmap && activity.ivQr != null) {
            activity.ivQr.setImageBitmap((Bitmap) msg.obj);
        }
    }
}
