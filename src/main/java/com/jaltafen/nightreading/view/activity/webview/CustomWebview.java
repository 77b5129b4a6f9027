package com.jaltafen.nightreading.view.activity.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its vertical scroll offset, so the page can turn pull-to-refresh on only
 * at the top.
 */
public class CustomWebview extends WebView {
    private OnScrollListener onScrollListener;

    public CustomWebview(Context context) {
        super(context);
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops the reports.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /**
     * Only the new vertical offset t is passed on; the horizontal and old offsets are dropped, and
     * 0 means the page is at its top.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrolled(t);
        }
    }

    public interface OnScrollListener {
        void onScrolled(int scrollY);
    }
}
