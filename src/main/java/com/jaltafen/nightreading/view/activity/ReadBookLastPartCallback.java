/*
 * Fetches a file and stores its text in slot 2 of the activity's chapterContents with no view
 * update. A failed request leaves that slot unchanged, since onError has an empty body.
 */
package com.jaltafen.nightreading.view.activity;

import com.zhy.http.okhttp.callback.FileCallBack;

import com.jaltafen.nightreading.util.FileCacheUtils;

import okhttp3.Call;

import java.io.File;

class ReadBookLastPartCallback extends FileCallBack {
    final ReadBookBaseActivity activity;

    ReadBookLastPartCallback(ReadBookBaseActivity activity, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = activity;
    }

    public void onResponse(File response, int id) {
        String text = FileCacheUtils.readText(response);
        this.activity.chapterContents[2] = text;
    }

    public void onError(Call call, Exception e, int id) {
    }
}
