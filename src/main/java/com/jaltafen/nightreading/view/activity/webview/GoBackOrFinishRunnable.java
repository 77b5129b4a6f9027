/*
 * Steps the web view back one page in its history, or closes the activity once there is no earlier
 * page; it does nothing if the web view is already null.
 */
package com.jaltafen.nightreading.view.activity.webview;

class GoBackOrFinishRunnable implements Runnable {

    final WebViewActivity.JsBridge owner;

    GoBackOrFinishRunnable(final WebViewActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.webView == null) {
            return;
        }
        if (owner.activity.webView.canGoBack()) {
            owner.activity.webView.goBack();
        } else {
            owner.activity.finish();
        }
    }
}
