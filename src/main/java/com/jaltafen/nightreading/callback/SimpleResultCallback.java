package com.jaltafen.nightreading.callback;

/**
 * A sent verification code and a finished password reset, with untyped results.
 */
public interface SimpleResultCallback extends BaseCallback {
    void onCodeSent(Object result);

    void onPasswordReset(Object result);
}
