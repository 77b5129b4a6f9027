/*
 * Debounced click handler from ForgetActivity's binding; each accepted click calls
 * ForgetActivity.onViewClicked with the tapped view, and fast repeats are dropped.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetTapListener extends DebouncingOnClickListener {
    final ForgetActivity_ViewBinding binding;
    final ForgetActivity activity;

    ForgetTapListener(ForgetActivity_ViewBinding binding, ForgetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
