// Stand-in for update-app 3.5 (not served by a registry), written from the app's calls.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the update answer through the app's HttpManager, lets the app's
 * UpdateCallback read it, and offers a newer version in a dialog that downloads and opens the
 * package.
 */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final ExceptionHandler exceptionHandler;
    private final boolean post;
    private final Map<String, String> params;
    private final int topPic;
    private final IUpdateDialogFragmentListener dialogListener;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        exceptionHandler = builder.exceptionHandler;
        post = builder.post;
        params = builder.params != null ? builder.params : new HashMap<String, String>();
        topPic = builder.topPic;
        dialogListener = builder.dialogListener;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                processData(result, callback);
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    private void processData(String json, UpdateCallback callback) {
        try {
            updateApp = callback.parseJson(json);
        } catch (Exception e) {
            report(e);
            callback.noNewApp(String.valueOf(e.getMessage()));
            return;
        }
        if (updateApp != null && updateApp.isUpdate()) {
            callback.hasNewApp(updateApp, this);
        } else {
            callback.noNewApp("没有新版本");
        }
    }

    /** Offers the version the last check found; a forced update can't be turned down. */
    public void showDialogFragment() {
        if (updateApp == null || activity.isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        if (topPic != 0) {
            ImageView top = new ImageView(activity);
            top.setAdjustViewBounds(true);
            top.setImageResource(topPic);
            content.addView(top);
        }
        TextView text = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, 0);
        text.setText("新版本大小：" + updateApp.getTargetSize() + "\n\n" + updateApp.getUpdateLog());
        content.addView(text);

        // The offer is a plain AlertDialog built in code here, whereas the library shows its own
        // UpdateDialogFragment with its own layout.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + updateApp.getNewVersion() + "版本？")
                .setView(content)
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("升级", (d, which) -> download());
        if (!updateApp.isConstraint()) {
            dialog.setNegativeButton("取消", (d, which) -> onCancel());
            dialog.setOnCancelListener(d -> onCancel());
        }
        dialog.show();
    }

    private void onCancel() {
        if (dialogListener != null) {
            dialogListener.onUpdateNotifyDialogCancel(updateApp);
        }
    }

    /** Downloads the version the last check found, then opens the package. */
    public void download() {
        // Here the download runs directly through the app's HttpManager, with a blocking progress
        // dialog, whereas the library runs it in its DownloadService and reports progress in a
        // notification.
        final AlertDialog progressDialog = new AlertDialog.Builder(activity)
                .setTitle("正在下载")
                .setMessage("0%")
                .setCancelable(false)
                .create();
        String url = updateApp.getApkFileUrl();
        String fileName = Uri.parse(url).getLastPathSegment();
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        httpManager.download(url, dir.getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                progressDialog.show();
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                progressDialog.setMessage((int) (progress * 100) + "%");
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(File file) {
                progressDialog.dismiss();
                install(file);
            }
        });
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer takes the file: it stays where it was saved.
            report(e);
            Toast.makeText(activity, "安装包已保存到" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    private void report(Exception e) {
        if (exceptionHandler != null) {
            exceptionHandler.onException(e);
        }
    }

    /** Collects the settings of one update check. */
    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private boolean post;
        private Map<String, String> params;
        private int topPic;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener dialogListener) {
            this.dialogListener = dialogListener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
