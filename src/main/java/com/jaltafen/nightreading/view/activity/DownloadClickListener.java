/*
 * Debounced click handler created by the download screen's view binding: ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks and hands each accepted view to
 * DownloadActivity.onViewClicked.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {
    final DownloadActivity_ViewBinding binding;
    final DownloadActivity activity;

    DownloadClickListener(DownloadActivity_ViewBinding binding, DownloadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
