/*
 * Pages through one ranking with a SmartRefreshLayout over a RecyclerView. The ranking id is read
 * once in initViews and sent with each request. A refresh resets page to 1, a load-more moves to
 * the next page, and both ask pagedPresenter.loadTopBooks for pageSize books. onInit replaces the
 * shown list and onLoaded appends, and each ends the matching refresh state. Rows are drawn by
 * TopActivity.bindBookRow, so they look like the rows under the ranking carousels.
 */
package com.jaltafen.nightreading.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.bean.TopBean;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The whole of one ranking, page by page. The ranking (1 to 5) and its name come from the
 * launching intent.
 */
public class TopListActivity extends Base2Activity implements OnUpdateCallback, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TopListAdapter adapter;
    private final int pageSize = 10;
    private int page = 1;
    /**
     * Must be set before the first refresh, because every request sends it.
     */
    private int category;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_label_list);
    }

    @Override
    protected void initViews() {
        showTitle(getIntent().getStringExtra("CATEGROY_TITLE"));
        // The launching intent must use these exact keys. Without them the title is null and the
        // ranking falls back to 1.
        category = getIntent().getIntExtra("CATEGROY_VALUE", 1);
        adapter = new TopListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page.
        page = 1;
        pagedPresenter.loadTopBooks(category, 0, pageSize, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // Incremented before the request, so with pageSize 10 the first load-more after a refresh
        // asks for page 2.
        pagedPresenter.loadTopBooks(category, 0, pageSize, page);
    }

    @Override
    public void onInit(Object obj) {
        // obj must be a List of TopBean.ContentsBean. The cast is unchecked, so any other element
        // type only fails when a row binds.
        List<TopBean.ContentsBean> list = (List<TopBean.ContentsBean>) obj;
        // Replaces all shown rows, so a refresh drops pages loaded before it.
        adapter.setNewData(list);
        onRefreshFinished(adapter, refreshLayout, list);
    }

    @Override
    public void onLoaded(Object obj) {
        List<TopBean.ContentsBean> list = (List<TopBean.ContentsBean>) obj;
        // Appended after the existing rows, so earlier pages stay in place.
        adapter.addData(list);
        onLoadMoreFinished(adapter, refreshLayout, list);
    }

    class TopListAdapter extends BaseQuickAdapter<TopBean.ContentsBean, BaseViewHolder> {
        TopListAdapter() {
            super(R.layout.item_label_list_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, TopBean.ContentsBean book) {
            TopActivity.bindBookRow(mContext, holder, book);
            // A fresh listener on every bind ties a recycled row to the book it shows now.
            holder.itemView.setOnClickListener(new TopListItemClickListener(this, book));
        }
    }
}
