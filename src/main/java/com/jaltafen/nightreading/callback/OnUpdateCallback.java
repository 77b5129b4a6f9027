/*
 * Has two untyped Object hooks: one for initialisation and one for a finished load.
 */
package com.jaltafen.nightreading.callback;

public interface OnUpdateCallback extends BaseCallback {
    void onInit(Object result);

    void onLoaded(Object result);
}
