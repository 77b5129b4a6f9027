package com.jaltafen.nightreading;

import android.os.Environment;

import java.io.File;

/**
 * Folders the app stores books in, and the values of the web page's header extra.
 */
public class AppConstants {
    /**
     * Built once when the class loads, from the shared storage root; every folder under it ends
     * with a separator, so names can be added straight on.
     */
    private static final String APP_DIR = Environment.getExternalStorageDirectory() + File.separator + "NightReading" + File.separator;

    /** Whole downloaded books; a book is BOOK_DIR + "BOOK_ID" + id. */
    public static final String BOOK_DIR = APP_DIR + "book" + File.separator;

    /** Chapters fetched while reading online, one folder per book. */
    public static final String BOOK_CACHE_DIR = APP_DIR + "cache" + File.separator;

    public static final String HEAD_VISIBLE = "HEAD_VISIBLE";
    public static final String HEAD_HIDDEN = "HEAD_HIDDEN";
}
