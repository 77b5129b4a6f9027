/*
 * Forwards each click that passes the debounce of butterknife's DebouncingOnClickListener to
 * BookDetailActivity.onViewClicked, which then branches on the clicked view's id.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookDetailDebounceClickListener extends DebouncingOnClickListener {

    final BookDetailActivity_ViewBinding binding;
    final BookDetailActivity activity;


    BookDetailDebounceClickListener(BookDetailActivity_ViewBinding binding, BookDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);

    }
}
