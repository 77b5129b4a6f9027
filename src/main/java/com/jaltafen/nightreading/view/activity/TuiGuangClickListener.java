/*
 * Debounced click handler from TuiGuangActivity's binding. Unlike the other bindings, it calls the
 * no-argument onViewClicked and does not pass the view on.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuiGuangClickListener extends DebouncingOnClickListener {
    final TuiGuangActivity_ViewBinding binding;
    final TuiGuangActivity activity;

    TuiGuangClickListener(TuiGuangActivity_ViewBinding binding, TuiGuangActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
