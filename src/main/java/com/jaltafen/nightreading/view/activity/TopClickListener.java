/*
 * Debounced click handler from TopActivity's binding; ButterKnife drops rapid repeat clicks and
 * hands each accepted view to TopActivity.onViewClicked.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopClickListener extends DebouncingOnClickListener {
    final TopActivity_ViewBinding binding;
    final TopActivity activity;

    TopClickListener(TopActivity_ViewBinding binding, TopActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
