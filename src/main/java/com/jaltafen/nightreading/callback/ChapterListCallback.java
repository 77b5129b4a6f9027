/*
 * Receives a book's chapter list as ChapterBean2 items, on top of BaseCallback.
 */
package com.jaltafen.nightreading.callback;

import com.jaltafen.nightreading.bean.book.ChapterBean2;

import java.util.List;

public interface ChapterListCallback extends BaseCallback {
    void showChapters(List<ChapterBean2> chapters);
}
