/*
 * Has two untyped Object hooks: one for a message and one for a query result.
 */
package com.jaltafen.nightreading.callback;

public interface OnMessageCallback extends BaseCallback {
    void onMessage(Object result);

    void onQueryResult(Object result);
}
