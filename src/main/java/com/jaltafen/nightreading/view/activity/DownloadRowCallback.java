/*
 * OkGo file-download callback for one book row. The superclass saves the file under destFileDir
 * and destFileName. This class writes percent progress into the row's DownloadBean and redraws the
 * activity's adapter. It shows a toast when the download starts, fails or completes, and on
 * success stores a downloaded flag keyed by the book id.
 */
package com.jaltafen.nightreading.view.activity;

import com.jaltafen.nightreading.bean.book.DownloadBean;
import com.jaltafen.nightreading.util.PreferenceHelper;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zy.core.utils.ToastUtil;

import java.io.File;

class DownloadRowCallback extends FileCallback {
    final DownloadActivity activity;
    final long bookId;
    final DownloadBean downloadBean;

    DownloadRowCallback(DownloadActivity activity, String destFileDir, String destFileName, long bookId, DownloadBean downloadBean) {
        super(destFileDir, destFileName);
        this.activity = activity;
        this.bookId = bookId;
        this.downloadBean = downloadBean;
    }

    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        // fraction runs from 0 to 1, and the cast truncates, so 0.456 becomes 45.
        int progressInt = (int) (progress.fraction * 100.0f);
        if (this.downloadBean != null) {
            this.downloadBean.setProgress(progressInt);
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    public void onError(Response<File> response) {
        super.onError(response);
        ToastUtil.showToastShort(this.activity, response.getException().getMessage());
    }

    public void onStart(Request<File, ? extends Request> request) {
        super.onStart(request);
        // Progress is reset to 0 before any update arrives; a null bean skips the row update but
        // still shows the start toast.
        if (this.downloadBean != null) {
            this.downloadBean.setProgress(0);
            this.activity.adapter.notifyDataSetChanged();
        }
        ToastUtil.showToastShort(this.activity, "开始下载");
    }

    public void onSuccess(Response<File> response) {
        if (this.activity.user != null && this.activity.listPresenter != null) {
            // The preference key joins the prefix and the id, so book 42 is stored under
            // book_is_download42. Without a user or presenter, neither the flag nor the toast is
            // written.
            PreferenceHelper.getInstance().putBoolean("book_is_download" + this.bookId, true);
            ToastUtil.showToastShort(this.activity, "下载完成");
        }
    }
}
