// Stand-in for update-app 3.5 (not served by a registry), written from the app's calls.
package com.vector.update_app;

/**
 * The app's side of one update check: it turns the server's answer into an UpdateAppBean and is
 * told the outcome. By default a newer version is offered in the library's dialog.
 */
public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
