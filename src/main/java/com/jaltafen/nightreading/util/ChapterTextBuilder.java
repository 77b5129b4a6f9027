package com.jaltafen.nightreading.util;

import android.content.Context;

/**
 * Prepares chapter titles and text for display: no null, no carriage returns, no blank edges.
 */
public class ChapterTextBuilder {
    public static String build(String text, Context context) {
        // A null becomes an empty string, so callers never get null.
        if (text == null) {
            return "";
        }
        // Every \r is removed, so \r\n line ends become \n. context is not used.
        return text.replace("\r", "").trim();
    }
}
