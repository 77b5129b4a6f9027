/*
 * Lists the user's downloaded books page by page, lets the user select rows and delete them, and
 * opens or re-downloads a book's file from its row. Pull-to-refresh and load-more ask
 * listPresenter for pages of ten, and the results come back through onInit, which replaces the
 * rows, and onLoaded, which appends them. A long press switches mode to modeEdit, so convert shows
 * each row's selection icon and the bottom bar offers select-all and delete over the selected
 * flags kept in each DownloadBean. Deleting removes rows and local files at once and then sends
 * the ids to the server; onDictLoaded shows the toast.
 */
package com.jaltafen.nightreading.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.bean.book.BookDetail;
import com.jaltafen.nightreading.bean.book.DownloadBean;
import com.jaltafen.nightreading.callback.BookDetailCallback;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading.util.FileCacheUtils;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.util.NumberFormatUtil;
import com.jaltafen.nightreading.util.PreferenceHelper;
import com.jaltafen.nightreading_pure6.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zy.core.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also implements BookDetailCallback, whose methods are left empty below because this screen uses
 * none of those results.
 */
public class DownloadActivity extends Base2Activity implements OnUpdateCallback, OnDictCallback, OnRefreshListener, OnLoadMoreListener, BookDetailCallback {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    DownloadAdapter adapter;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    /**
     * Changes only on select-all and on delete, not when rows are tapped one by one, and decides
     * both the next toggle direction and the button label.
     */
    private boolean allSelected;
    private int pageSize = 10;
    /**
     * One-based and reset by onRefresh; after a refresh and two load-mores the request carries
     * pageIndex 3.
     */
    private int pageIndex = 1;
    /**
     * Package-private, unlike modeNormal, so other classes in this package can compare against it.
     */
    final int modeEdit = 1;
    private final int modeNormal = 2;
    /**
     * modeNormal is the plain browsing state: items open on tap and the delete bar is hidden.
     * modeEdit is the selection state.
     */
    int mode = modeNormal;

    /**
     * Returns to browsing: mode modeNormal, bottom bar hidden, header subtitle "编辑".
     */
    final void exitEditMode() {
        this.setMode(modeNormal, View.GONE, "编辑");
    }

    /**
     * Deletes the selected rows locally and sends their ids to the server.
     */
    final void deleteSelected() {
        // Selected rows are collected first and removed in one removeAll, so the list is not
        // changed while it is being indexed.
        List<DownloadBean> removedBooks = new ArrayList<>();
        List<DownloadBean> books = adapter.getData();
        for (int i = 0; i < books.size(); i++) {
            DownloadBean book = books.get(i);
            if (book.isSelected()) {
                removedBooks.add(book);
            }
        }
        // getData() is the adapter's own list, so removing from it changes what is shown, and
        // notifyDataSetChanged must follow.
        books.removeAll(removedBooks);
        adapter.notifyDataSetChanged();
        // The deleted rows took their selection with them, so select-all starts over.
        allSelected = false;
        tvSelectAll.setText("全选");
        // Builds the id list: selected ids 12 and 34 give "12,34," before the trailing comma is
        // cut, leaving "12,34". Each removed book also loses its local file, and its preference
        // key "book_is_download" plus the id is set to false.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < removedBooks.size(); i++) {
            DownloadBean book = removedBooks.get(i);
            stringBuilder.append(book.getSource_id()).append(",");
            FileCacheUtils.deleteFile(NavigationHelper.getBookFilePath(book.getSource_id()));
            PreferenceHelper.getInstance().putBoolean("book_is_download" + book.getSource_id(), false);
        }

        // With nothing selected the builder stays empty, nothing is cut, and an empty id string is
        // still sent.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        listPresenter.deleteDownloads(super.user.getId(), stringBuilder.toString());
    }

    /**
     * The dialog deletes nothing itself; confirm and cancel go to separate listener classes that
     * hold this activity.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("删除书籍");
        alertDialogBuilder.setMessage("是否删除选中书籍?");

        alertDialogBuilder.setPositiveButton("确定", new ConfirmDeleteListener(this));
        alertDialogBuilder.setNegativeButton("取消", new CancelDeleteListener(this));
        alertDialogBuilder.show();
    }

    @Override
    protected void initViews() {
        // setMode rewrites the same title and replaces the subtitle whenever the mode changes.
        this.showTitleWithSubtitle("我的下载", "编辑");
        adapter = new DownloadAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The header's right-hand action is handed to EditModeClickListener together with this
        // activity.
        this.headView.setmOnRightClickListener(new EditModeClickListener(this));
    }

    @Override
    public void onInit(Object object) {
        // Unchecked cast: a list with other element types is not caught here but fails later at
        // the cast in convert.
        List<DownloadBean> models= (List<DownloadBean>) object;
        // A refresh replaces every row, and with them any selection flags the old beans carried.
        adapter.setNewData(models);
        this.onRefreshFinished(adapter, refreshLayout, models);
    }

    @Override
    public void onLoaded(Object object) {
        List<DownloadBean> models= (List<DownloadBean>) object;
        adapter.addData(models);
        this.onLoadMoreFinished(adapter, refreshLayout, models);
    }

    /**
     * Left empty: this screen takes nothing from these callbacks.
     */
    @Override
    public void showCount(Integer integer) {
    }

    @Override
    public void showBookDetails(List<BookDetail> models) {
    }

    @Override
    public void showLikeBooks(List<BookDetail> models) {
    }

    @Override
    public void showBookForUser(Object object) {
        if (object instanceof BookDetail) {
        }
    }

    @Override
    public void onAddedToShelf(Object object) {

    }

    @Override
    public void showBookForGuest(Object object) {

    }

    @Override
    public void onBackPressed() {
        // In edit mode the back key only leaves edit mode; a second press leaves the screen.
        if (modeEdit == mode) {
            this.exitEditMode();
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tv_select_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                toggleSelectAll();
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_download);
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, so the first load takes the same path as a manual pull and
        // requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDictLoaded(Object object) {
        // Every result reaching this callback is shown as a successful delete.
        ToastUtil.showToastShort(this, "删除成功");
    }

    /**
     * Mode, bottom-bar visibility and subtitle change together. notifyDataSetChanged is needed
     * because convert reads mode to show or hide each row's selection icon, and rows already bound
     * would keep the old state otherwise.
     */
    void setMode(int mode, int visibility, String extra) {
        this.mode = mode;
        adapter.notifyDataSetChanged();
        llBottomView.setVisibility(visibility);
        showTitleWithSubtitle("我的下载", extra);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to the first page so the following load-more asks for page 2.
        pageIndex = 1;
        listPresenter.loadDownloads(super.user.getId(), pageSize, pageIndex);
    }

    /**
     * Sets every row to the opposite of allSelected, then flips allSelected and the label: with
     * allSelected false, three rows all become selected and the label turns to "取消全选".
     */
    private void toggleSelectAll() {
        if (null != adapter) {
            List<DownloadBean> models = adapter.getData();

            for (int i=0;i< models.size(); i++) {
                if (!allSelected) {
                    models.get(i).setSelected(true);
                } else {
                    models.get(i).setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }

        if (allSelected) {
            allSelected = false;
            tvSelectAll.setText("全选");
        } else {
            allSelected = true;
            tvSelectAll.setText("取消全选");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, so the presenter receives the number of the page being asked
        // for.
        pageIndex++;
        listPresenter.loadMoreDownloads(super.user.getId(), pageSize, pageIndex);
    }

    class DownloadAdapter extends BaseQuickAdapter {
        public DownloadAdapter() {
            super(R.layout.item_download_list_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            // Rows hold DownloadBean objects, as delivered by onInit and onLoaded.
            DownloadBean book = (DownloadBean) item;
            int position = baseViewHolder.getAdapterPosition();
            NavigationHelper.loadImageWithDefault(mContext, book.getBook_picture_url(), baseViewHolder.getView(R.id.iv_cover_1));
            baseViewHolder.setText(R.id.tv_name_1, book.getBook_name());
            baseViewHolder.setText(R.id.tv_intro, book.getIntroduction());
            baseViewHolder.setText(R.id.tv_author_1, book.getDict_name_1() + " | " + book.getAuthor());
            baseViewHolder.setText(R.id.tv_read_no, NumberFormatUtil.formatNumber(String.valueOf(book.getRead_times()), false) + "浏览");
            TextView textView= baseViewHolder.getView(R.id.tv_time);
            textView.setVisibility(View.VISIBLE);
            // The stored download time is in seconds; multiplying by 1000L gives the milliseconds
            // Date needs, in long arithmetic.
            textView.setText("下载时间: " +
                    DateUtils.formatDate(new Date(book.getDownload_time() * 1000L), "yyyy-MM-dd HH:mm"));
            ImageView ivDelete = baseViewHolder.getView(R.id.iv_delete_select);
            // Row views are recycled, so the icon's visibility and selected state are set in both
            // branches rather than only when they change.
            if (modeNormal == mode) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            if (book.isSelected()) {
                ivDelete.setSelected(true);
            } else {
                ivDelete.setSelected(false);
            }

            // A long press always enters selection mode. Returning false lets the press also count
            // as a click.
            baseViewHolder.itemView.setOnLongClickListener(v -> {
                DownloadActivity.this.setMode(modeEdit, View.VISIBLE, "取消");
                return false;
            });

            // In edit mode a tap only flips this row's selection and redraws it. Otherwise the
            // book opens from its local file; if the file is gone, the row is marked not-exist so
            // the redraw shows its download panel.
            baseViewHolder.itemView.setOnClickListener(v -> {
                if (modeEdit == mode) {
                    if (book.isSelected()) {
                        book.setSelected(false);
                    } else {
                        book.setSelected(true);
                    }
                    notifyItemChanged(baseViewHolder.getAdapterPosition());
                    return;
                }
                String path = NavigationHelper.getBookFilePath(book.getSource_id());
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    NavigationHelper.openReader(mContext, book);
                } else {
                    ToastUtil.showToastShort(DownloadActivity.this, "文件不存在，请重新下");
                    book.setNotExist(true);
                    notifyItemChanged(position);
                }
            });

            // The download panel appears only for rows marked not-exist. Tapping it opens the file
            // if it exists by then, and otherwise starts a download from the resolved resource
            // URL.
            LinearLayout ll_download = baseViewHolder.getView(R.id.ll_download);

            if (book.isNotExist()) {
                ll_download.setVisibility(View.VISIBLE);
            } else {
                ll_download.setVisibility(View.GONE);
            }

            ll_download.setOnClickListener(v -> {
                String path = NavigationHelper.getBookFilePath(book.getSource_id());
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    NavigationHelper.openReader(mContext, book);
                } else {
                    downloadBook(NavigationHelper.resolveImageUrl(book.getBook_resource_url()), book.getSource_id(), book);
                }
            });

            // A progress of -1 shows the download prompt; any other value is shown as a
            // percentage, so 42 gives "42%".
            if (ll_download.getVisibility() == View.VISIBLE) {
                if (book.getProgress() == -1) {
                    baseViewHolder.setText(R.id.tv_percent, "点击下载");
                } else {
                    baseViewHolder.setText(R.id.tv_percent, book.getProgress() + "%");
                }
            }
        }
    }

    /**
     * Returns without any request when the download folder does not exist. The request sends a
     * fixed User-Agent and gives DownloadRowCallback the folder path, the key from getBookIdKey,
     * the book id and the row's bean.
     */
    protected void downloadBook(final String url, long bookId, DownloadBean downloadBean) {
        File cacheFolder = FileCacheUtils.getDownloadDir(NavigationHelper.getBookDir());
        if (!cacheFolder.exists()) {
            return;
        }

        OkGo.<File>get(url).headers("User-Agent", "dn_app_android")
                .execute(new DownloadRowCallback(this, cacheFolder.getAbsolutePath(),
                        NavigationHelper.getBookIdKey(bookId), bookId, downloadBean));
    }
}
