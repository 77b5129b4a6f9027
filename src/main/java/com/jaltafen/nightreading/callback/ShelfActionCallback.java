/*
 * Reports a handled shelf action and delivers comments, both as untyped Objects.
 */
package com.jaltafen.nightreading.callback;

public interface ShelfActionCallback extends BaseCallback {
    void onHandled(Object result);

    void showComments(Object result);
}
