// Stand-in for SmartRefreshLayout 1.x (not served by a registry), written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pull-to-refresh from SwipeRefreshLayout, plus load-more: a RecyclerView content scrolled to its
 * end, or any content dragged upward while it cannot scroll further down, asks the load-more
 * listener for the next page. Holds one content child, as SwipeRefreshLayout does.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private final View spinner;
    private final int touchSlop;
    // Written in full: the simple name would mean SwipeRefreshLayout.OnRefreshListener here.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    private boolean noMoreData;
    private float downY;

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
            if (dy > 0 && !list.canScrollVertically(1)) {
                requestLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SwipeRefreshLayout adds its spinner as the first child; the content comes after it.
        spinner = getChildAt(0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(this::startRefresh);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = content();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).removeOnScrollListener(endWatcher);
            ((RecyclerView) content).addOnScrollListener(endWatcher);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop) {
            View content = content();
            if (content != null && !content.canScrollVertically(1)) {
                requestLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        // A refresh starts the list over, so the end found by an earlier load-more no longer holds.
        noMoreData = false;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            setRefreshing(false);
        }
    }

    private void requestLoadMore() {
        if (!enableLoadMore || loading || noMoreData || isRefreshing() || loadMoreListener == null) {
            return;
        }
        loading = true;
        // Posted so the listener never changes the adapter in the middle of a scroll pass.
        post(() -> loadMoreListener.onLoadMore(this));
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!isEnabled() || isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        post(this::startRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /**
     * success is ignored in this stub, unlike SmartRefreshLayout, whose header shows a failed
     * state when it is false.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * success is ignored in this stub, unlike SmartRefreshLayout, whose footer shows a failed
     * state when it is false.
     */
    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        Runnable finish = () -> {
            loading = false;
            this.noMoreData = noMoreData;
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }
}
