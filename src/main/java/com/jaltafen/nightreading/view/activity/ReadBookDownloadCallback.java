package com.jaltafen.nightreading.view.activity;

import android.view.View;

import c.c.a.a.b.d_2;

import com.jaltafen.nightreading.util.FileCacheUtils;

import e.f_2;

import java.io.File;

/**
 * Downloads the current chapter into slot 1 of chapterContents and shows it.
 */
class ReadBookDownloadCallback extends d_2 {
    final ReadBookBaseActivity activity;

    ReadBookDownloadCallback(ReadBookBaseActivity activity2, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = activity2;
    }

    public void a(e.J request, int id) {
        super.a(request, id);
        // tvLoading is null once the views are unbound, so all UI work is skipped after that.
        if (this.activity.tvLoading != null) {
            this.activity.tvLoading.setText("加载中...");
            this.activity.tvLoading.setVisibility(View.VISIBLE);
            // Page buttons stay hidden until the text arrives.
            this.activity.tvUp.setVisibility(View.GONE);
            this.activity.tvDown.setVisibility(View.GONE);
        }
    }

    public void a(float progress, long total, int id) {
        super.a(progress, total, id);
    }

    public void a(File response, int id) {
        // The file is read before the view check, so it is read even when the result is discarded.
        String text = FileCacheUtils.readText(response);
        if (this.activity.tvLoading != null) {
            this.activity.tvLoading.setVisibility(View.GONE);
            this.activity.tvUp.setVisibility(View.VISIBLE);
            this.activity.tvDown.setVisibility(View.VISIBLE);
            // Slot 1 holds the current chapter, and slots 0 and 2 are filled by the sibling
            // callbacks.
            this.activity.chapterContents[1] = text;
            this.activity.showChapterText(this.activity.chapterContents[1]);
        }
    }

    public void a(f_2 call, Exception e, int id) {
        if (this.activity.tvLoading != null) {
            // On failure the loading label stays visible with an error, and the page buttons
            // remain hidden.
            this.activity.tvLoading.setVisibility(View.VISIBLE);
            this.activity.tvLoading.setText("加载失败...");
        }
    }
}
