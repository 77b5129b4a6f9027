package com.jaltafen.nightreading.callback;

/**
 * Pairs one success and one error outcome with untyped results.
 */
public interface SimpleResultCallback extends BaseCallback {
    void onSuccess(Object result);

    void onError(Object result);
}
