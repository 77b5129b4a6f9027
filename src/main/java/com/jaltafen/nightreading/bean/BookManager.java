/*
 * Builds cache paths by plain concatenation. A bookId "42" gives BOOK_CACHE_DIR + "42", and a
 * chapter counts as cached when a file named by its exact title exists in that folder.
 */
package com.jaltafen.nightreading.bean;

import com.jaltafen.nightreading.AppConstants;

import java.io.File;

/**
 * Where the chapters read online are cached: BOOK_CACHE_DIR/bookId/chapterTitle.
 */
public class BookManager {
    public static String getChapterDir(String bookId) {
        return AppConstants.BOOK_CACHE_DIR + bookId;
    }

    public static boolean isChapterCached(String bookId, String chapterTitle) {
        return new File(getChapterDir(bookId), chapterTitle).exists();
    }
}
