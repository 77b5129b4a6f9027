package com.jaltafen.nightreading.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binding listener of iv_feed_back; each tap goes to the fragment's shared click handler.
 */
class FeedBackImageClickListener extends DebouncingOnClickListener {
    final FeedBackFragment_ViewBinding binding;
    final FeedBackFragment fragment;

    FeedBackImageClickListener(FeedBackFragment_ViewBinding binding, FeedBackFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // A fast double tap on iv_feed_back reaches onViewClicked once, because the base class
        // drops the second tap.
        fragment.onViewClicked(view);
    }
}
