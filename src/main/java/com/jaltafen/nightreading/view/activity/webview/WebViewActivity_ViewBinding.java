/*
 * Finds each view the web view activity needs in its inflated layout, stores it in the activity's
 * fields, and nulls them all again on unbind. The constructor has to run after the layout exists.
 * Every lookup is required, so a missing id or a view of the wrong type fails at once instead of
 * leaving a null field. Each binding can be unbound only once.
 */
package com.jaltafen.nightreading.view.activity.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.view.HeaderView;
import com.jaltafen.nightreading_pure6.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // viewStatus is stored as a plain View, so this lookup makes no type check.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.llHeaderView = Utils.findRequiredViewAsType(source, R.id.ll_head_view, "field 'llHeaderView'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headerView'", HeaderView.class);
    target.mWebviewFL = Utils.findRequiredViewAsType(source, R.id.webview_fl, "field 'mWebviewFL'", DragViewLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'mVideoContainer'", FrameLayout.class);
    target.mLayoutNoNetWork = Utils.findRequiredViewAsType(source, R.id.mLayoutNoNetWork, "field 'mLayoutNoNetWork'", RelativeLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws; each
    // binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.llHeaderView = null;
    target.headerView = null;
    target.mWebviewFL = null;
    target.mProgressBar = null;
    target.mVideoContainer = null;
    target.mLayoutNoNetWork = null;
    target.mSwipeRefresh = null;
  }
}
