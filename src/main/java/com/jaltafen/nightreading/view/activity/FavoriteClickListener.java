/*
 * Debounced click handler built by the favorites screen's binding; ButterKnife filters fast repeat
 * taps and forwards each accepted view to FavoriteActivity.onViewClicked.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteClickListener extends DebouncingOnClickListener {
    final FavoriteActivity_ViewBinding binding;
    final FavoriteActivity activity;

    FavoriteClickListener(FavoriteActivity_ViewBinding binding, FavoriteActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
