/*
 * Runs on its own thread and removes every file and folder inside the book cache folder, depth
 * first. It then signals the activity's handler so the main thread can update the screen.
 */
package com.jaltafen.nightreading.view.activity.set;

import com.jaltafen.nightreading.AppConstants;

import java.io.File;

/**
 * Deletes everything under the book cache folder (chapters fetched while reading online).
 */
class ClearBookCacheThread extends Thread {
    final CacheActivity activity;

    ClearBookCacheThread(CacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File[] children = new File(AppConstants.BOOK_CACHE_DIR).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        activity.handler.sendEmptyMessage(0);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because File.delete removes a folder only once it is empty. A failed
        // delete is ignored.
        file.delete();
    }
}
