/*
 * Declares the account and user-data calls that Retrofit turns into HTTP requests against the api/
 * base set up in ReadingApplication. Every POST sends form-encoded fields and every GET sends
 * query parameters. Every call returns an RxJava Observable of HttpResult wrapping the expected
 * payload; with the RxJava call adapter, nothing is sent until the Observable is subscribed. List
 * reads are paged by pageSize and pageNo.
 */
package com.jaltafen.nightreading.api;

import com.jaltafen.nightreading.bean.CommentBean;
import com.jaltafen.nightreading.bean.OneConfigBean;
import com.jaltafen.nightreading.bean.UpdateBean;
import com.jaltafen.nightreading.bean.book.DownloadBean;
import com.jaltafen.nightreading.bean.book.FavoriteBook;
import com.jaltafen.nightreading.bean.book.HistoryBean;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.bean.user.UserInfoExtend;
import com.zy.core.net.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

import java.util.List;

/**
 * The user's own data: account, read quota, likes, history, downloads, comments and feedback.
 */
public interface AccountApi {

    /**
     * Sends deviceId as a third form field next to the credentials and answers with the signed-in
     * User.
     */
    @FormUrlEncoded
    @POST("my/f_my_login")
    Observable<HttpResult<User>> login(@Field("username") String username, @Field("password") String password,
                                       @Field("deviceId") String deviceId);

    /**
     * Typed HttpResult<Object>, so callers learn the outcome but get no typed payload. The phone
     * is the only field.
     */
    @FormUrlEncoded
    @POST("my/f_my_sendVerifyCode")
    Observable<HttpResult<Object>> sendVerifyCode(@Field("phone") String phone);

    /**
     * Identifies the account by phone and code, with no userId. updatePassword instead identifies
     * the user by id.
     */
    @FormUrlEncoded
    @POST("my/f_my_forgetPassword")
    Observable<HttpResult<Object>> forgetPassword(@Field("phone") String phone, @Field("code") String code,
                                                  @Field("password") String password);

    /**
     * remaining_can_read_times is what the user may still read today.
     */
    @GET("my/f_my_getUserInfoExtend")
    Observable<HttpResult<UserInfoExtend>> getUserInfoExtend(@Query("userId") long userId);

    /**
     * Likes are added under the bs/ path but listed and deleted under my/.
     */
    @FormUrlEncoded
    @POST("bs/f_bs_putOnMyLike")
    Observable<HttpResult<Object>> putOnMyLike(@Field("userId") long userId, @Field("bookId") long bookId);

    @GET("my/f_my_getMyLike")
    Observable<HttpResult<List<FavoriteBook>>> getMyLike(@Query("userId") long userId,
                                                         @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Takes every id to delete in one string field, so removing several likes is a single request.
     * deleteMyReadHistory and deleteMyDownload have the same shape.
     */
    @FormUrlEncoded
    @POST("my/f_my_deleteMyLike")
    Observable<HttpResult<Object>> deleteMyLike(@Field("userId") long userId, @Field("sourceIdList") String sourceIdList);

    @FormUrlEncoded
    @POST("my/f_my_addMyReadHistory")
    Observable<HttpResult<Object>> addMyReadHistory(@Field("userId") long userId, @Field("bookId") long bookId);

    @GET("my/f_my_getMyReadHistory")
    Observable<HttpResult<List<HistoryBean>>> getMyReadHistory(@Query("userId") long userId,
                                                               @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    @FormUrlEncoded
    @POST("my/f_my_deleteMyReadHistory")
    Observable<HttpResult<Object>> deleteMyReadHistory(@Field("userId") long userId, @Field("sourceIdList") String sourceIdList);

    /**
     * Only adds the book to the user's download list. The book's own counter is a separate call,
     * addDownloadTimes, which takes bookId before userId, the reverse of this method. Positional
     * arguments must not be swapped between the two.
     */
    @FormUrlEncoded
    @POST("my/f_my_addMyDownload")
    Observable<HttpResult<Object>> addMyDownload(@Field("userId") long userId, @Field("bookId") long bookId);

    /**
     * Raises the book's download_times.
     */
    @FormUrlEncoded
    @POST("bs/f_bs_addDownloadTimes")
    Observable<HttpResult<Object>> addDownloadTimes(@Field("bookId") long bookId, @Field("userId") long userId);

    @GET("my/f_my_getMyDownload")
    Observable<HttpResult<List<DownloadBean>>> getMyDownload(@Query("userId") long userId,
                                                             @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    @FormUrlEncoded
    @POST("my/f_my_deleteMyDownload")
    Observable<HttpResult<Object>> deleteMyDownload(@Field("userId") long userId, @Field("sourceIdList") String sourceIdList);

    /**
     * Needs only the book id; no user is sent.
     */
    @GET("ct/f_ct_getBookComment")
    Observable<HttpResult<List<CommentBean>>> getBookComment(@Query("bookId") long bookId,
                                                             @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Fetches one config entry by key_name. OneConfigBean's key_value holds the setting as a
     * string.
     */
    @GET("my/f_my_getOneConfig")
    Observable<HttpResult<OneConfigBean>> getOneConfig(@Query("key_name") String keyName);

    /**
     * Both values go as query strings. UpdateBean's version_file_path points at the upgrade file.
     */
    @GET("my/f_my_sysUpgrade")
    Observable<HttpResult<UpdateBean>> sysUpgrade(@Query("index") String index, @Query("app_type") String appType);

    /**
     * Sends the user's name along with the id and the question text.
     */
    @FormUrlEncoded
    @POST("my/f_my_addUserQuestion")
    Observable<HttpResult<Object>> addUserQuestion(@Field("userId") long userId, @Field("username") String username,
                                                   @Field("question") String question);

    /**
     * Marks one message read by the message's own id; no user id is sent.
     */
    @FormUrlEncoded
    @POST("my/f_my_readMyMessage")
    Observable<HttpResult<Object>> readMyMessage(@Field("id") long id);

    /**
     * Answers with a CommentBean, so a caller can show the new comment without reloading the page.
     */
    @FormUrlEncoded
    @POST("ct/f_ct_addBookComment")
    Observable<HttpResult<CommentBean>> addBookComment(@Field("userId") long userId, @Field("bookId") long bookId,
                                                       @Field("content") String content);

    /**
     * score is 1 to 5; the answer is the book with the new score counts.
     */
    @FormUrlEncoded
    @POST("ct/f_ct_addBookScore")
    Observable<HttpResult<com.jaltafen.nightreading.bean.book.BookDetail>> addBookScore(@Field("userId") long userId,
                                                       @Field("bookId") long bookId, @Field("score") int score);

    /**
     * Same shape as login plus the SMS code. It answers with the new User.
     */
    @FormUrlEncoded
    @POST("my/f_my_register")
    Observable<HttpResult<User>> register(@Field("phone") String phone, @Field("code") String code,
                                          @Field("password") String password, @Field("deviceId") String deviceId);

    /** The FAQ. */
    @GET("my/f_my_getCommonQuestion")
    Observable<HttpResult<List<com.jaltafen.nightreading.bean.QuestionBean>>> getCommonQuestion(
            @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /** The user's own feedback with the answers, newest first. */
    @GET("my/f_my_getUserQuestion")
    Observable<HttpResult<List<com.jaltafen.nightreading.bean.QuestionBean>>> getUserQuestion(@Query("userId") long userId,
            @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    @GET("my/f_my_getMyMessage")
    Observable<HttpResult<List<com.jaltafen.nightreading.bean.MessageBean>>> getMyMessage(@Query("userId") long userId,
            @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Not tied to a user, unlike getMyMessage, which needs a userId.
     */
    @GET("my/f_my_getNotice")
    Observable<HttpResult<List<com.jaltafen.nightreading.bean.NoticeBean>>> getNotice(
            @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /** readTime is in minutes; the answer is the user's total. */
    @FormUrlEncoded
    @POST("my/f_my_addReadTime")
    Observable<HttpResult<Integer>> addReadTime(@Field("userId") long userId, @Field("readTime") int readTime,
                                                @Field("bookId") long bookId);

    /** key is nick_name, real_name, email or qq; the answer is the changed user. */
    @FormUrlEncoded
    @POST("my/f_my_updateUserInfo")
    Observable<HttpResult<User>> updateUserInfo(@Field("userId") long userId, @Field("key") String key,
                                                @Field("value") String value);

    /** code is the SMS code sent to the user's phone. */
    @FormUrlEncoded
    @POST("my/f_my_updatePassword")
    Observable<HttpResult<User>> updatePassword(@Field("userId") long userId, @Field("password") String password,
                                                @Field("code") String code);

    /** code is the SMS code sent to the new phone. */
    @FormUrlEncoded
    @POST("my/f_my_updatePhone")
    Observable<HttpResult<User>> updatePhone(@Field("userId") long userId, @Field("phone") String phone,
                                             @Field("code") String code);

    /** The users who registered with this user's invite, newest first. */
    @GET("my/f_my_getMyShare")
    Observable<HttpResult<List<com.jaltafen.nightreading.bean.ShareBean>>> getMyShare(@Query("userId") long userId,
            @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);
}
