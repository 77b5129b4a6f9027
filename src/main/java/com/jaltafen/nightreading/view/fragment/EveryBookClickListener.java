/*
 * Ties one daily book card to one book: each tap opens the detail screen for that book's id.
 */
package com.jaltafen.nightreading.view.fragment;

import android.view.View;

import com.jaltafen.nightreading.bean.book.EveryBook;
import com.jaltafen.nightreading.util.NavigationHelper;

/**
 * The shelf's daily book card: a tap opens that book's detail.
 */
class EveryBookClickListener implements View.OnClickListener {
    final ShelfFragment.ShelfContentAdapter adapter;
    final EveryBook book;

    EveryBookClickListener(ShelfFragment.ShelfContentAdapter adapter, EveryBook book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context starts the screen, so the listener never needs the fragment.
        NavigationHelper.openBookDetail(adapter.mContext, book.getId());
    }
}
