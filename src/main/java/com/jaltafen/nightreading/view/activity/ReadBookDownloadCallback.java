/*
 * okhttputils file callback for the displayed chapter. Before the request it shows a loading label
 * and hides the up and down controls. On response it reads the saved file, stores the text in
 * chapterContents and displays it. On error it shows a failure label instead.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.zhy.http.okhttp.callback.FileCallBack;

import com.jaltafen.nightreading.util.FileCacheUtils;

import okhttp3.Call;
import okhttp3.Request;

import java.io.File;

class ReadBookDownloadCallback extends FileCallBack {
    final ReadBookBaseActivity activity;

    ReadBookDownloadCallback(ReadBookBaseActivity activity, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = activity;
    }

    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // A null tvLoading skips every view change; onResponse and onError use the same guard.
        if (this.activity.tvLoading != null) {
            this.activity.tvLoading.setText("加载中...");
            this.activity.tvLoading.setVisibility(View.VISIBLE);
            this.activity.tvUp.setVisibility(View.GONE);
            this.activity.tvDown.setVisibility(View.GONE);
        }
    }

    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
    }

    public void onResponse(File response, int id) {
        String text = FileCacheUtils.readText(response);
        if (this.activity.tvLoading != null) {
            this.activity.tvLoading.setVisibility(View.GONE);
            this.activity.tvUp.setVisibility(View.VISIBLE);
            this.activity.tvDown.setVisibility(View.VISIBLE);
            // Slot 1 is the one displayed; the first-part and last-part callbacks fill slots 0 and
            // 2 without showing them.
            this.activity.chapterContents[1] = text;
            this.activity.showChapterText(this.activity.chapterContents[1]);
        }
    }

    public void onError(Call call, Exception e, int id) {
        if (this.activity.tvLoading != null) {
            // The label stays visible with failure text, and the up and down controls stay hidden
            // from onBefore.
            this.activity.tvLoading.setVisibility(View.VISIBLE);
            this.activity.tvLoading.setText("加载失败...");
        }
    }
}
