package com.jaltafen.nightreading.mvp.presenter;

import android.content.Context;

import com.jaltafen.nightreading.callback.BaseView;
import com.jaltafen.nightreading.callback.BookDetailCallback;
import com.jaltafen.nightreading.callback.ChapterListCallback;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.callback.ShelfInfoCallback;

/**
 * The book requests of BookApi: details, chapters, label lists, "also like" lists and the shelf.
 */
public class PagedPresenter<V extends BaseView> extends BasePresenter<V> {

    public PagedPresenter(Context context, V view) {
        super(context, view);
    }

    /** The detail screen takes a signed-in user's book in onPutOnShelf. */
    public void getBookDetail(long bookId, long userId) {
        request(bookApi().getBookDetailForUser(bookId, userId), data -> ((BookDetailCallback) view).onPutOnShelf(data));
    }

    /** The detail screen takes a guest's book in onRequestFailed. */
    public void getBookDetailForGuest(long bookId) {
        request(bookApi().getOneBook(bookId), data -> ((BookDetailCallback) view).onRequestFailed(data));
    }

    public void getChapters(long bookId) {
        request(bookApi().getBookChapterCounts(bookId), data -> ((BookDetailCallback) view).showCount(data));
    }

    /** On the detail screen onDeleteFromShelf marks the book as added. */
    public void addToShelf(long userId, long bookId) {
        request(bookApi().putOnMyShelf(userId, bookId), data -> ((BookDetailCallback) view).onDeleteFromShelf(data));
    }

    /** On the detail screen onShelfFailed marks the book as removed. */
    public void deleteFromShelf(long userId, String bookIds) {
        request(bookApi().deleteMyShelf(userId, bookIds), data -> ((ShelfInfoCallback) view).onShelfFailed(data));
    }

    public void getLikeBooks(long bookId, long dict_id_1, long dict_id_2, String book_name_author, int is_sexy,
                             int is_featured, int is_man, int is_woman, int is_day_update, int is_vip,
                             int is_up_already, int is_hot, int is_finished, String order_by, int pageSize, int pageNo) {
        request(bookApi().getLikeBookTooList(bookId, dict_id_1, dict_id_2, book_name_author, is_sexy, is_featured, is_man,
                is_woman, is_day_update, is_vip, is_up_already, is_hot, is_finished, order_by, pageSize, pageNo),
                data -> ((BookDetailCallback) view).showLikeBooks(data));
    }

    public void getMoreLikeBooks(long bookId, long dict_id_1, long dict_id_2, String book_name_author, int is_sexy,
                                 int is_featured, int is_man, int is_woman, int is_day_update, int is_vip,
                                 int is_up_already, int is_hot, int is_finished, String order_by, int pageSize, int pageNo) {
        request(bookApi().getLikeBookTooList(bookId, dict_id_1, dict_id_2, book_name_author, is_sexy, is_featured, is_man,
                is_woman, is_day_update, is_vip, is_up_already, is_hot, is_finished, order_by, pageSize, pageNo),
                data -> ((BookDetailCallback) view).showBookDetails(data));
    }

    public void loadLabelBooks(long labelId, int pageSize, int pageNo) {
        request(bookApi().getBooksByShowLabel(labelId, pageSize, pageNo), data -> ((OnUpdateCallback) view).onInit(data));
    }

    public void loadMoreLabelBooks(long labelId, int pageSize, int pageNo) {
        request(bookApi().getBooksByShowLabel(labelId, pageSize, pageNo), data -> ((OnUpdateCallback) view).onLoaded(data));
    }

    public void loadChapters(long bookId) {
        request(bookApi().getBookChapters(bookId), data -> ((ChapterListCallback) view).showChapters(data));
    }

    public void loadEveryBook() {
        request(bookApi().getEveryDayBook(), data -> ((ShelfInfoCallback) view).onShelfChanged(data));
    }

    public void loadShelf(long userId, int pageSize, int pageNo) {
        request(bookApi().getMyShelf(userId, pageSize, pageNo), data -> ((OnUpdateCallback) view).onInit(data));
    }

    public void loadMoreShelf(long userId, int pageSize, int pageNo) {
        request(bookApi().getMyShelf(userId, pageSize, pageNo), data -> ((OnUpdateCallback) view).onLoaded(data));
    }

    public void loadShelfInfo(long userId) {
        request(bookApi().getBookShelfInfo(userId), data -> ((ShelfInfoCallback) view).showShelfInfo(data));
    }
}
