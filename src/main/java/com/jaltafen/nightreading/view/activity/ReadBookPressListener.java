/*
 * Debounced click handler from the reading screen's binding; each accepted click forwards its view
 * to ReadBookActivity.onViewClicked, and quick repeats are filtered out.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadBookPressListener extends DebouncingOnClickListener {
    final ReadBookActivity_ViewBinding binding;
    final ReadBookActivity activity;

    ReadBookPressListener(ReadBookActivity_ViewBinding binding, ReadBookActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
