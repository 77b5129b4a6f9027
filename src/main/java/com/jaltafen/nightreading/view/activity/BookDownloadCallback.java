/*
 * Receives OkGo file-download events for one book and mirrors them on the detail activity. It
 * writes percent text into tvPercent and holds the activity's downloading flag true from onStart
 * until onSuccess or onError. On success it records and reports the download and marks the book
 * done in preferences, reading and writing the activity's fields directly.
 */
package com.jaltafen.nightreading.view.activity;

import android.widget.TextView;

import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.util.PreferenceHelper;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zy.core.utils.LogUtils;
import com.zy.core.utils.ToastUtil;

import java.io.File;

class BookDownloadCallback extends FileCallback {


    final BookDetailActivity activity;
    final long bookId;

    BookDownloadCallback(BookDetailActivity activity, String destFileDir, String destFileName, long bookId) {
        super(destFileDir, destFileName);
        this.activity = activity;
        this.bookId = bookId;
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        // fraction runs from 0 to 1 and the cast truncates, so 0.456 shows as 45%.
        int per_progress = (int) (100 * progress.fraction);
        if (activity.tvPercent != null) {
            activity.tvPercent.setText(per_progress + "%");
            LogUtils.e("progress:" + per_progress + "%");
        }
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        super.onStart(request);
        if (activity.tvPercent != null) {
            activity.tvPercent.setText("0%");
        }
        activity.downloading = true;
        ToastUtil.showToastShort(activity, "开始下载");
    }

    @Override
    public void onSuccess(Response<File> response) {
        // All three conditions must hold or nothing is recorded; the downloading flag below is
        // cleared either way.
        if (activity.user != null && activity.listPresenter != null && activity.bookId > 0) {
            // The user is re-read from DataCenter after the null check, and the calls below use
            // that fresh value.
            activity.user = DataCenter.getInstance().getUser();
            activity.listPresenter.recordDownload(activity.user.getId(), activity.bookId);
            // The key is the prefix plus this callback's own id, so id 12 gives
            // book_is_download12.
            PreferenceHelper.getInstance().putBoolean("book_is_download" + bookId, true);
            activity.listPresenter.reportDownload(bookId, activity.user.getId());
            ToastUtil.showToastShort(activity, "下载完成");
            activity.refreshDownloadCount();
        }
        activity.downloading = false;
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        activity.downloading = false;
        // Only 404 gets a fixed message; every other failure shows the exception's own message.
        if (404 == response.code()) {
            ToastUtil.showToastShort(activity, "服务器资源缺失，请联系客服或者反馈");
        } else {
            ToastUtil.showToastShort(activity, response.getException().getMessage());
        }

    }
}
