package com.jaltafen.nightreading.util;

import com.vector.update_app.listener.ExceptionHandler;
import com.zy.core.utils.LogUtils;

/**
 * Logs what went wrong while checking for or installing an update.
 */
public class UpdateErrorHandler implements ExceptionHandler {
    @Override
    public void onException(Exception e) {
        // Only logged; the user is not told from here.
        LogUtils.e("update: " + e);
    }
}
