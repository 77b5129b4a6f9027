/*
 * Searches books by name or author one page at a time. initSearch builds a SearchParam from the
 * trimmed text and starts a refresh; onRefresh asks pagedPresenter for page 1, onLoadMore for the
 * next page, both of pageSize 10. Results come back through onInit, which replaces the list, or
 * onLoaded, which appends to it; the base class's finish helpers then settle the refresh layout.
 */
package com.jaltafen.nightreading.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jaltafen.nightreading.bean.book.BookBean;
import com.jaltafen.nightreading.bean.book.SearchParam;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.util.KeyboardUtils;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Book search by name or author: the right button (enabled only while there is text) or the IME
 * send key runs it; each result opens its detail.
 */
public class SearchActivity extends BaseActivity implements OnUpdateCallback, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.tv_back)
    View tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Reads the box's text at tap time, not when the handler is built.
     */
    final ClickHandler clickHandler = () -> initSearch(etSearch.getText().toString());
    private CategoryListActivity.BookAdapter adapter;
    /**
     * Null until the first search; a pull to refresh or load more before then only ends the
     * gesture.
     */
    private SearchParam searchParam;
    private final int pageSize = 10;
    /**
     * 1-based page number of the last page requested.
     */
    private int page = 1;

    /** What the search button does when tapped. */
    interface ClickHandler {
        void handleClick();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.tab_bg)
                .statusBarView(viewStatus)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initViews() {
        tvBack.setOnClickListener(v -> finish());
        tvRight.setOnClickListener(new SearchClickListener(this));
        // setOnClickListener makes it clickable; it stays off until there is text.
        tvRight.setClickable(false);
        // The watcher and the IME action listener each receive the activity.
        etSearch.addTextChangedListener(new SearchTextWatcher(this));
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        adapter = new CategoryListActivity.BookAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
    }

    /** Searches books whose name or author holds the text; an empty text does nothing. */
    void initSearch(String content) {
        // Trimmed first, so whitespace alone such as "  " does nothing.
        String text = content.trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        KeyboardUtils.hide(this);
        // A new SearchParam each time replaces the previous filter for refresh and load more.
        searchParam = new SearchParam();
        searchParam.setBook_name_author(text);
        // A refresh already running would miss the new filter, so the request goes out anyway.
        if (!refreshLayout.autoRefresh()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (searchParam == null) {
            refreshLayout.finishRefresh();
            return;
        }
        // A refresh always restarts at page 1.
        page = 1;
        pagedPresenter.searchBook(searchParam, pageSize, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (searchParam == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Incremented before the request: after page 1, load more asks for page 2.
        page++;
        pagedPresenter.searchBook(searchParam, pageSize, page);
    }

    @Override
    public void onInit(Object obj) {
        // The presenter's result is cast to a list of BookBean without a check.
        List<BookBean> list = (List<BookBean>) obj;
        adapter.setNewData(list);
        // The base class helper uses the list to end the refresh and update the load-more state.
        onRefreshFinished(adapter, refreshLayout, list);
    }

    @Override
    public void onLoaded(Object obj) {
        List<BookBean> list = (List<BookBean>) obj;
        adapter.addData(list);
        onLoadMoreFinished(adapter, refreshLayout, list);
    }
}
