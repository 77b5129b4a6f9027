// Stand-in for update-app 3.5 (not served by a registry), written from the app's calls.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

/**
 * Told when the user turns the update offer down.
 */
public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
