/*
 * Reads the title, filter flag and SearchParam from the launching intent, then fills a book list
 * through pagedPresenter. onRefresh asks for page 1 and onInit replaces the rows; onLoadMore asks
 * for the next page and onLoaded appends. When the filter is shown and a level-1 id is set, the
 * level-2 types arrive in onDictLoaded and become tabs. Picking a tab writes its id into the
 * shared searchParam and reloads from page 1, so every request uses the filter chosen last.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.jaltafen.nightreading.bean.book.BookBean;
import com.jaltafen.nightreading.bean.book.BookTypeTwo;
import com.jaltafen.nightreading.bean.book.SearchParam;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Paged books matching the SearchParam of the launching intent. With the filter visible, the
 * level-2 types under its level-1 type narrow the list.
 */
public class CategoryListActivity extends Base2Activity implements OnUpdateCallback, OnDictCallback,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BookAdapter adapter;
    private SearchParam searchParam;
    /**
     * When false, the tabs are gone and no level-2 types are requested.
     */
    private boolean filterVisible;
    private final int pageSize = 10;
    /**
     * 1-based; reset on refresh and raised before each load-more, so a refresh followed by two
     * load-mores asks for pages 1, 2 and 3.
     */
    private int page = 1;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_category_list);
    }

    @Override
    protected void initViews() {
        showTitle(getIntent().getStringExtra("ACTIVITY_TITLE_NAME"));
        filterVisible = getIntent().getBooleanExtra("FILTER_VISIBLE", false);
        // A missing extra gives an empty SearchParam, so later getters and setters never run on
        // null.
        searchParam = (SearchParam) getIntent().getSerializableExtra("SEARCH_PARAM");
        if (searchParam == null) {
            searchParam = new SearchParam();
        }
        tabLayout.setVisibility(filterVisible ? View.VISIBLE : View.GONE);
        adapter = new BookAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // A level-1 id of 0 means no type is set, so there are no level-2 types to fetch.
        if (filterVisible && searchParam.getDict_id_1() != 0) {
            pagedPresenter.getSysDictLv2(searchParam.getDict_id_1());
        }
        // autoRefresh shows the refresh header and calls onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        pagedPresenter.searchBook(searchParam, pageSize, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        pagedPresenter.searchBook(searchParam, pageSize, page);
    }

    @Override
    public void onInit(Object obj) {
        // The presenter must deliver a List<BookBean> here; any other type fails at the loop or in
        // the adapter.
        List<BookBean> list = (List<BookBean>) obj;
        adapter.setNewData(list);
        onRefreshFinished(adapter, refreshLayout, list);
    }

    @Override
    public void onLoaded(Object obj) {
        List<BookBean> list = (List<BookBean>) obj;
        // Rows are appended after the existing ones, keeping the pages in request order.
        adapter.addData(list);
        onLoadMoreFinished(adapter, refreshLayout, list);
    }

    /**
     * The level-2 types become filter tabs after "全部"; choosing one reloads the list with it.
     */
    @Override
    public void onDictLoaded(Object obj) {
        // Old tabs are removed first, so a repeated load does not duplicate them.
        tabLayout.removeAllTabs();
        // Tags must be Long, because onTabSelected casts them; 0L goes with 全部.
        tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(0L));
        for (BookTypeTwo type : (List<BookTypeTwo>) obj) {
            tabLayout.addTab(tabLayout.newTab().setText(type.getName()).setTag(type.getId()));
        }
        // The listener is added after the tabs, so the first tab being selected automatically as
        // it is added does not trigger an extra reload.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast needs a Long tag, so each type's getId() must box to Long.
                searchParam.setDict_id_2((Long) tab.getTag());
                // A refresh already running would miss the new filter, so the request goes out anyway.
                if (!refreshLayout.autoRefresh()) {
                    onRefresh(refreshLayout);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** Book rows of a searchBook result; a tap opens the book's detail. */
    static class BookAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
        BookAdapter() {
            // Every row uses the item_label_list_item layout.
            super(R.layout.item_label_list_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, BookBean book) {
            NavigationHelper.loadImageWithDefault(mContext, book.getBook_picture_url(), holder.getView(R.id.iv_cover_1));
            holder.setText(R.id.tv_name_1, book.getBook_name());
            holder.setText(R.id.tv_author_1, book.getAuthor());
            // is_finished 1 shows 已完结; any other value shows 连载中.
            holder.setText(R.id.tv_intro, book.getIs_finished() == 1 ? "已完结" : "连载中");
            // Set empty on every bind, so no read count shows on any row.
            holder.setText(R.id.tv_read_no, "");
            // The lambda captures the book of this bind, and a recycled row gets a new listener on
            // its next bind.
            holder.itemView.setOnClickListener(v -> NavigationHelper.openBookDetail(mContext, book.getId()));
        }
    }
}
