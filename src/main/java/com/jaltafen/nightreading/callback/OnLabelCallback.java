/*
 * Has two untyped Object hooks: one for a selected label and one for cleared labels.
 */
package com.jaltafen.nightreading.callback;

public interface OnLabelCallback extends BaseCallback {
    void onLabelSelected(Object result);

    void onLabelCleared(Object result);
}
