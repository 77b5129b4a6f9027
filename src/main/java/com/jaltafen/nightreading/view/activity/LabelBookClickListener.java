/*
 * Click listener for one row of LabelListActivity's list: it holds the adapter and that row's
 * LabelBookList, and on click has the adapter's activity open the book.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.bean.book.LabelBookList;

class LabelBookClickListener implements View.OnClickListener {
    final LabelListActivity.LabelListAdapter adapter;
    final LabelBookList labelBook;

    LabelBookClickListener(LabelListActivity.LabelListAdapter adapter, LabelBookList labelBook) {
        this.adapter = adapter;
        this.labelBook = labelBook;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openBook(labelBook);
    }
}
