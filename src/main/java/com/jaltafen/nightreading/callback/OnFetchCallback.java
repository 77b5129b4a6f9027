/*
 * Has two untyped Object hooks: one for a fetch's start and one for its finish.
 */
package com.jaltafen.nightreading.callback;

public interface OnFetchCallback extends BaseCallback {
    void onFetchStart(Object result);

    void onFetchFinish(Object result);
}
