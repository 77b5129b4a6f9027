/*
 * Owns one refresh layout and one list, and turns pull-to-refresh and load-more gestures into
 * loadPage calls with the right page number. Subclasses supply only createAdapter and loadPage;
 * the presenter answers through onInit, which replaces the list, or onLoaded, which appends to it.
 */
package com.jaltafen.nightreading.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * A page of the feedback and message screens: one list from the server, loaded each time the page
 * is shown, pulled to refresh and paged by 10.
 */
abstract class PagedListFragment<T> extends BaseFragment implements OnUpdateCallback, OnRefreshListener, OnLoadMoreListener {
    protected static final int PAGE_SIZE = 10;

    protected SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * The page last asked for; page numbers start at 1.
     */
    private int pageNo = 1;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /** Asks the presenter for one page of PAGE_SIZE; the answer comes to onInit or onLoaded. */
    protected abstract void loadPage(int pageNo);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_feedback_list, container, false);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        // context is set in onAttach, which runs before onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created with each view, so it always belongs to the current RecyclerView.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        return root;
    }

    @Override
    protected void onLazyLoad() {
        // Every change to visible reloads page 1, not only the first one.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadPage(pageNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment: after a refresh at page 1, the first load-more asks for page 2, the next
        // for page 3.
        loadPage(++pageNo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onInit(Object result) {
        // The result must be a List of T; null or empty lets handleRefreshResult show the empty
        // view.
        adapter.setNewData((List<T>) result);
        handleRefreshResult(adapter, refreshLayout, (List) result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoaded(Object result) {
        // An empty page makes handleLoadMoreResult add the footer and turn off further loading.
        adapter.addData((List<T>) result);
        handleLoadMoreResult(adapter, refreshLayout, (List) result);
    }
}
