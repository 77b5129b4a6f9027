/*
 * Runnable that shows a chapter on the reading screen. It resets the chapter progress bar, sets
 * the text built by ChapterTextBuilder and reveals the up and down controls.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.util.ChapterTextBuilder;

class ReadBookChapterLoader implements Runnable {
    final ReadBookBaseActivity activity;
    final String text;

    ReadBookChapterLoader(ReadBookBaseActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void run() {
        // The null check on the progress bar guards every view write below it.
        if (this.activity.mSbChapterProgress != null) {
            this.activity.mSbChapterProgress.setProgress(0);
            this.activity.tvContent.setText(ChapterTextBuilder.build(this.text, this.activity));
            this.activity.tvUp.setVisibility(View.VISIBLE);
            this.activity.tvDown.setVisibility(View.VISIBLE);
        }
    }
}
