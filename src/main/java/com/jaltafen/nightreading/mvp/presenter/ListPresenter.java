/*
 * Maps each account-side call to one AccountApi request through BasePresenter.request. It routes
 * the reply to the view by casting the view to the callback interface that reply needs, so the
 * view passed in must implement every interface its calls reach. Paged lists come either in
 * load/loadMore pairs or through toPage: a first page goes to onInit, later pages to onLoaded.
 * Replies that change the account also replace the user in DataCenter and save it before the view
 * hears of them. Calls that pass null drop the reply, so only a refusal shows, as the server's
 * toast.
 */
package com.jaltafen.nightreading.mvp.presenter;

import android.content.Context;

import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.callback.BaseView;
import com.jaltafen.nightreading.callback.ConfigCallback;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.callback.ShelfActionCallback;
import com.jaltafen.nightreading.callback.SimpleResultCallback;
import com.jaltafen.nightreading.util.ReadTimesHelper;

/**
 * The user's own requests: account, read quota, likes, history, downloads, comments and feedback.
 */
public class ListPresenter<V extends BaseView> extends BasePresenter<V> {

    public ListPresenter(Context context, V view) {
        super(context, view);
    }

    /**
     * Many unrelated replies (login, upgrade check, deletes, comments, scores) all land in
     * onDictLoaded as a plain Object. The view must know which request it is answering in order to
     * cast the data back.
     */
    private void toDict(Object data) {
        ((OnDictCallback) view).onDictLoaded(data);
    }

    /**
     * Throws ClassCastException if the view does not implement OnUpdateCallback. After detachView
     * the reply never gets here, because request checks for a null view first.
     */
    private void toInit(Object data) {
        ((OnUpdateCallback) view).onInit(data);
    }

    private void toLoaded(Object data) {
        ((OnUpdateCallback) view).onLoaded(data);
    }

    /** The reply is the UserInfoExtend with today's remaining reads; flag is not sent. */
    public void getUserInfoExtend(long userId, boolean flag) {
        request(accountApi().getUserInfoExtend(userId), this::toDict);
    }

    public void login(String loginName, String pwd, String deviceId) {
        request(accountApi().login(loginName, pwd, deviceId), this::toDict);
    }

    public void sendVerifyCode(String phone) {
        // Only a view that implements SimpleResultCallback can use this and resetPassword.
        request(accountApi().sendVerifyCode(phone), data -> ((SimpleResultCallback) view).onCodeSent(data));
    }

    public void resetPassword(String phone, String code, String pwd) {
        request(accountApi().forgetPassword(phone, code, pwd), data -> ((SimpleResultCallback) view).onPasswordReset(data));
    }

    public void likeBook(long bookId, long userId) {
        // The API takes the user id first, the reverse of this method's parameters. The reply is
        // ignored, so only a refusal shows, as a toast.
        request(accountApi().putOnMyLike(userId, bookId), null);
    }

    public void cancelLike(long userId, String bookIds) {
        // Sends the same request as deleteFavorites, but drops the answer instead of passing it to
        // onDictLoaded.
        request(accountApi().deleteMyLike(userId, bookIds), null);
    }

    public void getComments(long bookId, int pageSize, int pageNo) {
        request(accountApi().getBookComment(bookId, pageSize, pageNo), data -> ((ShelfActionCallback) view).showComments(data));
    }

    public void recordDownload(long userId, long bookId) {
        request(accountApi().addMyDownload(userId, bookId), null);
    }

    public void reportDownload(long bookId, long userId) {
        // Sends bookId first, unlike recordDownload, which sends userId first; both ignore the
        // reply.
        request(accountApi().addDownloadTimes(bookId, userId), null);
    }

    public void loadDownloads(long userId, int pageSize, int pageNo) {
        // Sends the same request as loadMoreDownloads. The two differ only in the callback, onInit
        // here and onLoaded there, so the caller picks the method by page.
        request(accountApi().getMyDownload(userId, pageSize, pageNo), this::toInit);
    }

    public void loadMoreDownloads(long userId, int pageSize, int pageNo) {
        request(accountApi().getMyDownload(userId, pageSize, pageNo), this::toLoaded);
    }

    public void deleteDownloads(long userId, String sourceIds) {
        request(accountApi().deleteMyDownload(userId, sourceIds), this::toDict);
    }

    public void loadFavorites(long userId, int pageSize, int pageNo) {
        request(accountApi().getMyLike(userId, pageSize, pageNo), this::toInit);
    }

    public void loadMoreFavorites(long userId, int pageSize, int pageNo) {
        request(accountApi().getMyLike(userId, pageSize, pageNo), this::toLoaded);
    }

    public void deleteFavorites(long userId, String sourceIds) {
        request(accountApi().deleteMyLike(userId, sourceIds), this::toDict);
    }

    public void loadHistory(long userId, int pageSize, int pageNo) {
        request(accountApi().getMyReadHistory(userId, pageSize, pageNo), this::toInit);
    }

    public void loadMoreHistory(long userId, int pageSize, int pageNo) {
        request(accountApi().getMyReadHistory(userId, pageSize, pageNo), this::toLoaded);
    }

    public void deleteHistory(long userId, String sourceIds) {
        request(accountApi().deleteMyReadHistory(userId, sourceIds), this::toDict);
    }

    public void recordBookOpened(long bookId, long userId) {
        request(accountApi().addMyReadHistory(userId, bookId), null);
    }

    public void loadAd(String key) {
        request(accountApi().getOneConfig(key), data -> ((ConfigCallback) view).onAdConfig(data));
    }

    public void checkUpgrade(String index, String appType) {
        request(accountApi().sysUpgrade(index, appType), this::toDict);
    }

    public void addUserQuestion(long userId, String loginName, String question) {
        request(accountApi().addUserQuestion(userId, loginName, question), this::toDict);
    }

    public void markMessageRead(long id) {
        request(accountApi().readMyMessage(id), null);
    }

    public void addComment(long userId, long bookId, String content) {
        request(accountApi().addBookComment(userId, bookId, content), this::toDict);
    }

    public void addScore(long userId, long bookId, int score) {
        request(accountApi().addBookScore(userId, bookId, score), this::toDict);
    }

    /** The reply is the new User. */
    public void register(String phone, String code, String pwd, String deviceId) {
        request(accountApi().register(phone, code, pwd, deviceId), this::toDict);
    }

    public void loadCommonQuestions(int pageSize, int pageNo) {
        // toPage decides by pageNo alone: pageNo 1 goes to onInit, while 2 or more, and also 0 or
        // a negative value, goes to onLoaded.
        request(accountApi().getCommonQuestion(pageSize, pageNo), toPage(pageNo));
    }

    public void loadUserQuestions(long userId, int pageSize, int pageNo) {
        request(accountApi().getUserQuestion(userId, pageSize, pageNo), toPage(pageNo));
    }

    public void loadMessages(long userId, int pageSize, int pageNo) {
        request(accountApi().getMyMessage(userId, pageSize, pageNo), toPage(pageNo));
    }

    public void loadNotices(int pageSize, int pageNo) {
        request(accountApi().getNotice(pageSize, pageNo), toPage(pageNo));
    }

    /** The store's entry buttons: the "city_btn_list" config, in onCityButtonsConfig. */
    public void loadCityButtons() {
        request(accountApi().getOneConfig("city_btn_list"), data -> ((ConfigCallback) view).onCityButtonsConfig(data));
    }

    /** The server's notice (the "notice" config: value = text, desc = title), in onNoticeConfig. */
    public void loadNoticeConfig() {
        request(accountApi().getOneConfig("notice"), data -> ((ConfigCallback) view).onNoticeConfig(data));
    }

    /** Adds minutes read to the user's total; the answer is not used. */
    public void addReadTime(long userId, long bookId, int minutes) {
        // The API's parameter order is userId, minutes, bookId, unlike this method's userId,
        // bookId, minutes.
        request(accountApi().addReadTime(userId, minutes, bookId), null);
    }

    /** The changed account replaces the stored user, then reaches onDictLoaded. */
    private void toUser(User user) {
        // Runs first, so the stored user is already the new one when the view's onDictLoaded reads
        // DataCenter. A null reply leaves DataCenter holding an empty guest User.
        DataCenter.getInstance().setUser(user);
        ReadTimesHelper.saveUser(context, user);
        toDict(user);
    }

    public void updateUserInfo(long userId, String key, String value) {
        // Each of these three account updates replies with the changed User, which toUser stores
        // before the view sees it.
        request(accountApi().updateUserInfo(userId, key, value), this::toUser);
    }

    public void updatePassword(long userId, String password, String code) {
        request(accountApi().updatePassword(userId, password, code), this::toUser);
    }

    public void updatePhone(long userId, String phone, String code) {
        request(accountApi().updatePhone(userId, phone, code), this::toUser);
    }

    /** The user's share records: the first page in onInit, later pages in onLoaded. */
    public void loadShares(long userId, int pageSize, int pageNo) {
        request(accountApi().getMyShare(userId, pageSize, pageNo), toPage(pageNo));
    }
}
