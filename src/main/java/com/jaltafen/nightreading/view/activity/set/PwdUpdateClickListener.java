/*
 * Debounced click listener that holds the PwdUpdateActivity binding and activity; each doClick
 * hands the clicked view directly to the activity's onViewClicked.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PwdUpdateClickListener extends DebouncingOnClickListener {
    final PwdUpdateActivity_ViewBinding binding;
    final PwdUpdateActivity activity;

    PwdUpdateClickListener(PwdUpdateActivity_ViewBinding binding, PwdUpdateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
