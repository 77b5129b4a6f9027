package com.jaltafen.nightreading.callback;

/**
 * Signals completion, with the result passed as untyped Object.
 */
public interface OnEndCallback extends BaseCallback {
    void onEnd(Object result);
}
