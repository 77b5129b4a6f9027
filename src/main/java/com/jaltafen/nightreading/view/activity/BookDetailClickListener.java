/*
 * Opens CommentListActivity for the book on screen, passing the activity's bookId as the BOOK_ID
 * extra; bookId is read at click time.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.Intent;
import android.view.View;

class BookDetailClickListener implements View.OnClickListener {
    BookDetailClickListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    private final BookDetailActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra("BOOK_ID", activity.bookId);
        activity.startActivity(intent);
    }
}
