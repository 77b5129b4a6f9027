/*
 * Wraps each BookApi endpoint in a method that sends it through BasePresenter.request and hands
 * the reply to one callback method. The callback is chosen by casting the view to the interface
 * that reply needs. Paired load and loadMore methods send the same request and differ only in
 * whether the reply reaches onInit or onLoaded, while the toPage methods choose by pageNo instead.
 * SearchParam is unpacked getter by getter into positional arguments, and getTopBooks chooses its
 * callback method from the ranking category.
 */
package com.jaltafen.nightreading.mvp.presenter;

import android.content.Context;

import com.jaltafen.nightreading.callback.BaseView;
import com.jaltafen.nightreading.callback.BookDetailCallback;
import com.jaltafen.nightreading.callback.ChapterListCallback;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.callback.OnEndCallback;
import com.jaltafen.nightreading.callback.OnLabelCallback;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.callback.ShelfInfoCallback;
import com.jaltafen.nightreading.callback.TopBooksCallback;
import com.jaltafen.nightreading.bean.book.SearchParam;

/**
 * The book requests of BookApi: details, chapters, label lists, "also like" lists and the shelf.
 */
public class PagedPresenter<V extends BaseView> extends BasePresenter<V> {

    public PagedPresenter(Context context, V view) {
        super(context, view);
    }

    /** The detail screen takes a signed-in user's book in showBookForUser. */
    public void getBookDetail(long bookId, long userId) {
        request(bookApi().getBookDetailForUser(bookId, userId), data -> ((BookDetailCallback) view).showBookForUser(data));
    }

    /** The detail screen takes a guest's book in showBookForGuest. */
    public void getBookDetailForGuest(long bookId) {
        request(bookApi().getOneBook(bookId), data -> ((BookDetailCallback) view).showBookForGuest(data));
    }

    public void getChapters(long bookId) {
        // Fetches only the book's chapter count, for showCount; loadChapters and getChapterPage
        // fetch the chapters themselves.
        request(bookApi().getBookChapterCounts(bookId), data -> ((BookDetailCallback) view).showCount(data));
    }

    /** On the detail screen onAddedToShelf marks the book as added. */
    public void addToShelf(long userId, long bookId) {
        request(bookApi().putOnMyShelf(userId, bookId), data -> ((BookDetailCallback) view).onAddedToShelf(data));
    }

    /** On the detail screen onRemovedFromShelf marks the book as removed. */
    public void deleteFromShelf(long userId, String bookIds) {
        // The reply is cast to ShelfInfoCallback, not BookDetailCallback as in addToShelf. The
        // calling view must therefore implement ShelfInfoCallback, or the cast throws
        // ClassCastException.
        request(bookApi().deleteMyShelf(userId, bookIds), data -> ((ShelfInfoCallback) view).onRemovedFromShelf(data));
    }

    public void getLikeBooks(long bookId, long dict_id_1, long dict_id_2, String book_name_author, int is_sexy,
                             int is_featured, int is_man, int is_woman, int is_day_update, int is_vip,
                             int is_up_already, int is_hot, int is_finished, String order_by, int pageSize, int pageNo) {
        // Sends bookId ahead of the same filter list that SearchParam holds, and the reply goes to
        // showLikeBooks.
        request(bookApi().getLikeBookTooList(bookId, dict_id_1, dict_id_2, book_name_author, is_sexy, is_featured, is_man,
                is_woman, is_day_update, is_vip, is_up_already, is_hot, is_finished, order_by, pageSize, pageNo),
                data -> ((BookDetailCallback) view).showLikeBooks(data));
    }

    public void getMoreLikeBooks(long bookId, long dict_id_1, long dict_id_2, String book_name_author, int is_sexy,
                                 int is_featured, int is_man, int is_woman, int is_day_update, int is_vip,
                                 int is_up_already, int is_hot, int is_finished, String order_by, int pageSize, int pageNo) {
        // Sends the same request as getLikeBooks; only the receiving method differs,
        // showBookDetails instead of showLikeBooks.
        request(bookApi().getLikeBookTooList(bookId, dict_id_1, dict_id_2, book_name_author, is_sexy, is_featured, is_man,
                is_woman, is_day_update, is_vip, is_up_already, is_hot, is_finished, order_by, pageSize, pageNo),
                data -> ((BookDetailCallback) view).showBookDetails(data));
    }

    public void loadLabelBooks(long labelId, int pageSize, int pageNo) {
        // Pairs with loadMoreLabelBooks: the request is identical, with the reply sent to onInit
        // here and to onLoaded there, and the caller decides which to use by page.
        request(bookApi().getBooksByShowLabel(labelId, pageSize, pageNo), data -> ((OnUpdateCallback) view).onInit(data));
    }

    public void loadMoreLabelBooks(long labelId, int pageSize, int pageNo) {
        request(bookApi().getBooksByShowLabel(labelId, pageSize, pageNo), data -> ((OnUpdateCallback) view).onLoaded(data));
    }

    public void loadChapters(long bookId) {
        // Fetches the whole chapter list at once for showChapters, unlike getChapterPage, which
        // pages it.
        request(bookApi().getBookChapters(bookId), data -> ((ChapterListCallback) view).showChapters(data));
    }

    public void loadEveryBook() {
        // Fetches the daily book for showEveryDayBook on the same ShelfInfoCallback view that
        // loadShelfInfo feeds.
        request(bookApi().getEveryDayBook(), data -> ((ShelfInfoCallback) view).showEveryDayBook(data));
    }

    public void loadShelf(long userId, int pageSize, int pageNo) {
        // Follows the same pairing as the label lists: loadShelf feeds onInit and loadMoreShelf
        // feeds onLoaded, whatever pageNo is passed.
        request(bookApi().getMyShelf(userId, pageSize, pageNo), data -> ((OnUpdateCallback) view).onInit(data));
    }

    public void loadMoreShelf(long userId, int pageSize, int pageNo) {
        request(bookApi().getMyShelf(userId, pageSize, pageNo), data -> ((OnUpdateCallback) view).onLoaded(data));
    }

    public void loadShelfInfo(long userId) {
        request(bookApi().getBookShelfInfo(userId), data -> ((ShelfInfoCallback) view).showShelfInfo(data));
    }

    /** The chapter list takes its first page in onInit and each later page in onLoaded. */
    public void getChapterPage(long bookId, int pageSize, int pageNo) {
        // With pageNo 1 the reply goes to onInit; with any other value, 0 included, it goes to
        // onLoaded.
        request(bookApi().getBookChapterPage(bookId, pageSize, pageNo), toPage(pageNo));
    }

    /** The store page takes a category's label sections in onLabelSelected. */
    public void getShowLabels(int category) {
        request(bookApi().getShowLabels(category), data -> ((OnLabelCallback) view).onLabelSelected(data));
    }

    /** "Guess you like" for a signed-in user, in onGuessYouLike. */
    public void guessYouLike(long userId, SearchParam param) {
        // param must not be null, because every getter is called on it before the request is
        // built; unset filters go out as 0 or null.
        request(bookApi().guessYouLike(userId, param.getDict_id_1(), param.getDict_id_2(), param.getBook_name_author(), param.getIs_sexy(),
                param.getIs_featured(), param.getIs_man(), param.getIs_woman(), param.getIs_day_update(), param.getIs_vip(),
                param.getIs_up_already(), param.getIs_hot(), param.getIs_finished(), param.getOrder_by()),
                data -> ((OnEndCallback) view).onGuessYouLike(data));
    }

    /** "Guess you like" for a guest (no user id goes out), in onGuessYouLike. */
    public void guessYouLikeForGuest(SearchParam param) {
        // Sends the same thirteen filter values as guessYouLike, only without the user id.
        request(bookApi().guessYouLikeForGuest(param.getDict_id_1(), param.getDict_id_2(), param.getBook_name_author(), param.getIs_sexy(),
                param.getIs_featured(), param.getIs_man(), param.getIs_woman(), param.getIs_day_update(), param.getIs_vip(),
                param.getIs_up_already(), param.getIs_hot(), param.getIs_finished(), param.getOrder_by()),
                data -> ((OnEndCallback) view).onGuessYouLike(data));
    }

    /** Rankings 1 to 5 go to showPopularBooks to showUpdatedBooks. */
    public void getTopBooks(int category, int isSexy, int pageSize, int pageNo) {
        // category goes to the server unchanged and also picks the receiving method below.
        request(bookApi().getTopBooks(category, isSexy, pageSize, pageNo), data -> {
            TopBooksCallback callback = (TopBooksCallback) view;
            switch (category) {
                case 1:
                    callback.showPopularBooks(data);
                    break;
                case 2:
                    callback.showMostCollectedBooks(data);
                    break;
                case 3:
                    callback.showMostDownloadedBooks(data);
                    break;
                case 4:
                    callback.showBestRatedBooks(data);
                    break;
                // Catches 5 and every other value, so category 0 or 9 also lands in
                // showUpdatedBooks. For example, category 3 reaches showMostDownloadedBooks above,
                // while 6 reaches here.
                default:
                    callback.showUpdatedBooks(data);
            }
        });
    }

    /** One ranking, paged: the first page in onInit, later pages in onLoaded. */
    public void loadTopBooks(int category, int isSexy, int pageSize, int pageNo) {
        // Sends the same request as getTopBooks but routes it through toPage, so the callback
        // depends on pageNo rather than category.
        request(bookApi().getTopBooks(category, isSexy, pageSize, pageNo), toPage(pageNo));
    }

    /** Books matching the filters, paged: the first page in onInit, later pages in onLoaded. */
    public void searchBook(SearchParam param, int pageSize, int pageNo) {
        // pageSize and pageNo follow the thirteen filters, and pageNo also picks onInit or
        // onLoaded through toPage.
        request(bookApi().searchBook(param.getDict_id_1(), param.getDict_id_2(), param.getBook_name_author(), param.getIs_sexy(),
                param.getIs_featured(), param.getIs_man(), param.getIs_woman(), param.getIs_day_update(), param.getIs_vip(),
                param.getIs_up_already(), param.getIs_hot(), param.getIs_finished(), param.getOrder_by(), pageSize, pageNo),
                toPage(pageNo));
    }

    /** The level-1 types of a category, in onDictLoaded. */
    public void getSysDictLv1(int category) {
        // Both dictionary calls answer in onDictLoaded, so a view that uses both must tell the two
        // replies apart itself.
        request(bookApi().getSysDictLv1(category), data -> ((OnDictCallback) view).onDictLoaded(data));
    }

    /** The level-2 types under a level-1 type, in onDictLoaded. */
    public void getSysDictLv2(long pId) {
        request(bookApi().getSysDictLv2(pId), data -> ((OnDictCallback) view).onDictLoaded(data));
    }
}
