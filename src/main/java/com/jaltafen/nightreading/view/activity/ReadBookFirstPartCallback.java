package com.jaltafen.nightreading.view.activity;

import c.c.a.a.b.d_2;

import com.jaltafen.nightreading.util.FileCacheUtils;

import e.f_2;

import java.io.File;

/**
 * Fills slot 0 of chapterContents. Failures are silent, so the slot keeps whatever it held before.
 */
class ReadBookFirstPartCallback extends d_2 {
    final ReadBookBaseActivity activity;

    ReadBookFirstPartCallback(ReadBookBaseActivity activity2, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = activity2;
    }

    public void a(File response, int id) {
        String text = FileCacheUtils.readText(response);
        this.activity.chapterContents[0] = text;
    }

    public void a(f_2 call, Exception e, int id) {
    }
}
