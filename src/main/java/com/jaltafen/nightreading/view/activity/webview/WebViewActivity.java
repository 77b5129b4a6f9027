/*
 * Full-screen in-app browser. initViews builds the CustomWebview in code, enables JavaScript,
 * exposes a JsBridge as window.android, and inserts the view beneath any drag button. initData
 * then loads the WEBVIEW_URL extra, so it depends on initViews having run first. Page events drive
 * the progress bar, the refresh spinner and the no-network view, while full-screen content from
 * the page goes into a separate container. Back from the system key, the drag button or the page's
 * script always goes through GoBackOrFinishRunnable.
 */
package com.jaltafen.nightreading.view.activity.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jaltafen.nightreading.AppConstants;
import com.jaltafen.nightreading.view.activity.BaseActivity;
import com.jaltafen.nightreading.view.view.HeaderView;
import com.jaltafen.nightreading_pure6.R;

/**
 * In-app browser opened by NavigationHelper.openWebView: an optional header titled from the
 * extras, pull-to-refresh at the top of the page, an optional draggable back button, a
 * full-screen video container and a no-network view that reloads when tapped.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.ll_head_view)
    LinearLayout llHeaderView;
    @BindView(R.id.head_view)
    HeaderView headerView;
    @BindView(R.id.webview_fl)
    DragViewLayout mWebviewFL;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.videoContainer)
    FrameLayout mVideoContainer;
    @BindView(R.id.mLayoutNoNetWork)
    RelativeLayout mLayoutNoNetWork;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Created in code rather than inflated. onDestroy sets it to null after destroying it.
     */
    CustomWebview webView;
    private JsBridge bridge;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this).statusBarView(viewStatus).statusBarDarkFont(true).init();
    }

    @Override
    protected void initViews() {
        // The header shows only when WEBVIEW_HEAD equals AppConstants.HEAD_VISIBLE. A missing
        // extra hides it.
        if (AppConstants.HEAD_VISIBLE.equals(getIntent().getStringExtra("WEBVIEW_HEAD"))) {
            headerView.setTitle(getIntent().getStringExtra("WEBVIEW_HEAD_NAME"), true);
        } else {
            llHeaderView.setVisibility(View.GONE);
        }
        bridge = new JsBridge(this);
        webView = new CustomWebview(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, "android");
        // ScrollToggleListener receives every vertical offset that CustomWebview reports.
        webView.setOnScrollListener(new ScrollToggleListener(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
                // Ends a pull-to-refresh spinner once the reloaded page finishes.
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the main frame shows the no-network view. A failed image or
                // script inside a page that did load does not.
                if (request.isForMainFrame()) {
                    mLayoutNoNetWork.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The view the page asks to show full screen is placed in the container, which is
                // hidden again in onHideCustomView.
                mVideoContainer.addView(view);
                mVideoContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideCustomView() {
                mVideoContainer.removeAllViews();
                mVideoContainer.setVisibility(View.GONE);
            }
        });
        // Index 0 puts the web view beneath any later child, so the drag button added next is
        // drawn on top of it.
        mWebviewFL.addView(webView, 0);
        if ("WEBVIEW_TYPE_DRAG_BUTTON".equals(getIntent().getStringExtra("WEBVIEW_TYPE"))) {
            // Only the extra value WEBVIEW_TYPE_DRAG_BUTTON adds the 返回 button. It takes the same
            // back path as the system key.
            mWebviewFL.addDragButton("返回", v -> new GoBackOrFinishRunnable(bridge).run());
        }
        mSwipeRefresh.setOnRefreshListener(new RefreshReloadListener(this));
        // Tapping hides the no-network view and reloads. If the reload fails again,
        // onReceivedError shows the view again.
        mLayoutNoNetWork.setOnClickListener(v -> {
            mLayoutNoNetWork.setVisibility(View.GONE);
            webView.reload();
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("WEBVIEW_URL"));
    }

    @Override
    public void onBackPressed() {
        new GoBackOrFinishRunnable(bridge).run();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The web view is detached from its parent before destroy. The null check skips this
            // whole step if webView is already null.
            mWebviewFL.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /** What the page's script may call, as window.android. */
    static class JsBridge {
        final WebViewActivity activity;

        JsBridge(WebViewActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void back() {
            // Methods marked @JavascriptInterface are called on a WebView background thread, so
            // the back step is posted to the UI thread.
            activity.runOnUiThread(new GoBackOrFinishRunnable(this));
        }
    }
}
