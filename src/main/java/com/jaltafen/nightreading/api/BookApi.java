/*
 * Declares the book endpoints as a Retrofit interface. Retrofit builds each method's body, turning
 * the relative path and the @Query or @Field arguments into an HTTP request. Each call returns an
 * RxJava 1 Observable that wraps the typed payload in HttpResult. Calling a method sends nothing;
 * the request runs when the Observable is subscribed, so callers choose threads and error handling
 * at subscribe time. Several lookups repeat one filter set: dict_id_1, dict_id_2,
 * book_name_author, a row of int flags and order_by. List endpoints page with pageSize and pageNo.
 */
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

import java.util.List;

public interface BookApi {

    /**
     * Takes no parameters, so every call makes the same request. The payload is a single
     * EveryBook, not a list.
     */
    @GET("bs/f_bs_getEveryDayBook")
    Observable<HttpResult<EveryBook>> getEveryDayBook();

    //根据1级分类category获取展示标签
    @GET("bc/f_bc_getShowLable")
    Observable<HttpResult<List<CityBean>>> getShowLabels(@Query("category") int category);

    /**
     * The payload is the List<TopBean.ContentsBean> itself, not a TopBean wrapper. All four ints
     * are primitives, so each is always sent and a caller cannot leave is_sexy out.
     */
    @GET("bc/f_bc_getTopBooks")
    Observable<HttpResult<List<TopBean.ContentsBean>>> getTopBooks(@Query("category") int category, @Query("is_sexy") int is_sexy,
                                                            @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Returns the whole chapter list in one unpaged response. getBookChapterPage together with
     * getBookChapterCounts reads chapters page by page instead.
     */
    @GET("ct/f_ct_getBookChapter")
    Observable<HttpResult<List<ChapterBean2>>> getBookChapters(@Query("bookId") long bookId);

    /**
     * Pages the shelf of one userId. The payload is a single MyShelfBean rather than a list.
     */
    @GET("my/f_my_getMyShelf")
    Observable<HttpResult<MyShelfBean>> getMyShelf(@Query("userId") long userId,
                                            @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Returns the same BookDetail payload as getOneBook, but the request also carries the userId.
     */
    @GET("ct/f_ct_getOneBookCurrentUser")
    Observable<HttpResult<BookDetail>> getBookDetailForUser(@Query("bookId") long bookId, @Query("userId") long userId);

    /**
     * Shares its path with guessYouLikeForGuest; this variant also sends userId, so results can be
     * tied to one user.
     */
    @GET("bc/f_bc_guessYouLike")
    Observable<HttpResult<List<YouLikeBean>>> guessYouLike(@Query("userId") long userId,
                                                    @Query("dict_id_1") long dict_id_1,
                                                    @Query("dict_id_2") long dict_id_2,
                                                    @Query("book_name_author") String book_name_author,
                                                    @Query("is_sexy") int is_sexy,
                                                    @Query("is_featured") int is_featured,
                                                    @Query("is_man") int is_man,
                                                    @Query("is_woman") int is_woman,
                                                    @Query("is_day_update") int is_day_update,
                                                    @Query("is_vip") int is_vip,
                                                    @Query("is_up_already") int is_up_already,
                                                    @Query("is_hot") int is_hot,
                                                    @Query("is_finished") int is_finished,
                                                    @Query("order_by") String order_by);

    /**
     * Uses the same filter parameters as guessYouLike, keyed by bookId instead of userId. It
     * returns BookDetail items and adds paging.
     */
    @GET("bc/f_bc_likeBookToo")
    Observable<HttpResult<List<BookDetail>>> getLikeBookTooList(
            @Query("bookId") long bookId,
            @Query("dict_id_1") long dict_id_1,
            @Query("dict_id_2") long dict_id_2,
            @Query("book_name_author") String book_name_author,
            @Query("is_sexy") int is_sexy,
            @Query("is_featured") int is_featured,
            @Query("is_man") int is_man,
            @Query("is_woman") int is_woman,
            @Query("is_day_update") int is_day_update,
            @Query("is_vip") int is_vip,
            @Query("is_up_already") int is_up_already,
            @Query("is_hot") int is_hot,
            @Query("is_finished") int is_finished,
            @Query("order_by") String order_by,
            @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * If book_name_author or order_by is null, Retrofit leaves that query parameter out of the
     * URL. The int flags are primitives and are always sent.
     */
    @GET("bc/f_bc_guessYouLike")
    Observable<HttpResult<List<YouLikeBean>>> guessYouLikeForGuest(
            @Query("dict_id_1") long dict_id_1,
            @Query("dict_id_2") long dict_id_2,
            @Query("book_name_author") String book_name_author,
            @Query("is_sexy") int is_sexy,
            @Query("is_featured") int is_featured,
            @Query("is_man") int is_man,
            @Query("is_woman") int is_woman,
            @Query("is_day_update") int is_day_update,
            @Query("is_vip") int is_vip,
            @Query("is_up_already") int is_up_already,
            @Query("is_hot") int is_hot,
            @Query("is_finished") int is_finished,
            @Query("order_by") String order_by);

    /**
     * Takes the same filter set as guessYouLike, served from the ct path and paged. Every int flag
     * needs a value, because a primitive cannot be omitted.
     */
    @GET("ct/f_ct_searchBook")
    Observable<HttpResult<List<BookBean>>> searchBook(@Query("dict_id_1") long dict_id_1, @Query("dict_id_2") long dict_id_2
            , @Query("book_name_author") String book_name_author
            , @Query("is_sexy") int is_sexy, @Query("is_featured") int is_featured, @Query("is_man") int is_man
            , @Query("is_woman") int is_woman, @Query("is_day_update") int is_day_update, @Query("is_vip") int is_vip
            , @Query("is_up_already") int is_up_already, @Query("is_hot") int is_hot, @Query("is_finished") int is_finished
            , @Query("order_by") String order_by, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 从书架删除
     *
     * @param userId       userId
     * @param sourceIdList sourceIdList
     */
    @FormUrlEncoded
    @POST("my/f_my_deleteMyShelf")
    Observable<HttpResult<Object>> deleteMyShelf(@Field("userId") long userId, @Field("sourceIdList") String sourceIdList);

    /**
     * 获取书籍1级分类
     *
     * @param category 类目
     * @return 书籍1级分类列表
     */
    @GET("ct/f_ct_getSysDictLv1")
    Observable<HttpResult<List<BookTypeOne>>> getSysDictLv1(@Query("category") int category);

    /**
     * 查看单本书
     *
     * @param bookId bookId
     */
    @GET("ct/f_ct_getOneBook")
    Observable<HttpResult<BookDetail>> getOneBook(@Query("bookId") long bookId);

    /**
     * Pages the books under one showLabelId. The payload is a list of LabelBookList entries.
     */
    @GET("bc/f_bc_getBooksByShowLabel")
    Observable<HttpResult<List<LabelBookList>>> getBooksByShowLabel(@Query("showLabelId") long showLabelId, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    @FormUrlEncoded
    @POST("bs/f_bs_putOnMyShelf")
    Observable<HttpResult<Object>> putOnMyShelf(@Field("userId") long userId, @Field("bookId") long bookId);

    /**
     * Fetches shelf information for one userId as a single ShelInfo.
     */
    @GET("bs/f_bc_bookShelfInfo")
    Observable<HttpResult<ShelInfo>> getBookShelfInfo(@Query("userId") long userId);

    /**
     * Pair it with getBookChapterCounts to know how many pages exist.
     */
    @GET("ct/f_ct_getBookChapterPage")
    Observable<HttpResult<ChapterBean>> getBookChapterPage(@Query("bookId") long bookId, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * The payload is a boxed Integer, so check it for null before unboxing. Worked example: a
     * total of 95 with pageSize 20 needs (95 + 19) / 20 = 5 calls to getBookChapterPage, and the
     * last page holds 15.
     */
    @GET("ct/f_ct_getBookChapterCounts")
    Observable<HttpResult<Integer>> getBookChapterCounts(@Query("bookId") long bookId);

    /**
     * Takes a long pId, whereas getSysDictLv1 takes an int category. The payload is a list of
     * BookTypeTwo.
     */
    @GET("ct/f_ct_getSysDictLv2")
    Observable<HttpResult<List<BookTypeTwo>>> getSysDictLv2(@Query("pId") long pId);
}
