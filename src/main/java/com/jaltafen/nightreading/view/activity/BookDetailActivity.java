/*
 * Shows one book's detail page: cover, name, author, word count, star rating, like, download and
 * read counts, introduction, update date, status, chapter count, comments and a paged grid of
 * similar books. Each pull-to-refresh in onRefresh asks the presenters for the book (a user or a
 * guest variant), the comments and the chapters, and the answers come back through the callback
 * methods. bindBookDetail fills the views and then requests the first page of recommendations;
 * onLoadMore asks for further pages with the same search filters. Reading, downloading and opening
 * the catalog store a mode in action before user info is requested, and onDictLoaded later acts on
 * that mode, so the mode must be set first. RxBus is registered in initViews and unregistered in
 * onDestroy, and in between it delivers the comment-update and network-error events.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.callback.BookDetailCallback;
import com.jaltafen.nightreading.callback.ChapterListCallback;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.callback.ShelfActionCallback;
import com.jaltafen.nightreading.callback.ShelfInfoCallback;
import com.jaltafen.nightreading.bean.CommentBean;
import com.jaltafen.nightreading.bean.ShelInfo;
import com.jaltafen.nightreading.bean.book.BookDetail;
import com.jaltafen.nightreading.bean.book.ChapterBean2;
import com.jaltafen.nightreading.bean.book.SearchParam;
import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.UserInfoExtend;
import com.jaltafen.nightreading.util.ChapterTextBuilder;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading.util.FileCacheUtils;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.util.NumberFormatUtil;
import com.jaltafen.nightreading.util.PreferenceHelper;
import com.jaltafen.nightreading.util.ReadTimesHelper;
import com.jaltafen.nightreading.view.view.MyScrollView;
import com.jaltafen.nightreading_pure6.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zy.core.utils.ToastUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 书籍详情页
 */
public class BookDetailActivity extends BaseActivity implements BookDetailCallback,
        ShelfActionCallback,
        OnDictCallback,
        OnRefreshListener, OnLoadMoreListener,
        ChapterListCallback, ShelfInfoCallback, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.iv_book_cover)
    ImageView ivBookCover;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.iv_start_1)
    ImageView ivStart1;
    @BindView(R.id.iv_start_2)
    ImageView ivStart2;
    @BindView(R.id.iv_start_3)
    ImageView ivStart3;
    @BindView(R.id.iv_start_4)
    ImageView ivStart4;
    @BindView(R.id.iv_start_5)
    ImageView ivStart5;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_gengxin)
    TextView tvGengxin;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.sv_view)
    MyScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_shelf)
    TextView tvAddShelf;
    @BindView(R.id.rv_also_like)
    RecyclerView rvAlsoLike;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.tv_book_text_sum)
    TextView tvBookTextSum;
    @BindView(R.id.tv_down_v)
    TextView tvDownV;
    @BindView(R.id.tv_read_v)
    TextView tvReadV;
    @BindView(R.id.tv_shujia_v)
    TextView tvShujiaV;
    @BindView(R.id.tv_chapters_count)
    TextView tvChaptersCount;
    @BindView(R.id.tv_chakanmulu)
    TextView tvChakanmulu;
    /**
     * Stays null until the first bindBookDetail; click handlers that need the book return early
     * while it is null.
     */
    private BookDetail bookDetail;
    /**
     * Read from the BOOK_ID intent extra in initData, defaulting to 0 when the extra is absent,
     * and used for every request on this page.
     */
    long bookId;
    private CommentAdapter commentAdapter;
    private AlsoLikeAdapter alsoLikeAdapter;
    /**
     * Local copy of the like count, seeded from the server in bindBookDetail and changed by one on
     * each like or unlike tap before the server answers.
     */
    private int likeSum;
    /**
     * Set in onDictLoaded just before requestStoragePermission reads it, and kept in the field so
     * that the re-run after a permission grant still has it.
     */
    private String downloadUrl;
    // 用户信息返回后要执行的操作：阅读、下载、查看目录
    private final int MODE_READ = 1;
    /**
     * The three modes are compared only in onDictLoaded; MODE_READ is also the default.
     */
    private final int MODE_DOWNLOAD = 2;
    private final int MODE_CATALOG = 3;
    private int action = MODE_READ;
    /**
     * Created in initData and filled from the book in loadAlsoLike, so the first page and every
     * later page of recommendations use the same filters.
     */
    private SearchParam searchParam;
    /**
     * When true, downloadBook shows a toast and starts no second request.
     */
    boolean downloading;
    boolean loaded = false;
    /**
     * pageIndex is reset to 1 by onRefresh and raised by one before each load-more request;
     * pageSize is the page length for both kinds of request.
     */
    private int pageSize = 9;
    private int pageIndex = 1;
    /**
     * Increments made on this page on top of the server's download and read counts; bindBookDetail
     * sets both back to 0.
     */
    private int extraDownloads = 0;
    private int extraReads = 0;
    /**
     * Reset to -1 at the start of each downloadBook call.
     */
    int downloadProgress = -1;
    final int RC_STORAGE_PERM = 3;

    @BindView(R.id.tv_read_for_free)
    TextView tvReadForFree;

    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    /**
     * The pre-increment counts this call before it is shown: with download_times 120, the first
     * call shows 121 and the second 122.
     */
    public void refreshDownloadCount() {
        if (bookDetail == null) return;
        if (tvDownV == null) return;
        tvDownV.setText(NumberFormatUtil.formatNumber(String.valueOf(bookDetail.getDownload_times() + ++extraDownloads), false));
    }

    /**
     * Same scheme as refreshDownloadCount, using read_times and extraReads; onDictLoaded calls it
     * after opening the reader.
     */
    public void refreshReadCount() {
        if (bookDetail == null) return;
        if (tvReadV == null) return;
        tvReadV.setText(NumberFormatUtil.formatNumber(String.valueOf(bookDetail.getRead_times() + ++extraReads), false));
    }

    @OnClick({R.id.iv_list_type,
            R.id.iv_store,
            R.id.rl_comment,
            R.id.ll_go_to_make_score,
            R.id.tv_add_shelf,
            R.id.rl_chakanmulu,
            R.id.tv_percent,
            R.id.tv_read_for_free,
            R.id.iv_down})
    public void onViewClicked(View view) {
        // Handlers that need the loaded book return when bookDetail is null; handlers that need a
        // user stop when NavigationHelper.requireLogin returns false.
        switch (view.getId()) {
            case R.id.tv_read_for_free:
                if (bookDetail == null) return;
                startReading();
                break;
            case R.id.iv_down:
            case R.id.tv_percent:
                if (bookDetail == null) return;
                // 检查登录状态和读书额度
                if (NavigationHelper.requireLogin(this) == false) {
                    break;
                }
                // Set before the request because onDictLoaded checks action to decide whether to
                // download.
                action = MODE_DOWNLOAD;
                listPresenter.getUserInfoExtend(super.user.getId(), true);
                break;
            case R.id.tv_add_shelf:
                if (bookDetail == null) return;
                if (NavigationHelper.requireLogin(this) == false) {
                    break;
                }
                // The add-or-remove choice depends on the button's current label. The strings set
                // in bindBookDetail, onAddedToShelf and onRemovedFromShelf must match this literal
                // exactly.
                if (tvAddShelf.getText().equals("加入书架")) {
                    super.pagedPresenter.addToShelf(super.user.getId(), bookId);
                } else {
                    super.pagedPresenter.deleteFromShelf(super.user.getId(), String.valueOf(bookId));
                }
                break;
            // The like state flips at once, both the icon and the count, and only then is the
            // server called; the count changes only when bookDetail is set, because likeSum is
            // seeded from it.
            case R.id.iv_store:
                if (NavigationHelper.requireLogin(this) == false) {
                    return;
                }
                // 处理书架响应操作
                if (ivStore.isSelected()) {
                    // 取消书架收藏
                    ivStore.setSelected(false);
                    listPresenter.cancelLike(super.user.getId(), String.valueOf(bookId));
                    if (bookDetail != null) {
                        // Pre-decrement, so a count of 10 shows 9.
                        tvShujiaV.setText(NumberFormatUtil.formatNumber(String.valueOf(--likeSum), false));
                    }
                } else {
                    ivStore.setSelected(true);
                    listPresenter.likeBook(bookId, super.user.getId());
                    if (bookDetail != null) {
                        tvShujiaV.setText(NumberFormatUtil.formatNumber(String.valueOf(++likeSum), false));
                    }
                }
                break;
            case R.id.rl_comment:
                if (NavigationHelper.requireLogin(this) == false) {
                    return;
                }
                // 进入评论
                {
                    Intent intent = new Intent(this, CommentActivity.class);
                    intent.putExtra("BOOK_ID", bookId);
                    startActivity(intent);
                }
                break;
            case R.id.rl_chakanmulu:
                // The catalog is gated by the same quota check as reading, through checkReadQuota.
                if (bookDetail == null) return;
                checkReadQuota();
                break;
            case R.id.iv_list_type:
                finish();
                break;
            case R.id.ll_go_to_make_score:
                if (NavigationHelper.requireLogin(this) == false) {
                    return;
                }

                {
                    Intent intent = new Intent(this, MakeScoreActivity.class);
                    // Passes the whole BookDetail, which is null if the page has not loaded yet.
                    intent.putExtra("BOOK_DATA", bookDetail);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Guests are gated by the local daily trial count and confirm in a dialog before the chapter
     * list opens. Logged-in users go through getUserInfoExtend, and onDictLoaded then opens the
     * chapter list because action is MODE_CATALOG.
     */
    private void checkReadQuota() {
        action = MODE_CATALOG;
        if (!DataCenter.getInstance().isLogined()) {
            int[] residue = new int[]{ReadTimesHelper.getRemainingTrialCount(this)};
            // With a positive count, for example 3, the dialog shows that number; at 0 or less it
            // shows the no-trial dialog instead.
            if (residue[0] > 0) {
                NavigationHelper.showConfirmDialog(BookDetailActivity.this,
                        "提示",
                        "今天体验剩余次数：" + residue[0],
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // 开始读书，不需要登录
                                openChapterList();
                            }
                        }, new DismissDialogListener(this));
            } else {
                // 需要注册和登录，无法再体验。
                showNoTrialDialog();
            }
        } else {
            // 已经登录
            listPresenter.getUserInfoExtend(super.user.getId(), true);
        }
    }

    /**
     * Sends the whole BookDetail as the BOOK_DATA extra, so ChapterListActivity needs no new
     * fetch.
     */
    final void openChapterList() {
        Intent intent = new Intent(this, ChapterListActivity.class);
        intent.putExtra("BOOK_DATA", bookDetail);
        startActivity(intent);
    }

    /**
     * action is set before the hand-off so that a later onDictLoaded opens the reader rather than
     * acting on an older mode.
     */
    private void startReading() {
        action = MODE_READ;
        NavigationHelper.onReadRequested(this, bookDetail, listPresenter);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_book_detail);
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh through the listener set in initViews, and that starts the
        // first load of the page.
        Intent intent = getIntent();
        bookId = intent.getLongExtra("BOOK_ID", 0);
        searchParam = new SearchParam();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setupImmersionBar() {
        // Dark status bar text, with viewStatus used as the title-bar spacer under the status bar.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.titleBar(viewStatus);
        immersionBar.init();
    }

    @Override
    protected void initViews() {
        // Must be paired with the unregister in onDestroy; the @Subscribe methods receive events
        // only while this activity is registered.
        RxBus.get().register(this);

        alsoLikeAdapter = new AlsoLikeAdapter();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Nested scrolling is turned off for both lists so that they scroll with the surrounding
        // MyScrollView rather than on their own.
        rvAlsoLike.setLayoutManager(new GridLayoutManager(this, 3));
        rvAlsoLike.setAdapter(alsoLikeAdapter);
        rvAlsoLike.setHasFixedSize(true);
        rvAlsoLike.setNestedScrollingEnabled(false);

        commentAdapter = new CommentAdapter();
        // The footer sits under the comments and gets its own click listener.
        View footer = View.inflate(this, R.layout.item_video_you_like_footer,
                null);
        footer.setOnClickListener(new BookDetailClickListener(this));

        commentAdapter.setFooterView(footer);
        rvComments.setAdapter(commentAdapter);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setHasFixedSize(true);
        rvComments.setNestedScrollingEnabled(false);
        initScrollListener();
    }

    private void loadComments() {
        // Always loads the first page of 10 comments; refresh and the comment-update event both
        // reload it in full.
        listPresenter.getComments(bookId, 10, 1);
    }

    private void initScrollListener() {
        scrollView.setOnScrollistener(new ScrollStateListener(this));
    }

    @Override
    public void showCount(Integer total) {
        // For example, a total of 42 shows as 共42章.
        tvChaptersCount.setText("共" + total + "章");
    }

    @Override
    public void showChapters(List<ChapterBean2> chapters) {
        // Rewrites each title in place through ChapterTextBuilder; the list is not stored or shown
        // by this activity.
        for (ChapterBean2 chapter : chapters) {
            chapter.setChapter_title(ChapterTextBuilder.build(chapter.getChapter_title(), this));
        }
    }

    @Override
    public void showComments(Object obj) {
        // 更新评论列表
        if (obj instanceof List) {
            List<CommentBean> commentBeans = (List<CommentBean>) obj;
            commentAdapter.setNewData(commentBeans);
        }
    }

    @Override
    public void showBookForUser(Object result) {
        // Stops the spinner first, so it stops even when the result is not a BookDetail and
        // nothing is bound.
        refreshLayout.finishRefresh();
        if (result instanceof BookDetail) {
            BookDetail book = (BookDetail) result;
            bindBookDetail(book);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onAddedToShelf(Object result) {
        // This label must match the literal in onViewClicked, or the next tap sends the wrong
        // request.
        tvAddShelf.setText("已加入书架");
        // Posted once the server has the change, so the shelf reloads with it.
        RxBus.get().post("EVENT_TYPE_BOOK_ADD_DELETE", "EVENT_TYPE_BOOK_ADD_DELETE");
    }

    @Override
    public void showBookForGuest(Object result) {
        // Same binding path as the logged-in case, but the result is cast without a type check.
        refreshLayout.finishRefresh();
        BookDetail bookDetail = (BookDetail) result;
        bindBookDetail(bookDetail);
    }

    @Override
    public void showEveryDayBook(Object result) {

    }

    @Override
    public void onRemovedFromShelf(Object result) {
        // Puts back the exact label that onViewClicked compares against, and posts the same event
        // as onAddedToShelf.
        tvAddShelf.setText("加入书架");
        RxBus.get().post("EVENT_TYPE_BOOK_ADD_DELETE", "EVENT_TYPE_BOOK_ADD_DELETE");

    }

    @Override
    public void onHandled(Object result) {

    }

    @Override
    public void showShelfInfo(ShelInfo info) {

    }

    @Override
    public void onDictLoaded(Object obj) {
        // Acts only when the user has read times left; for example, 0 remaining gives the
        // read_no_times toast, and the stored action is dropped.
        if (obj instanceof UserInfoExtend) {
            UserInfoExtend extend = ((UserInfoExtend) obj);
            if (extend.getRemaining_can_read_times() > 0) {
                if (action == MODE_READ) {
                    NavigationHelper.openReader(this, bookDetail);
                    refreshReadCount();
                } else if (action == MODE_DOWNLOAD) {
                    downloadUrl = bookDetail.getBook_resource_url();
                    requestStoragePermission();
                } else if (action == MODE_CATALOG) {
                    openChapterList();
                }
            } else {
                ToastUtil.showResShort(this, R.string.read_no_times);
            }
        }
    }

    /**
     * 下载书籍
     */
    @AfterPermissionGranted(RC_STORAGE_PERM)
    private void requestStoragePermission() {
        // 检查目录权限
        // Check whether this app has write external storage permission or not.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        // Once permission is granted, the same method runs again through @AfterPermissionGranted
        // and reaches this branch.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing

            downloadBook(NavigationHelper.resolveImageUrl(downloadUrl), bookId);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.external_storage),
                    RC_STORAGE_PERM, perms);
        }
    }

    /**
     * Returns without any message when the download directory does not exist. Otherwise it fetches
     * the file with OkGo, sending a fixed User-Agent header, and hands BookDownloadCallback the
     * directory path, a key built from the book id, and the id itself.
     */
    protected void downloadBook(String url, long bookId) {
        downloadProgress = -1;
        File file = FileCacheUtils.getDownloadDir(NavigationHelper.getBookDir());
        if (!file.exists()) {
            return;
        }
        if (downloading) {
            ToastUtil.showToastShort(this, "正在下载中...");
            return;
        }

        OkGo.<File>get(url)
                .headers("User-Agent", "dn_app_android")
                .execute(new BookDownloadCallback(this, file.getAbsolutePath(),
                        NavigationHelper.getBookIdKey(bookId),
                        bookId));
    }

    @Override
    public void showBookDetails(List<BookDetail> bookDetails) {
        // Appends the new page to the data already shown rather than replacing it; only the new
        // page goes to onLoadMoreFinished.
        List<BookDetail> data = alsoLikeAdapter.getData();
        data.addAll(bookDetails);
        alsoLikeAdapter.setNewData(data);
        onLoadMoreFinished(alsoLikeAdapter, refreshLayout, bookDetails);
    }

    @Override
    public void showLikeBooks(List<BookDetail> bookDetails) {
        // 显示推荐列表
        alsoLikeAdapter.setNewData(bookDetails);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 加载更多书籍
        pageIndex += 1;
        this.pagedPresenter.getMoreLikeBooks(bookId,
                searchParam.getDict_id_1(),
                searchParam.getDict_id_2(),
                searchParam.getBook_name_author(),
                searchParam.getIs_sexy(),
                searchParam.getIs_featured(),
                searchParam.getIs_man(),
                searchParam.getIs_woman(),
                searchParam.getIs_day_update(),
                searchParam.getIs_vip(),
                searchParam.getIs_up_already(),
                searchParam.getIs_hot(),
                searchParam.getIs_finished(),
                searchParam.getOrder_by(),
                pageSize, pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Only logged-in users get comments here; guests see comments only after a comment-update
        // event.
        if (super.user.isLogin()) {
            super.pagedPresenter.getBookDetail(bookId, super.user.getId());
            loadComments();
        } else {
            super.pagedPresenter.getBookDetailForGuest(bookId);
        }
        super.pagedPresenter.getChapters(bookId);
    }

    private void bindBookDetail(BookDetail book) {
        // Holds the latest server copy for all click handlers and for onDictLoaded.
        this.bookDetail = book;
        // The server's counts already hold the downloads and reads counted here before.
        extraDownloads = 0;
        extraReads = 0;
        // 书的简单信息
        NavigationHelper.loadImageWithDefault(this, book.getBook_picture_url(), ivBookCover);
        if (TextUtils.isEmpty(book.getAuthor())) {
            // INVISIBLE rather than GONE, so the author row keeps its space and the layout does
            // not shift.
            llAuthor.setVisibility(View.INVISIBLE);
        } else {
            llAuthor.setVisibility(View.VISIBLE);
        }
        ivTitle.setText(book.getBook_name());
        tvBookName.setText(book.getBook_name());
        tvAuthor.setText(book.getAuthor());
        String text = NumberFormatUtil.formatNumber(String.valueOf(book.getText_sum()), false) + "字";
        tvBookTextSum.setText(text);
        // 依赖登录状态
        if (DataCenter.getInstance().isLogined()) {
            ivStore.setVisibility(View.VISIBLE);
        } else {
            ivStore.setVisibility(View.GONE);
        }
        // The like icon is selected only when the flag is exactly 1.
        ivStore.setSelected(book.getIs_user_like_already() == 1);

        if (1 == book.getIs_user_shelf_already()) {
            tvAddShelf.setText("已加入书架");
        } else {
            tvAddShelf.setText("加入书架");
        }
        // 计算星级
        int score = 2 * 1 * book.getScore_1() +
                2 * 2 * book.getScore_2() +
                2 * 3 * book.getScore_3() +
                2 * 4 * book.getScore_4() +
                2 * 5 * book.getScore_5();
        int count = book.getScore_1() +
                book.getScore_2() +
                book.getScore_3() +
                book.getScore_4() +
                book.getScore_5();
        // A count of 0 is divided as 1, so a book with no ratings shows 0.0 rather than failing;
        // the average is rounded half-up to one decimal.
        BigDecimal scores = new BigDecimal(score * 1.0 / (count == 0 ? 1 : count)).setScale(1, BigDecimal.ROUND_HALF_UP);
        double doubleValue = scores.doubleValue();
        tvScore.setText(String.valueOf(doubleValue));
        // 设置星级
        setStarRating((int) Math.round(doubleValue * 10));
        // 点赞收藏数
        likeSum = book.getLike_sum();
        tvShujiaV.setText(NumberFormatUtil.formatNumber(String.valueOf(book.getLike_sum()), false));
        tvDownV.setText(NumberFormatUtil.formatNumber(String.valueOf(book.getDownload_times()), false));
        tvReadV.setText(NumberFormatUtil.formatNumber(String.valueOf(book.getRead_times()), false));
        tvJianjie.setText(book.getIntroduction());
        // update_time is in seconds and Date needs milliseconds, hence the factor 1000.
        tvGengxin.setText(DateUtils.formatDate(new Date(book.getUpdate_time() * 1000L), "yyyy-MM-dd") + "更新");
        if (1 == book.getIs_finished()) {
            tvFlag.setText("已完结");
        } else {
            tvFlag.setText("连载中");
        }
        // 检查是否已下载
        if (DataCenter.getInstance().isLogined()) {
            // The per-book flag is read under the key book_is_download plus the book id; when it
            // is false, tvPercent keeps its current text.
            boolean isDownload = PreferenceHelper.getInstance().getBoolean("book_is_download" + bookId, false);
            if (isDownload) {
                tvPercent.setText("已下载");
            }
        }
        // Uses the current pageIndex, which onRefresh has just set to 1.
        loadAlsoLike(book);
    }

    private void showNoTrialDialog() {
        // 体验次数用完的提示
        NavigationHelper.showConfirmDialog(this,
                "提示",
                "您今天的体验次数已经用完，请先注册或明天继续体验(每天可体验10次)",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming sends the user on to login; the second listener only closes
                        // the dialog.
                        NavigationHelper.requireLogin(BookDetailActivity.this);
                        dialog.dismiss();
                    }
                }, new DismissDialogListener(this));
    }

    private void loadAlsoLike(BookDetail book) {
        // Copies five category fields from this book; the other filters keep the values
        // SearchParam was created with.
        searchParam.setIs_featured(book.getIs_featured());
        searchParam.setIs_man(book.getIs_man());
        searchParam.setIs_woman(book.getIs_woman());
        searchParam.setIs_sexy(book.getIs_sexy());
        searchParam.setDict_id_1(book.getDict_id_1());
        super.pagedPresenter.getLikeBooks(bookId,
                searchParam.getDict_id_1(),
                searchParam.getDict_id_2(),
                searchParam.getBook_name_author(),
                searchParam.getIs_sexy(),
                searchParam.getIs_featured(),
                searchParam.getIs_man(),
                searchParam.getIs_woman(),
                searchParam.getIs_day_update(),
                searchParam.getIs_vip(),
                searchParam.getIs_up_already(),
                searchParam.getIs_hot(),
                searchParam.getIs_finished(),
                searchParam.getOrder_by(),
                pageSize, pageIndex);
    }

    /**
     * @param score 星级评分，
     */
    private void setStarRating(int score) {
        // score is the average on the 10-point scale times ten: 100 shows five full stars, 90
        // four and a half, 80 four. A score of 0 or less matches no branch, and the stars keep
        // whatever images they had before.
        if (95 <= score) {
            ivStart1.setImageResource(R.mipmap.mark_display_fill);
            ivStart2.setImageResource(R.mipmap.mark_display_fill);
            ivStart3.setImageResource(R.mipmap.mark_display_fill);
            ivStart4.setImageResource(R.mipmap.mark_display_fill);
            ivStart5.setImageResource(R.mipmap.mark_display_fill);
        } else if (90 <= score) {
            ivStart1.setImageResource(R.mipmap.mark_display_fill);
            ivStart2.setImageResource(R.mipmap.mark_display_fill);
            ivStart3.setImageResource(R.mipmap.mark_display_fill);
            ivStart4.setImageResource(R.mipmap.mark_display_fill);
            ivStart5.setImageResource(R.mipmap.mark_display_half);
        } else if (80 <= score) {
            ivStart1.setImageResource(R.mipmap.mark_display_fill);
            ivStart2.setImageResource(R.mipmap.mark_display_fill);
            ivStart3.setImageResource(R.mipmap.mark_display_fill);
            ivStart4.setImageResource(R.mipmap.mark_display_fill);
            ivStart5.setImageResource(R.mipmap.mark_display_empty);
        } else if (70 <= score) {
            ivStart1.setImageResource(R.mipmap.mark_display_fill);
            ivStart2.setImageResource(R.mipmap.mark_display_fill);
            ivStart3.setImageResource(R.mipmap.mark_display_fill);
            ivStart4.setImageResource(R.mipmap.mark_display_half);
            ivStart5.setImageResource(R.mipmap.mark_display_empty);
        } else if (60 <= score) {
            ivStart1.setImageResource(R.mipmap.mark_display_fill);
            ivStart2.setImageResource(R.mipmap.mark_display_fill);
            ivStart3.setImageResource(R.mipmap.mark_display_fill);
            ivStart4.setImageResource(R.mipmap.mark_display_empty);
            ivStart5.setImageResource(R.mipmap.mark_display_empty);
        } else if (50 <= score) {
            ivStart1.setImageResource(R.mipmap.mark_display_fill);
            ivStart2.setImageResource(R.mipmap.mark_display_fill);
            ivStart3.setImageResource(R.mipmap.mark_display_half);
            ivStart4.setImageResource(R.mipmap.mark_display_empty);
            ivStart5.setImageResource(R.mipmap.mark_display_empty);
        } else if (40 <= score) {
            ivStart1.setImageResource(R.mipmap.mark_display_fill);
            ivStart2.setImageResource(R.mipmap.mark_display_fill);
            ivStart3.setImageResource(R.mipmap.mark_display_empty);
            ivStart4.setImageResource(R.mipmap.mark_display_empty);
            ivStart5.setImageResource(R.mipmap.mark_display_empty);
        } else if (30 <= score) {
            ivStart1.setImageResource(R.mipmap.mark_display_fill);
            ivStart2.setImageResource(R.mipmap.mark_display_half);
            ivStart3.setImageResource(R.mipmap.mark_display_empty);
            ivStart4.setImageResource(R.mipmap.mark_display_empty);
            ivStart5.setImageResource(R.mipmap.mark_display_empty);
        } else if (20 <= score) {
            ivStart1.setImageResource(R.mipmap.mark_display_fill);
            ivStart2.setImageResource(R.mipmap.mark_display_empty);
            ivStart3.setImageResource(R.mipmap.mark_display_empty);
            ivStart4.setImageResource(R.mipmap.mark_display_empty);
            ivStart5.setImageResource(R.mipmap.mark_display_empty);
        } else if (10 <= score) {
            ivStart1.setImageResource(R.mipmap.mark_display_half);
            ivStart2.setImageResource(R.mipmap.mark_display_empty);
            ivStart3.setImageResource(R.mipmap.mark_display_empty);
            ivStart4.setImageResource(R.mipmap.mark_display_empty);
            ivStart5.setImageResource(R.mipmap.mark_display_empty);
        } else if (score > 0) {
            ivStart1.setImageResource(R.mipmap.mark_display_empty);
            ivStart2.setImageResource(R.mipmap.mark_display_empty);
            ivStart3.setImageResource(R.mipmap.mark_display_empty);
            ivStart4.setImageResource(R.mipmap.mark_display_empty);
            ivStart5.setImageResource(R.mipmap.mark_display_empty);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results pass through EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(this, R.string.external_storage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is offered only when a permission is permanently denied; a plain
        // denial does nothing and can be asked again on the next tap.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .build()
                    .show();
        }
    }

    @Subscribe(tags = {@Tag("EVENT_TYPE_COMMENT_UPDATE")})
    public void commentUpdate(String info) {
        // 更新出评论数据
        loadComments();
    }

    @Subscribe(tags = {@Tag("EVENT_TYPE_NETWORK_EXCEPTION")})
    public void onNetworkException(String error) {
        if (refreshLayout != null) {
            // Passing false ends the spinner as a failed refresh; the null check covers events
            // that arrive when the view is not bound.
            refreshLayout.finishRefresh(false);
        }
    }
    // Recycler View Adapter
    // 评论列表
    class CommentAdapter extends BaseQuickAdapter {

        public CommentAdapter() {
            // Items are cast to CommentBean in convert, so only CommentBean lists may be given to
            // this adapter.
            super(R.layout.item_comment_view);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object o) {
            CommentBean bean = (CommentBean) o;
            // create_time is in seconds and is scaled to milliseconds for Date.
            holder.setText(R.id.tv_time, DateUtils.formatDate(new Date(bean.getCreate_time()*1000L), "yyyy-MM-dd HH:mm:ss"));
            // The avatar comes from a local resource chosen by the ico_picture value, turned into
            // a string, rather than from a downloaded image.
            holder.setImageResource(R.id.iv_head, NavigationHelper.getHeadImageRes(String.valueOf(bean.getIco_picture())));
            holder.setText(R.id.tv_name, bean.getUser_nick_name());
            holder.setText(R.id.tv_my_comment, bean.getContent());
        }
    }

    // 猜你喜欢
    class AlsoLikeAdapter extends BaseQuickAdapter {

        public AlsoLikeAdapter() {
            // Items must be BookDetail, because convert casts each one.
            super(R.layout.item_book_detail_also_like);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object o) {
            BookDetail bookDetail = (BookDetail) o;
            // 加载封面
            NavigationHelper.loadImageWithDefault(mContext, bookDetail.getBook_picture_url(), holder.getView(R.id.iv_also_cover));
            holder.setText(R.id.tv_book_name, bookDetail.getBook_name());
            holder.setText(R.id.tv_book_author, bookDetail.getAuthor());
            // Each row gets a new listener holding its own BookDetail, so a recycled row always
            // opens the book it currently shows.
            holder.itemView.setOnClickListener(new BookDetailItemClickListener(this, bookDetail));
        }
    }

}
