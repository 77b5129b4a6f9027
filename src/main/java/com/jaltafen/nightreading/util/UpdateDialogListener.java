package com.jaltafen.nightreading.util;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.zy.core.utils.LogUtils;

/**
 * Told when the user turns an update down; the offer comes again at the next check.
 */
public class UpdateDialogListener implements IUpdateDialogFragmentListener {
    @Override
    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
        // Only logs; nothing about the turned-down version is kept.
        LogUtils.e("update " + updateApp.getNewVersion() + " turned down");
    }
}
