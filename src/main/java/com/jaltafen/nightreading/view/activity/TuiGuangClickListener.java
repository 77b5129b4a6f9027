package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap that calls the activity's no-argument handler, so the view is not passed along.
 */
class TuiGuangClickListener extends DebouncingOnClickListener {
    final TuiGuangActivity_ViewBinding binding;
    final TuiGuangActivity activity;

    TuiGuangClickListener(TuiGuangActivity_ViewBinding binding2, TuiGuangActivity activity2) {
        this.binding = binding2;
        this.activity = activity2;
    }

    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
