/*
 * Turns pull-to-refresh on only while the web view sits at the very top; any scrollY other than 0
 * turns it off, so dragging inside a scrolled page never reloads.
 */
package com.jaltafen.nightreading.view.activity.webview;

/**
 * 下拉刷新的 开关
 */
 class ScrollToggleListener implements CustomWebview.OnScrollListener {

    final WebViewActivity activity;

    ScrollToggleListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(final int scrollY) {
        if (scrollY == 0) {
            activity.mSwipeRefresh.setEnabled(true);
        } else {
            activity.mSwipeRefresh.setEnabled(false);
        }
    }
}
