package com.jaltafen.nightreading.api;

import com.jaltafen.nightreading.bean.CityBean;
import com.jaltafen.nightreading.bean.ShelInfo;
import com.jaltafen.nightreading.bean.TopBean;
import com.jaltafen.nightreading.bean.YouLikeBean;
import com.jaltafen.nightreading.bean.book.BookBean;
import com.jaltafen.nightreading.bean.book.BookDetail;
import com.jaltafen.nightreading.bean.book.BookTypeOne;
import com.jaltafen.nightreading.bean.book.BookTypeTwo;
import com.jaltafen.nightreading.bean.book.ChapterBean;
import com.jaltafen.nightreading.bean.book.ChapterBean2;
import com.jaltafen.nightreading.bean.book.EveryBook;
import com.jaltafen.nightreading.bean.book.LabelBookList;
import com.jaltafen.nightreading.bean.book.MyShelfBean;
import com.zy.core.net.HttpResult;

import h.c.d_2;
import h.c.e_2;
import h.c.l;
import h.c.q;

import i.i_2;

import java.util.List;

public interface BookApi {

    /**
     * Takes no arguments, so every caller gets the same daily pick whatever user is signed in.
     */
    @e_2("bs/f_bs_getEveryDayBook")
    i_2<HttpResult<EveryBook>> getEveryDayBook();

    //根据1级分类category获取展示标签
    @e_2("bc/f_bc_getShowLable")
    i_2<HttpResult<List<CityBean>>> getShowLabels(@q("category") int category);

    /**
     * category and is_sexy narrow the ranking; pageSize and pageNo page through it, and both are
     * sent as given with no default.
     */
    @e_2("bc/f_bc_getTopBooks")
    i_2<HttpResult<List<TopBean.ContentsBean>>> getTopBooks(@q("category") int category, @q("is_sexy") int is_sexy,
                                                            @q("pageSize") int pageSize, @q("pageNo") int pageNo);

    /**
     * Returns the whole chapter list in one response; getBookChapterPage fetches the same data in
     * pages.
     */
    @e_2("ct/f_ct_getBookChapter")
    i_2<HttpResult<List<ChapterBean2>>> getBookChapters(@q("bookId") long bookId);

    /**
     * Pages the shelf of the given userId; pageNo and pageSize are passed through unchanged.
     */
    @e_2("my/f_my_getMyShelf")
    i_2<HttpResult<MyShelfBean>> getMyShelf(@q("userId") long userId,
                                            @q("pageSize") int pageSize, @q("pageNo") int pageNo);

    /**
     * Same book as getOneBook, but the userId lets the response carry that user's state for the
     * book.
     */
    @e_2("ct/f_ct_getOneBookCurrentUser")
    i_2<HttpResult<BookDetail>> getBookDetailForUser(@q("bookId") long bookId, @q("userId") long userId);

    /**
     * Shares its path with guessYouLikeForUser; this variant also sends userId, so results can be
     * tied to one user.
     */
    @e_2("bc/f_bc_guessYouLike")
    i_2<HttpResult<List<YouLikeBean>>> guessYouLike(@q("userId") long userId,
                                                    @q("dict_id_1") long dict_id_1,
                                                    @q("dict_id_2") long dict_id_2,
                                                    @q("book_name_author") String book_name_author,
                                                    @q("is_sexy") int is_sexy,
                                                    @q("is_featured") int is_featured,
                                                    @q("is_man") int is_man,
                                                    @q("is_woman") int is_woman,
                                                    @q("is_day_update") int is_day_update,
                                                    @q("is_vip") int is_vip,
                                                    @q("is_up_already") int is_up_already,
                                                    @q("is_hot") int is_hot,
                                                    @q("is_finished") int is_finished,
                                                    @q("order_by") String order_by);

    /**
     * Takes the same filter set as guessYouLike, but is anchored on bookId and paged with pageSize
     * and pageNo.
     */
    @e_2("bc/f_bc_likeBookToo")
    i_2<HttpResult<List<BookDetail>>> getLikeBookTooList(
            @q("bookId") long bookId,
            @q("dict_id_1") long dict_id_1,
            @q("dict_id_2") long dict_id_2,
            @q("book_name_author") String book_name_author,
            @q("is_sexy") int is_sexy,
            @q("is_featured") int is_featured,
            @q("is_man") int is_man,
            @q("is_woman") int is_woman,
            @q("is_day_update") int is_day_update,
            @q("is_vip") int is_vip,
            @q("is_up_already") int is_up_already,
            @q("is_hot") int is_hot,
            @q("is_finished") int is_finished,
            @q("order_by") String order_by,
            @q("pageSize") int pageSize, @q("pageNo") int pageNo);

    /**
     * Hits the same path as guessYouLike but sends no userId, so the server sees no user for the
     * request.
     */
    @e_2("bc/f_bc_guessYouLike")
    i_2<HttpResult<List<YouLikeBean>>> guessYouLikeForUser(
            @q("dict_id_1") long dict_id_1,
            @q("dict_id_2") long dict_id_2,
            @q("book_name_author") String book_name_author,
            @q("is_sexy") int is_sexy,
            @q("is_featured") int is_featured,
            @q("is_man") int is_man,
            @q("is_woman") int is_woman,
            @q("is_day_update") int is_day_update,
            @q("is_vip") int is_vip,
            @q("is_up_already") int is_up_already,
            @q("is_hot") int is_hot,
            @q("is_finished") int is_finished,
            @q("order_by") String order_by);

    /**
     * The int flags and dict ids go out exactly as given; the caller picks the value that means
     * "no filter".
     */
    @e_2("ct/f_ct_searchBook")
    i_2<HttpResult<List<BookBean>>> searchBook(@q("dict_id_1") long dict_id_1, @q("dict_id_2") long dict_id_2
            , @q("book_name_author") String book_name_author
            , @q("is_sexy") int is_sexy, @q("is_featured") int is_featured, @q("is_man") int is_man
            , @q("is_woman") int is_woman, @q("is_day_update") int is_day_update, @q("is_vip") int is_vip
            , @q("is_up_already") int is_up_already, @q("is_hot") int is_hot, @q("is_finished") int is_finished
            , @q("order_by") String order_by, @q("pageSize") int pageSize, @q("pageNo") int pageNo);

    /**
     * 从书架删除
     *
     * @param userId       userId
     * @param sourceIdList sourceIdList
     */
    @d_2
    @l("my/f_my_deleteMyShelf")
    i_2<HttpResult<Object>> deleteMyShelf(@h.c.b_2("userId") long userId, @h.c.b_2("sourceIdList") String sourceIdList);

    /**
     * 获取书籍1级分类
     *
     * @param category 类目
     * @return 书籍1级分类列表
     */
    @e_2("ct/f_ct_getSysDictLv1")
    i_2<HttpResult<List<BookTypeOne>>> getSysDictLv1(@q("category") int category);

    /**
     * 查看单本书
     *
     * @param bookId bookId
     */
    @e_2("ct/f_ct_getOneBook")
    i_2<HttpResult<BookDetail>> getOneBook(@q("bookId") long bookId);

    /**
     * Pages the books under one show label; the label ids come from getShowLabels.
     */
    @e_2("bc/f_bc_getBooksByShowLabel")
    i_2<HttpResult<List<LabelBookList>>> getBooksByShowLabel(@q("showLabelId") long showLabelId, @q("pageSize") int pageSize, @q("pageNo") int pageNo);

    /**
     * Sent as form fields like deleteMyShelf; the result body is untyped Object, so callers only
     * check success.
     */
    @d_2
    @l("bs/f_bs_putOnMyShelf")
    i_2<HttpResult<Object>> putOnMyShelf(@h.c.b_2("userId") long userId, @h.c.b_2("bookId") long bookId);

    /**
     * Returns shelf summary data for one user.
     */
    @e_2("bs/f_bc_bookShelfInfo")
    i_2<HttpResult<ShelInfo>> getBookShelfInfo(@q("userId") long userId);

    /**
     * The parameter is named parseLong but is sent as bookId; pair it with getBookChapterCounts to
     * know how many pages exist.
     */
    @e_2("ct/f_ct_getBookChapterPage")
    i_2<HttpResult<ChapterBean>> getBookChapterPage(@q("bookId") long parseLong, @q("pageSize") int pageSize, @q("pageNo") int pageNo);

    /**
     * Returns only a count, as an Integer, not the chapters themselves.
     */
    @e_2("ct/f_ct_getBookChapterCounts")
    i_2<HttpResult<Integer>> getBookChapterCounts(@q("bookId") long bookId);

    /**
     * pId is the id of a level 1 category from getSysDictLv1.
     */
    @e_2("ct/f_ct_getSysDictLv2")
    i_2<HttpResult<List<BookTypeTwo>>> getSysDictLv2(@q("pId") long pId);
}
