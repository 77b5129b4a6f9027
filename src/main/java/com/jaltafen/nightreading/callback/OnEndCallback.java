package com.jaltafen.nightreading.callback;

/**
 * Takes the "guess you like" books, with the result passed as untyped Object.
 */
public interface OnEndCallback extends BaseCallback {
    void onGuessYouLike(Object result);
}
