/*
 * Ties the swipe-to-refresh gesture to the activity's web view, so each pull-down reloads the page
 * currently shown.
 */
package com.jaltafen.nightreading.view.activity.webview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

 class RefreshReloadListener implements SwipeRefreshLayout.OnRefreshListener {

    final WebViewActivity activity;

    RefreshReloadListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.webView.reload();
    }
}
