package com.jaltafen.nightreading.view.activity.set;

import com.bumptech.glide.Glide;

/**
 * Empties Glide's disk cache, which must not happen on the main thread.
 */
class ClearImageCacheThread extends Thread {
    final CacheActivity activity;

    ClearImageCacheThread(CacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Glide.get(activity).clearDiskCache();
        // This tells the handler to hide the progress and measure both caches again.
        activity.handler.sendEmptyMessage(0);
    }
}
