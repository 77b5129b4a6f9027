package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click bridge to LoginActivity.onViewClicked, the same as LoginDebounceClickListener,
 * used for a second view.
 */
class LoginDebounceClickListenerAlt extends DebouncingOnClickListener {

    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;


    LoginDebounceClickListenerAlt(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);

    }
}
