// Stand-in for SmartRefreshLayout 1.x (not served by a registry), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A list container with pull-to-refresh at the top and load-more at the end.
 */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Shows the refresh spinner and calls the refresh listener; false when refresh is off or running. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    /** Ends a load-more after {@code delayed} ms; with noMoreData, no further load-more starts until a refresh. */
    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);
}
