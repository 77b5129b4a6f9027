/*
 * Debounced click listener that keeps the SetPwdActivity binding and activity; doClick forwards
 * each clicked view to the activity's onViewClicked.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPwdClickListener extends DebouncingOnClickListener {
    final SetPwdActivity_ViewBinding binding;
    final SetPwdActivity activity;

    SetPwdClickListener(SetPwdActivity_ViewBinding binding, SetPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
