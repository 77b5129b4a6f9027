/*
 * Lists the user's favourite books page by page with the same refresh, load-more, edit-mode and
 * select-and-delete flow as the download list, but deleting only removes rows and sends ids, with
 * no local files. Opening a row goes to the book's detail page, or for one dict_id_1 value first
 * asks the presenter about remaining reads. That book waits in pendingBook until onDictLoaded
 * receives a UserInfoExtend and decides whether to open the reader; any other onDictLoaded result
 * is taken as the delete reply.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.bean.book.FavoriteBook;
import com.jaltafen.nightreading.bean.user.UserInfoExtend;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.util.NumberFormatUtil;
import com.jaltafen.nightreading_pure6.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zy.core.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavoriteActivity extends Base2Activity implements OnUpdateCallback, OnDictCallback, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.view_status)
    View viewStatus;
    private FavoriteAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    /**
     * Changes only on select-all and on delete, not on single-row taps, and sets the next toggle
     * direction and the button label.
     */
    private boolean allSelected;
    private int pageSize = 10;
    /**
     * One-based; reset by onRefresh and raised before each load-more request.
     */
    private int pageIndex = 1;
    final int modeEdit = 1;
    private final int modeNormal = 2;
    /**
     * modeNormal is plain browsing and modeEdit is selection, as in DownloadActivity.
     */
    int mode = modeNormal;
    /**
     * Set in openBook before the read check is requested, and read back in onDictLoaded when the
     * reply arrives.
     */
    private FavoriteBook pendingBook;

    final void exitEditMode() {
        this.setMode(modeNormal, View.GONE, "编辑");
    }

    /**
     * Removes the selected favourites locally and sends their ids to the server as a
     * comma-separated list.
     */
    final void deleteSelected() {
        List<FavoriteBook> removedBooks = new ArrayList<>();
        List<FavoriteBook> books = adapter.getData();
        for (int i = 0; i < books.size(); i++) {
            FavoriteBook book = books.get(i);
            if (book.isSelected()) {
                removedBooks.add(book);
            }
        }
        books.removeAll(removedBooks);
        adapter.notifyDataSetChanged();
        // The deleted rows took their selection with them, so select-all starts over.
        allSelected = false;
        tvSelectAll.setText("全选");
        // Same joining as the download list: ids 5 and 9 give "5,9" once the trailing comma is
        // cut.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < removedBooks.size(); i++) {
            FavoriteBook book = removedBooks.get(i);
            stringBuilder.append(book.getSource_id()).append(",");
        }

        // With nothing selected the id string is empty and is still sent.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        listPresenter.deleteFavorites(super.user.getId(), stringBuilder.toString());
    }

    private void showDeleteDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("删除书籍");
        alertDialogBuilder.setMessage("是否删除选中书籍?");

        // The dialog only asks; deleting and cancelling are done by the two listener classes
        // holding this activity.
        alertDialogBuilder.setPositiveButton("确定", new FavoriteClearDialogListener(this));
        alertDialogBuilder.setNegativeButton("取消", new FavoriteCancelDialogListener(this));
        alertDialogBuilder.show();
    }

    @Override
    public void onDictLoaded(Object object) {
        // A UserInfoExtend is the reply to the read check: more than zero remaining reads opens
        // pendingBook, and zero or less shows the read_no_times message.
        if (object instanceof UserInfoExtend) {
            UserInfoExtend userInfoExtend = (UserInfoExtend) object;
            if (userInfoExtend.getRemaining_can_read_times() > 0) {
                NavigationHelper.openReader(this, pendingBook);
            } else {
                ToastUtil.showResShort(this, R.string.read_no_times);
            }
        } else {
            ToastUtil.showToastShort(this, "删除成功");
        }
    }

    @Override
    protected void initViews() {
        this.showTitleWithSubtitle("我的喜欢", "编辑");
        adapter = new FavoriteAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The header's right-hand action goes to FavoriteHeaderListener with this activity.
        this.headView.setmOnRightClickListener(new FavoriteHeaderListener(this));
    }

    @Override
    public void onInit(Object object) {
        // Unchecked cast; a wrong element type fails later, at the cast in convert.
        List<FavoriteBook> models= (List<FavoriteBook>) object;
        // A refresh replaces all rows, dropping any selection held by the old beans.
        adapter.setNewData(models);
        this.onRefreshFinished(adapter, refreshLayout, models);
    }

    @Override
    public void onLoaded(Object object) {
        List<FavoriteBook> models= (List<FavoriteBook>) object;
        adapter.addData(models);
        this.onLoadMoreFinished(adapter, refreshLayout, models);
    }

    @Override
    public void onBackPressed() {
        // In edit mode back only leaves edit mode; the screen closes on the next press.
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
        setContentView(R.layout.activity_favorite);
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, so the first load requests page 1 like a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        listPresenter.loadFavorites(super.user.getId(), pageSize, pageIndex);
    }

    /**
     * convert reads mode, so notifyDataSetChanged is needed for bound rows to show or hide their
     * selection icons.
     */
    void setMode(int mode, int visibility, String extra) {
        this.mode = mode;
        adapter.notifyDataSetChanged();
        llBottomView.setVisibility(visibility);
        showTitleWithSubtitle("我的喜欢", extra);
    }

    /**
     * Every row takes the opposite of allSelected, then the flag and label flip: from false, all
     * rows become selected and the label reads "取消全选".
     */
    private void toggleSelectAll() {
        if (null != adapter) {
            List<FavoriteBook> models = adapter.getData();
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
        pageIndex++;
        listPresenter.loadMoreFavorites(super.user.getId(), pageSize, pageIndex);
    }

    private void openBook(FavoriteBook book) {
        // Books whose dict_id_1 is 119 go through the read-count check; all others open their
        // detail page by source id.
        if (119L == book.getDict_id_1()) {
            // Stored before the request because its reply comes later through onDictLoaded, which
            // opens whatever pendingBook holds.
            pendingBook = book;
            NavigationHelper.onReadRequested(this, pendingBook, listPresenter);
        } else {
            NavigationHelper.openBookDetail(this, book.getSource_id());
        }
    }

    class FavoriteAdapter extends BaseQuickAdapter {
        public FavoriteAdapter() {
            super(R.layout.item_category_list_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            FavoriteBook book = (FavoriteBook) item;
            NavigationHelper.loadImageWithDefault(mContext, book.getBook_picture_url(), baseViewHolder.getView(R.id.iv_cover_1));
            baseViewHolder.setText(R.id.tv_name_1, book.getBook_name());
            baseViewHolder.setText(R.id.tv_intro, book.getIntroduction());
            baseViewHolder.setText(R.id.tv_author_1, book.getDict_name_1() + " | " + book.getAuthor());
            baseViewHolder.setText(R.id.tv_read_no, NumberFormatUtil.formatNumber(String.valueOf(book.getRead_times()), false) + "浏览");
            TextView textView= baseViewHolder.getView(R.id.tv_time);
            textView.setVisibility(View.VISIBLE);
            // create_time is in seconds; multiplying by 1000L gives milliseconds for Date in long
            // arithmetic.
            textView.setText("喜欢时间: " +
                    DateUtils.formatDate(new Date(book.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm"));
            ImageView ivDelete = baseViewHolder.getView(R.id.iv_delete_select);
            // Recycled row views keep old state, so visibility and selection are set in both
            // branches.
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

            // Long press enters edit mode; returning false leaves the press free to be handled as
            // a click as well.
            baseViewHolder.itemView.setOnLongClickListener(v -> {
                FavoriteActivity.this.setMode(modeEdit, View.VISIBLE, "取消");
                return false;
            });

            // In edit mode a tap only flips this row's selection and redraws it; otherwise the
            // book is opened through openBook.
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
                openBook(book);
            });
        }
    }
}
