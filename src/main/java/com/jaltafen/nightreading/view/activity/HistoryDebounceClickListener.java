/*
 * Click listener for HistoryActivity that drops rapid repeated clicks and passes each accepted
 * click to the activity's onViewClicked handler.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryDebounceClickListener extends DebouncingOnClickListener {
    final HistoryActivity_ViewBinding binding;
    final HistoryActivity activity;

    HistoryDebounceClickListener(HistoryActivity_ViewBinding binding, HistoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
