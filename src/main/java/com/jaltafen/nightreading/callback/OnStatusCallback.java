/*
 * Reports a status change or a failed one, each as an untyped Object.
 */
package com.jaltafen.nightreading.callback;

public interface OnStatusCallback extends BaseCallback {
    void onStatusChanged(Object result);

    void onStatusFailed(Object result);
}
