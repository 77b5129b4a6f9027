/*
 * Receives book-detail results: a count, detail lists, books liked too, and the shelf-add outcome.
 * Some arrive typed; the rest arrive as Object, which the implementer must cast.
 */
package com.jaltafen.nightreading.callback;

import com.jaltafen.nightreading.bean.book.BookDetail;

import java.util.List;

public interface BookDetailCallback extends BaseCallback {
    void showCount(Integer count);

    void showBookDetails(List<BookDetail> details);

    void showLikeBooks(List<BookDetail> result);

    void showBookForUser(Object result);

    void onAddedToShelf(Object result);

    /**
     * A guest's book detail, as untyped data.
     */
    void showBookForGuest(Object result);
}
