/*
 * Static helpers that start screens through Intents whose extras use fixed string keys, gate
 * actions on the login state kept in the DataCenter singleton, and load server images with Glide
 * after resolving relative paths against the application's server URL. openReader turns any of
 * several book beans into a BaseBook. It then sends books that are not on disk to the online
 * reader and books that are on disk to ReadActivity. onReadRequested lets logged-out users read
 * through a daily trial confirmation dialog. checkForUpdate runs an update check whose query
 * parameters are merged with withCommonParams.
 */
package com.jaltafen.nightreading.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jaltafen.nightreading.AppConstants;
import com.jaltafen.nightreading.ReadingApplication;
import com.jaltafen.nightreading.mvp.presenter.ListPresenter;
import com.jaltafen.nightreading.bean.CityBean;
import com.jaltafen.nightreading.bean.CollBookBean;
import com.jaltafen.nightreading.bean.YouLikeBean;
import com.jaltafen.nightreading.bean.book.BaseBook;
import com.jaltafen.nightreading.bean.book.BookBean;
import com.jaltafen.nightreading.bean.book.BookDetail;
import com.jaltafen.nightreading.bean.book.DownloadBean;
import com.jaltafen.nightreading.bean.book.FavoriteBook;
import com.jaltafen.nightreading.bean.book.HistoryBean;
import com.jaltafen.nightreading.bean.book.LabelBookList;
import com.jaltafen.nightreading.bean.book.MyShelfBean;
import com.jaltafen.nightreading.bean.book.SearchParam;
import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.view.activity.BookDetailActivity;
import com.jaltafen.nightreading.view.activity.CategoryListActivity;
import com.jaltafen.nightreading.view.activity.LabelListActivity;
import com.jaltafen.nightreading.view.activity.LoginActivity;
import com.jaltafen.nightreading.view.activity.ReadActivity;
import com.jaltafen.nightreading.view.activity.ReadBookActivity;
import com.jaltafen.nightreading.view.activity.SearchActivity;
import com.jaltafen.nightreading.view.activity.SplashActivity;
import com.jaltafen.nightreading.view.activity.webview.WebViewActivity;
import com.jaltafen.nightreading_pure6.R;
import com.hwangjr.rxbus.RxBus;
import com.vector.update_app.UpdateAppManager;
import com.zy.core.utils.PackageInfoUtil;
import com.zy.core.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link NavigationHelper} 封装常用的页面跳转方法
 */
public class NavigationHelper {

    public static void logout(Context context) {
        // Logging out when nobody is logged in is a no-op, so nothing is saved and no event is
        // posted.
        if(!DataCenter.getInstance().isLogined()) {
            return;
        }

        // The session is cleared by installing a fresh empty User in memory, persisting it, and
        // only then posting the event, so any subscriber that reads DataCenter already sees the
        // empty user.
        User user = new User();
        DataCenter.getInstance().setUser(user);

        ReadTimesHelper.saveUser(context, user);

        RxBus.get().post("EVENT_TYPE_LOGOUT", "EVENT_TYPE_LOGOUT");
    }

    /**
     * 需要先登录
     * @param context
     */
    public static boolean requireLogin(Context context) {
        // Returns true when logged in. Otherwise it opens LoginActivity and returns false, so
        // callers should stop the guarded action on false. CLEAR_TOP reuses an existing
        // LoginActivity in the task and finishes the activities above it.
        if(!DataCenter.getInstance().isLogined()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return false;
        }else{
            return true;
        }
    }

    /**
     * 打开搜索页面
     * @param context
     */
    public static void openSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * A new HashMap is built on each call, so a caller can add headers without changing what other
     * callers get.
     */
    public static Map<String,String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "dn_app_android");
        return headers;
    }

    /**
     * 重启应用
     */
    public static void restartApp() {
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
        // start SplashActivity from it.
        Intent intent = new Intent(ReadingApplication.getInstance(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ReadingApplication.getInstance().startActivity(intent);
        // The process is killed right after the launch is requested, so no code after this line
        // runs and all in-memory state such as DataCenter is discarded.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 根据头像字符串取对应的资源
     */
    public static int getHeadImageRes(String headStr) {
        // Null or empty input falls back to the app logo.
        if(TextUtils.isEmpty(headStr))
            return R.mipmap.app_logo;

        // Matching is on the exact string, so only "1" through "30" select a head image. "0",
        // "07", " 5" and anything else give the app logo.
        switch(headStr) {
            case "0":
                return R.mipmap.app_logo;
            case "1":
                return R.mipmap.head_1;
            case "2":
                return R.mipmap.head_2;
            case "3":
                return R.mipmap.head_3;
            case "4":
                return R.mipmap.head_4;
            case "5":
                return R.mipmap.head_5;
            case "6":
                return R.mipmap.head_6;
            case "7":
                return R.mipmap.head_7;
            case "8":
                return R.mipmap.head_8;
            case "9":
                return R.mipmap.head_9;
            case "10":
                return R.mipmap.head_10;
            case "11":
                return R.mipmap.head_11;
            case "12":
                return R.mipmap.head_12;
            case "13":
                return R.mipmap.head_13;
            case "14":
                return R.mipmap.head_14;
            case "15":
                return R.mipmap.head_15;
            case "16":
                return R.mipmap.head_16;
            case "17":
                return R.mipmap.head_17;
            case "18":
                return R.mipmap.head_18;
            case "19":
                return R.mipmap.head_19;
            case "20":
                return R.mipmap.head_20;
            case "21":
                return R.mipmap.head_21;
            case "22":
                return R.mipmap.head_22;
            case "23":
                return R.mipmap.head_23;
            case "24":
                return R.mipmap.head_24;
            case "25":
                return R.mipmap.head_25;
            case "26":
                return R.mipmap.head_26;
            case "27":
                return R.mipmap.head_27;
            case "28":
                return R.mipmap.head_28;
            case "29":
                return R.mipmap.head_29;
            case "30":
                return R.mipmap.head_30;
            default:
                return R.mipmap.app_logo;
        }
    }

    /**
     * 打开标签相关的列表
     * @param context
     */
    public static void openLabelList(Context context, String labelName, long labelId) {
        Intent intent = new Intent(context, LabelListActivity.class);
        intent.putExtra("LABEL_NAME", labelName);
        // The id is stored as a long extra, so the receiving activity has to read it with a long
        // getter.
        intent.putExtra("LABEL_ID", labelId);
        context.startActivity(intent);
    }

    public static String getBookFilePath(long bookId) {
        // Plain concatenation with no separator inserted: for id 42 the result is BOOK_DIR
        // followed by "BOOK_ID42".
        return AppConstants.BOOK_DIR+getBookIdKey(bookId);
    }

    public static String getBookDir() {
        return AppConstants.BOOK_DIR;
    }

    /**
     * The same key forms the file name used by getBookFilePath.
     */
    public static String getBookIdKey(long bookId) {
        return "BOOK_ID" + bookId;
    }

    /**
     * 是否开启了性趣阅读的配置
     */
    public static boolean isSexyConfigEnabled() {
        String sexyStr = PreferenceHelper.getInstance().getString("IS_SEXY_CONFIG");
        // True only when the stored preference is exactly "1". A missing value or any other string
        // gives false.
        if("1".equals(sexyStr)) {
            return true;
        }
        return false;
    }

    /**
     * 根据服务器的资源地址显示图片
     */
    public static void loadCoverImage(Context context, String url, ImageView imageView) {
        // The URL is resolved first, so relative server paths work. Unlike the two variants below,
        // no placeholder or error image is set.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(resolveImageUrl(url));
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    /**
     * 显示图片
     */
    public static void loadImageWithPlaceholder(Context context, String url, int placeholderRes, ImageView imageView) {
        // The same drawable serves as placeholder and error image, so it stays visible while
        // loading and after a failed load.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(resolveImageUrl(url)).apply(options);
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    /**
     * 显示图片
     */
    public static void loadImageWithDefault(Context context, String url, ImageView imageView) {
        // This behaves like loadImageWithPlaceholder with R.mipmap.def_gb fixed as the image. Here
        // the options are applied after the transition, just before into.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.def_gb).error(R.mipmap.def_gb);
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(resolveImageUrl(url));
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        requestBuilder.apply(options).into(imageView);
    }

    /**
     * 返回图片的完整url
     */
    public static String resolveImageUrl(String url) {
        // An empty or null URL becomes "".
        if(TextUtils.isEmpty(url))
            return "";

        // The check is contains, not startsWith, so any URL with "http" anywhere in it, including
        // "https", is returned as is. Anything else gets the server URL as a prefix: "img/a.jpg"
        // becomes the server URL followed by "img/a.jpg".
        if(url.contains("http")) {
            return url;
        }else{
            return ReadingApplication.getInstance().getServerUrl()+url;
        }
    }


    /**
     * 跳转到书籍详细信息页
     * @param context
     * @param bookId
     */
    public static void openBookDetail(Context context, long bookId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        // The book id goes under "BOOK_ID" as a long. CLEAR_TOP reuses an existing detail screen
        // in the task instead of stacking a new one.
        intent.putExtra("BOOK_ID", bookId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 跳转到外部链接
     * @param context
     * @param url
     */
    public static void openExternalUrl(Context context, String url) {
        // An empty URL shows a toast and launches nothing.
        if(TextUtils.isEmpty(url)) {
            ToastUtil.showToastShort(context, "网页链接为空，请先配置目标网址");
            return;
        }

        Uri uri = Uri.parse(url);
        // ACTION_VIEW hands the parsed URI to whatever app the system picks, for example a browser
        // for an http link.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 打开内部Webview
     * @param context
     * @param headVisible
     * @param headName
     * @param floatVisible
     * @param url
     */
    public static void openWebView(Context context, boolean headVisible, String headName, boolean floatVisible, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEBVIEW_URL", url);
        // The title extra is only added when the header is visible. The header state travels as an
        // AppConstants value rather than a boolean.
        if(headVisible) {
            intent.putExtra("WEBVIEW_HEAD_NAME", headName);
            intent.putExtra("WEBVIEW_HEAD", AppConstants.HEAD_VISIBLE);
        }else{
            intent.putExtra("WEBVIEW_HEAD", AppConstants.HEAD_HIDDEN);
        }

        // The drag-button choice is sent as one of two string tags under "WEBVIEW_TYPE".
        if(floatVisible) {
            intent.putExtra("WEBVIEW_TYPE", "WEBVIEW_TYPE_DRAG_BUTTON");
        }else{
            intent.putExtra("WEBVIEW_TYPE", "WEBVIEW_TYPE_NO_DRAG_BUTTON");
        }

        context.startActivity(intent);
    }

    /**
     * 打开一个内容列表页面
     * @param context
     * @param activityTitle
     * @param filterVisible
     * @param searchParam
     */
    public static void openCategoryList(Context context, String activityTitle, boolean filterVisible, SearchParam searchParam) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        intent.putExtra("ACTIVITY_TITLE_NAME", activityTitle);
        intent.putExtra("FILTER_VISIBLE", filterVisible);
        // For putExtra to compile, SearchParam has to be Serializable or Parcelable, and it is
        // sent by value.
        intent.putExtra("SEARCH_PARAM", searchParam);
        context.startActivity(intent);
    }

    /**
     * 显示一个确认alert对话框
     */
    public static void showConfirmDialog(Context context, String title, String content,
                                          DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        // Both buttons dismiss the dialog after their listener runs. Null listeners are accepted
        // and just close it.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton("确定", okListener);
        builder.setNegativeButton("取消", cancelListener);
        builder.show();
    }

    /**
     * 打开阅读页面
     * @param context
     */
    public static void openReader(Context context, Object data) {
        // A BaseBook argument is used and updated in place. Any other type starts from an empty
        // BaseBook, and a type that matches none of the branches below reaches the reader with
        // that empty book.
        BaseBook baseBook = null;
        if(data instanceof BaseBook) {
            baseBook = (BaseBook)data;
        }else{
            baseBook = new BaseBook();
        }

        // The instanceof chain stops at the first match, so the order of branches decides which
        // mapping a type gets. Shelf items take their id from source_id and are always marked as
        // collected.
        if(data instanceof MyShelfBean.ListBean) {
            MyShelfBean.ListBean itemData = (MyShelfBean.ListBean)data;
            baseBook.setBook_id(itemData.getSource_id());
            baseBook.setBook_name(itemData.getBook_name());
            baseBook.setAuthor(itemData.getAuthor());
            baseBook.setBook_picture_url(itemData.getBook_picture_url());
            baseBook.setChapter_counts(itemData.getChapter_counts());
            baseBook.setChapter_title(itemData.getChapter_title());
            baseBook.setChapter_time(itemData.getChapter_time());
            baseBook.setCollect(true);
        }else if(data instanceof BookDetail) {
            BookDetail src = (BookDetail)data;
            baseBook.setBook_id(src.getId());
            baseBook.setBook_name(src.getBook_name());
            baseBook.setAuthor(src.getAuthor());
            baseBook.setBook_picture_url(src.getBook_picture_url());
            baseBook.setBook_resource_url(src.getBook_resource_url());
            baseBook.setIs_finished(src.getIs_finished());
            baseBook.setChapter_counts(src.getChapter_counts());
            baseBook.setChapter_title(src.getChapter_title());
            baseBook.setChapter_time(src.getChapter_time());
            baseBook.setCurrentIndex(src.getCurrentIndex());
            // Marked as collected only when is_user_shelf_already is exactly 1.
            baseBook.setCollect(1 == src.getIs_user_shelf_already() ? true : false);
        }else if(data instanceof CityBean.ContentsBean) {
            CityBean.ContentsBean src = (CityBean.ContentsBean)data;
            baseBook.setBook_id(src.getId());
            baseBook.setBook_name(src.getBook_name());
            baseBook.setAuthor(src.getAuthor());
            baseBook.setBook_picture_url(src.getBook_picture_url());
            baseBook.setBook_resource_url(src.getBook_resource_url());
            baseBook.setIs_finished(src.getIs_finished());
            // These list beans carry no chapter data, so the book name is used as the chapter
            // title and the chapter count is left unset.
            baseBook.setChapter_title(src.getBook_name());
        }else if(data instanceof LabelBookList) {
            LabelBookList src = (LabelBookList)data;
            baseBook.setBook_id(src.getId());
            baseBook.setBook_name(src.getBook_name());
            baseBook.setAuthor(src.getAuthor());
            baseBook.setBook_picture_url(src.getBook_picture_url());
            baseBook.setBook_resource_url(src.getBook_resource_url());
            baseBook.setIs_finished(src.getIs_finished());
            baseBook.setChapter_title(src.getBook_name());
        }else if(data instanceof YouLikeBean) {
            YouLikeBean src = (YouLikeBean)data;
            baseBook.setBook_id(src.getId());
            baseBook.setBook_name(src.getBook_name());
            baseBook.setAuthor(src.getAuthor());
            baseBook.setBook_picture_url(src.getBook_picture_url());
            baseBook.setBook_resource_url(src.getBook_resource_url());
            baseBook.setIs_finished(src.getIs_finished());
            baseBook.setChapter_title(src.getBook_name());
        }else if(data instanceof BookBean) {
            BookBean src = (BookBean)data;
            baseBook.setBook_id(src.getId());
            baseBook.setBook_name(src.getBook_name());
            baseBook.setAuthor(src.getAuthor());
            baseBook.setBook_picture_url(src.getBook_picture_url());
            baseBook.setBook_resource_url(src.getBook_resource_url());
            baseBook.setIs_finished(src.getIs_finished());
            baseBook.setChapter_title(src.getBook_name());
        }else if(data instanceof FavoriteBook) {
            // Favorite and history entries use source_id as the book id and leave is_finished
            // unset.
            FavoriteBook src = (FavoriteBook)data;
            baseBook.setBook_id(src.getSource_id());
            baseBook.setBook_name(src.getBook_name());
            baseBook.setAuthor(src.getAuthor());
            baseBook.setBook_picture_url(src.getBook_picture_url());
            baseBook.setBook_resource_url(src.getBook_resource_url());
            baseBook.setChapter_title(src.getBook_name());
        }else if(data instanceof HistoryBean) {
            HistoryBean src = (HistoryBean)data;
            baseBook.setBook_id(src.getSource_id());
            baseBook.setBook_name(src.getBook_name());
            baseBook.setAuthor(src.getAuthor());
            baseBook.setBook_picture_url(src.getBook_picture_url());
            baseBook.setBook_resource_url(src.getBook_resource_url());
            baseBook.setChapter_title(src.getBook_name());
        }else if(data instanceof DownloadBean) {
            DownloadBean src = (DownloadBean)data;
            // Downloads are always marked as collected.
            baseBook.setBook_id(src.getSource_id());
            baseBook.setBook_name(src.getBook_name());
            baseBook.setAuthor(src.getAuthor());
            baseBook.setBook_picture_url(src.getBook_picture_url());
            baseBook.setBook_resource_url(src.getBook_resource_url());
            baseBook.setChapter_title(src.getBook_name());
            baseBook.setCollect(true);
            // A download only counts as local when its file exists at the path from
            // getBookFilePath, so a deleted file sends the book to the online reader. No other
            // branch sets the local flag, so for those types it is whatever BaseBook already
            // holds.
            String bookFilePath = getBookFilePath(baseBook.getBook_id());
            if(!TextUtils.isEmpty(bookFilePath)) {
                File file = new File(bookFilePath);
                if(file.exists()) {
                    baseBook.setLocal(true);
                }else{
                    baseBook.setLocal(false);
                }
            } else {
                baseBook.setLocal(false);
            }
        }

        // A book that is not on disk is read online, chapter by chapter.
        if (!baseBook.isLocal()) {
            Intent intent = new Intent(context, ReadBookActivity.class);
            // The whole BaseBook travels as the "BASE_BOOK" extra.
            intent.putExtra("BASE_BOOK", baseBook);
            context.startActivity(intent);
            return;
        }

        // Local books open in ReadActivity through a CollBookBean. Its numeric id and string _id
        // come from the same book id: 42 gives 42 and "42".
        CollBookBean collBook = new CollBookBean();
        collBook.setId((int)baseBook.getBook_id());
        collBook.setUpdate(true);
        collBook.set_id(String.valueOf(baseBook.getBook_id()));
        collBook.setChapterCnt(baseBook.getChapter_counts());
        collBook.setAuthor(baseBook.getAuthor());
        collBook.setPhotoPath(baseBook.getBook_picture_url());
        collBook.setLocal(baseBook.isLocal());
        // The collected flag is passed separately, because CollBookBean is not given it.
        ReadActivity.start(context, collBook,baseBook.isCollect());
    }

    public static void onReadRequested(Context context, Object bookDetail, ListPresenter parent) {
        // Logged-out users read on a daily trial. Logged-in users instead go through the
        // presenter, which is called with the user's id and true.
        if(!DataCenter.getInstance().isLogined()) {
            // The count is held in a one-element array so that one mutable holder can be shared
            // with TrialReadListener, together with the context and the book.
            final int[] remainTimes = {ReadTimesHelper.getRemainingTrialCount(context)};
            // A positive count shows it in a confirmation dialog. A count of zero or below shows
            // the exhausted dialog instead.
            if (remainTimes[0] > 0) {
                NavigationHelper.showConfirmDialog(
                        context,
                        "提示",
                        "今天体验剩余次数：" + remainTimes[0],
                        new TrialReadListener(remainTimes, context, bookDetail),new TrialCancelListener());
            } else {
                showTrialExhaustedDialog(context);
            }
        } else {
            parent.getUserInfoExtend(DataCenter.getInstance().getUser().getId(),true);
        }
    }

    public static void checkForUpdate(Activity context, boolean force){
        // The index comes from a string resource and app_type is "2". withCommonParams sets
        // app_type to "2" again and adds app_version.
        Map<String, String> params = new HashMap<>();
        params.put("index", context.getString(R.string.index));
        params.put("app_type","2");

        // setPost(false) sends the parameters as a GET to the server URL plus
        // "api/my/f_my_sysUpgrade". The force flag is passed only to the check callback.
        new UpdateAppManager.Builder().setActivity(context).setHttpManager(new UpdateHttpUtil())
                .setUpdateUrl(ReadingApplication.getInstance().getServerUrl() + "api/my/f_my_sysUpgrade")
                .handleException(new UpdateErrorHandler())
                .setPost(false)
                .setParams(withCommonParams(params))
                .setTopPic(R.mipmap.top_4)
                .setUpdateDialogFragmentListener(new UpdateDialogListener())
                .build()
                .checkNewApp(new UpdateCheckCallback(context,force));
    }

    public static Map<String, String> withCommonParams(Map<String, String> map) {
        // The input map is copied, so the caller's map is left unchanged.
        Map<String, String> ret = new HashMap<>();
        ret.putAll(map);

        // The common keys are written after the copy, so they override caller values: a
        // caller-supplied app_version is replaced by the installed version name.
        ret.put("app_version", PackageInfoUtil.getVersionName(ReadingApplication.getInstance()));
        ret.put("app_type","2");

        return ret;
    }

    private static void showTrialExhaustedDialog(final Context context) {
        // Tapping OK calls requireLogin, which opens the login screen because the user is still
        // logged out, and then closes the dialog. Cancel is handled by ExhaustedCancelListener.
        NavigationHelper.showConfirmDialog(context, "提示", "您今天的体验次数已经用完，请先注册或明天继续体验(每天可体验10次)", (dialog, which) -> {
            NavigationHelper.requireLogin(context);
            dialog.dismiss();
        }, new ExhaustedCancelListener());
    }
}
