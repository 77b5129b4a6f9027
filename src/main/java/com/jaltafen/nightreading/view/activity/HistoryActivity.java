/*
 * Shows the user's reading history as a paged, pull-to-refresh list that can switch into a select
 * mode for deleting entries. Refresh and load-more callbacks ask listPresenter for a page, and
 * results come back through onInit, which replaces the rows, or onLoaded, which appends them.
 * editMode is shared by the activity and its inner adapter. Every mode change rebinds all rows so
 * convert can show or hide the selection marks, and a row tap either toggles that row's selection
 * or opens the book. Deletion removes the selected rows from the list first, then sends their
 * source ids to the presenter, whose reply arrives in onDictLoaded.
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

import com.jaltafen.nightreading.bean.book.HistoryBean;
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

public class HistoryActivity extends Base2Activity implements
        OnUpdateCallback, OnDictCallback, OnRefreshListener, OnLoadMoreListener {
    
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    /**
     * page holds the number of the last page requested, and each request asks for pageSize rows.
     */
    private int pageSize = 10;
    private int page = 1;
    private HistoryAdapter adapter;
    /**
     * Holds the book chosen for reading while the remaining-reads check runs, because the answer
     * arrives later in onDictLoaded.
     */
    private HistoryBean pendingBook;
    /**
     * editMode is compared against these two values; it starts in normalMode, so no selection
     * marks show on the first bind.
     */
    final int selectMode = 1;
    private final int normalMode = 2;
    int editMode = normalMode;
    /**
     * Tracks only the select-all button's last action; tapping single rows does not change it.
     */
    private boolean allSelected;

    @Override
    public void onBackPressed() {
        // In select mode, Back leaves select mode and keeps the activity open; only in normal mode
        // does it close.
        if (selectMode == editMode) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_history);
    }

    @Override
    protected void initViews() {
        showTitleWithSubtitle("阅读历史", "编辑");
        adapter = new HistoryAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The header's right button flips between modes, and its label follows: "编辑" in normal
        // mode, "取消" in select mode.
        headView.setmOnRightClickListener(v -> {
            if (normalMode == editMode) {
                setEditMode(selectMode, View.VISIBLE, "取消");
            } else {
                exitEditMode();
            }
        });
    }

    @Override
    protected void initData() {
        // Starting with autoRefresh sends the first load through onRefresh, the same path a
        // pull-down uses.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, so a later load-more asks for page 2.
        page = 1;
        listPresenter.loadHistory(user.getId(), pageSize, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request, so page 3 follows a loaded page 2.
        page++;
        listPresenter.loadMoreHistory(user.getId(), pageSize, page);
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

    /**
     * notifyDataSetChanged makes the adapter rebind every row, which is how each row's selection
     * mark picks up the new editMode.
     */
    void setEditMode(int mode, int visibility, String text) {
        editMode = mode;
        adapter.notifyDataSetChanged();
        llBottomView.setVisibility(visibility);
        showTitleWithSubtitle("阅读历史", text);
    }

    final void exitEditMode() {
        setEditMode(normalMode, View.GONE, "编辑");
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除书籍");
        builder.setMessage("是否删除选中书籍?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            deleteSelected();
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Every row gets the opposite of the current allSelected, then the flag and the button label
     * flip. Example: with allSelected false, all rows become selected and the label reads "取消全选".
     */
    private void toggleSelectAll() {
        if (null != adapter) {
            List<HistoryBean> list = adapter.getData();
            for (HistoryBean entity : list) {
                if (!allSelected) {
                    entity.setSelected(true);
                } else {
                    entity.setSelected(false);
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

    /**
     * Removes the selected rows from the adapter's own list, resets select-all, then asks the
     * presenter to delete them on the server for this user.
     */
    final void deleteSelected() {
        List<HistoryBean> selected = new ArrayList<>();
        List<HistoryBean> allData = adapter.getData();
        for (HistoryBean bean : allData) {
            if (bean.isSelected()) {
                selected.add(bean);
            }
        }
        allData.removeAll(selected);
        adapter.notifyDataSetChanged();
        // The deleted rows took their selection with them, so select-all starts over.
        allSelected = false;
        tvSelectAll.setText("全选");
        // Joins the source ids with commas and drops the trailing comma, so ids 5 and 9 give
        // "5,9". If nothing is selected, an empty string is sent.
        StringBuilder sb = new StringBuilder();
        for (HistoryBean bean : selected) {
            sb.append(bean.getSource_id()).append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        listPresenter.deleteHistory(user.getId(), sb.toString());
    }

    @Override
    public void onInit(Object obj) {
        // The presenter must deliver a List of HistoryBean here; the cast is unchecked and fails
        // only when an element is used.
        List<HistoryBean> entityList = (List<HistoryBean>) obj;
        adapter.setNewData(entityList);
        onRefreshFinished(adapter, refreshLayout, entityList);
    }

    @Override
    public void onLoaded(Object obj) {
        List<HistoryBean> list = (List<HistoryBean>) obj;
        adapter.addData(list);
        onLoadMoreFinished(adapter, refreshLayout, list);
    }

    @Override
    public void onDictLoaded(Object obj) {
        // A UserInfoExtend is the reply to the read check started in openBook. Any other object is
        // treated as the delete confirmation and shows the success toast.
        if (obj instanceof UserInfoExtend) {
            int i = ((UserInfoExtend) obj).getRemaining_can_read_times();
            if (i > 0) {
                NavigationHelper.openReader(this, pendingBook);
            } else {
                ToastUtil.showResShort(this, R.string.read_no_times);
            }
        } else {
            ToastUtil.showToastShort(this, "删除成功");
        }
    }

    /**
     * Books with a dict_id_1 of 119 go through the remaining-reads check before the reader opens.
     * All others open the detail screen by source id.
     */
    private void openBook(HistoryBean entity) {
        if (119 == entity.getDict_id_1()) {
            pendingBook = entity;
            NavigationHelper.onReadRequested(this, pendingBook, listPresenter);
        } else {
            NavigationHelper.openBookDetail(this, entity.getSource_id());
        }
    }

    class HistoryAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {

        public HistoryAdapter() {
            super(R.layout.item_category_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HistoryBean entity) {
            NavigationHelper.loadImageWithDefault(mContext, entity.getBook_picture_url(), helper.getView(R.id.iv_cover_1));
            helper.setText(R.id.tv_name_1, entity.getBook_name());
            helper.setText(R.id.tv_intro, entity.getIntroduction());
            helper.setText(R.id.tv_author_1, entity.getDict_name_1() + " | " + entity.getAuthor());
            helper.setText(R.id.tv_read_no, NumberFormatUtil.formatNumber(String.valueOf(entity.getRead_times()), false) + "浏览");
            TextView timeText = helper.getView(R.id.tv_time);
            timeText.setVisibility(View.VISIBLE);
            // read_time is multiplied by 1000 to turn seconds into milliseconds for Date, so 1
            // becomes 1000 ms. The long literal keeps the product from wrapping at the int limit.
            String time = DateUtils.formatDate(new Date(entity.getRead_time() * 1000L),
                    "yyyy-MM-dd HH:mm");
            timeText.setText("阅读时间: " + time);
            
            ImageView ivDelete = helper.getView(R.id.iv_delete_select);
            
            // The selection mark shows only outside normal mode, and its selected state mirrors
            // the entity's flag.
            if (normalMode == editMode) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            
            if(entity.isSelected()) {
                ivDelete.setSelected(true);
            } else {
                ivDelete.setSelected(false);
            }

            // A long press always enters select mode. Returning false lets the event continue.
            helper.itemView.setOnLongClickListener(v -> {
                setEditMode(selectMode, View.VISIBLE, "取消");
                return false;
            });
            // In select mode a tap toggles the entity's flag and rebinds just that row. Otherwise
            // the tap opens the book. When a long press is not consumed, Android still treats the
            // release as a click, so in select mode that row toggles too.
            helper.itemView.setOnClickListener(v -> {
                if (selectMode == editMode) {
                    if (entity.isSelected()) {
                        entity.setSelected(false);
                    } else {
                        entity.setSelected(true);
                    }
                    notifyItemChanged(helper.getAdapterPosition());
                } else {
                    openBook(entity);
                }
            });
        }
    }

}
