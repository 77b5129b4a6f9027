package com.jaltafen.nightreading.view.fragment;

import android.view.View;

import com.jaltafen.nightreading.bean.book.MyShelfBean;

/**
 * A book row of the shelf's list view. Like a tap in the grid, it asks for the user's read quota;
 * ShelfFragment.onDictLoaded opens the reader when reads are left.
 */
class BookItemClickListener implements View.OnClickListener {
    final ShelfFragment.ShelfListAdapter adapter;
    final MyShelfBean.ListBean book;

    BookItemClickListener(ShelfFragment.ShelfListAdapter adapter, MyShelfBean.ListBean book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        ShelfFragment fragment = adapter.fragment;
        // selectedBook is set before the request so that the answer knows which book to open.
        fragment.selectedBook = book;
        // The quota is asked for the current user's id; the reader is opened only in the answer's
        // handler, never here.
        fragment.listPresenter.getUserInfoExtend(fragment.user.getId(), true);
    }
}
