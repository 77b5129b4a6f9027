package com.jaltafen.nightreading.view.activity.set;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Told by a clearing thread that it is done: hides the progress and measures the caches again.
 */
class CacheHandler extends Handler {
    final CacheActivity activity;

    CacheHandler(CacheActivity activity) {
        // This runs on the main thread, because the clearing threads cannot touch views.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A clear can finish after the screen closed or was unbound, and then nothing is updated.
        if (activity.isFinishing() || activity.tvCacheImg == null) {
            return;
        }
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.updateImageCacheSize();
        activity.updateBookCacheSize();
    }
}
