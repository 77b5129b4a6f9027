/*
 * Click handler from ReadBookActivity's binding: after ButterKnife's debounce, the tapped view is
 * passed unchanged to ReadBookActivity.onViewClicked, which dispatches on it.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadBookPlayListener extends DebouncingOnClickListener {
    final ReadBookActivity_ViewBinding binding;
    final ReadBookActivity activity;

    ReadBookPlayListener(ReadBookActivity_ViewBinding binding, ReadBookActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
