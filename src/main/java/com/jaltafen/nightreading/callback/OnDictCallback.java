/*
 * Passes one loaded result as an untyped Object for the receiver to cast.
 */
package com.jaltafen.nightreading.callback;

public interface OnDictCallback extends BaseCallback {
    void onDictLoaded(Object result);
}
