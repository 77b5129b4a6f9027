/*
 * Lists the books filed under one label, with pull-to-refresh and load-more paging through
 * pagedPresenter. initViews reads the label name and id from the launching intent, so both are set
 * before initData triggers the first refresh. onInit replaces the rows and onLoaded appends them.
 * openBook either starts a remaining-reads check through listPresenter, whose answer arrives in
 * onDictLoaded, or opens the book detail screen.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaltafen.nightreading.bean.book.LabelBookList;
import com.jaltafen.nightreading.bean.user.UserInfoExtend;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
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

import java.util.List;

public class LabelListActivity extends Base2Activity implements OnDictCallback,
        OnUpdateCallback, OnRefreshListener, OnLoadMoreListener {

    private LabelListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int pageSize = 10;
    /**
     * Page counter: onRefresh resets it to 1, and onLoadMore increments it before each request, so
     * the first load-more asks for page 2.
     */
    private int page = 1;
    private long labelId;
    /**
     * Remembers the book awaiting the reads check, because onDictLoaded receives only the user
     * info.
     */
    private LabelBookList pendingBook;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        pagedPresenter.loadLabelBooks(labelId, pageSize, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        pagedPresenter.loadMoreLabelBooks(labelId, pageSize, page);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_label_list);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        String labelName = intent.getStringExtra("LABEL_NAME");
        // A missing LABEL_ID extra leaves labelId at 0, and that 0 is sent with each page request.
        labelId = intent.getLongExtra("LABEL_ID", 0);
        showTitle(labelName);
        adapter = new LabelListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }
    
    @Override
    public void onInit(Object obj) {
        List<LabelBookList> entityList = (List<LabelBookList>) obj;
        adapter.setNewData(entityList);
        onRefreshFinished(adapter, refreshLayout, entityList);
    }
    
    @Override
    public void onLoaded(Object obj) {
        // finishLoadMore runs first, and then the shared onLoadMoreFinished handles the appended
        // page.
        refreshLayout.finishLoadMore();
        List<LabelBookList> list = (List<LabelBookList>) obj;
        adapter.addData(list);
        onLoadMoreFinished(adapter, refreshLayout, list);
    }

    @Override
    public void onDictLoaded(Object obj) {
        // Replies other than UserInfoExtend are ignored here. The reader opens only when at least
        // one read remains; otherwise a toast shows.
        if (obj instanceof UserInfoExtend) {
            int i = ((UserInfoExtend) obj).getRemaining_can_read_times();
            if (i > 0) {
                NavigationHelper.openReader(this, pendingBook);
            } else {
                ToastUtil.showResShort(this, R.string.read_no_times);
            }
        }
    }

    void openBook(LabelBookList entity) {
        // A dict_id_1 of 119 routes through the reads check. Other books open the detail screen by
        // their id.
        if (119 == entity.getDict_id_1()) {
            pendingBook = entity;
            NavigationHelper.onReadRequested(this, pendingBook, listPresenter);
        } else {
            NavigationHelper.openBookDetail(this, entity.getId());
        }
    }

    class LabelListAdapter extends BaseQuickAdapter<LabelBookList, BaseViewHolder> {
        /**
         * The adapter keeps a reference to its enclosing activity.
         */
        final LabelListActivity activity = LabelListActivity.this;

        public LabelListAdapter() {
            super(R.layout.item_label_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LabelBookList entity) {
            NavigationHelper.loadImageWithDefault(mContext, entity.getBook_picture_url(), helper.getView(R.id.iv_cover_1));
            helper.setText(R.id.tv_name_1, entity.getBook_name());
            helper.setText(R.id.tv_intro, entity.getIntroduction());
            helper.setText(R.id.tv_author_1, entity.getDict_name_1() + " | " + entity.getAuthor());
            helper.setText(R.id.tv_read_no, NumberFormatUtil.formatNumber(String.valueOf(entity.getRead_times()), false) + "浏览");
            // Each bind sets a fresh listener that carries this row's entity, so recycled rows
            // never keep the entity of an earlier row.
            helper.itemView.setOnClickListener(new LabelBookClickListener(this, entity));
        }
    }
}
