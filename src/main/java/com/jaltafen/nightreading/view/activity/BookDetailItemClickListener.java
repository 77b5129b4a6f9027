/*
 * Click handler for one also-like list item: on tap it opens the detail screen for the book it was
 * built with, using the adapter's context.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.bean.book.BookDetail;
import com.jaltafen.nightreading.util.NavigationHelper;

class BookDetailItemClickListener implements View.OnClickListener {
    final BookDetailActivity.AlsoLikeAdapter adapter;
    final BookDetail bookDetail;

    BookDetailItemClickListener(BookDetailActivity.AlsoLikeAdapter adapter, BookDetail bookDetail) {
        this.adapter = adapter;
        this.bookDetail = bookDetail;
    }

    @Override
    public void onClick(View v) {
        NavigationHelper.openBookDetail(adapter.mContext, bookDetail.getId());
    }
}
