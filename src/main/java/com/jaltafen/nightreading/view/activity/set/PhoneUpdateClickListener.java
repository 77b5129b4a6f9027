/*
 * Debounced click listener that holds the PhoneUpdateActivity binding and activity; each doClick
 * passes the clicked view straight to the activity's onViewClicked.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneUpdateClickListener extends DebouncingOnClickListener {
    final PhoneUpdateActivity_ViewBinding binding;
    final PhoneUpdateActivity activity;

    PhoneUpdateClickListener(PhoneUpdateActivity_ViewBinding binding, PhoneUpdateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
