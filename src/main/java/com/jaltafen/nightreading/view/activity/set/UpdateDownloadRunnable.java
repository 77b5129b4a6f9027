package com.jaltafen.nightreading.view.activity.set;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the url and hands it, decoded as a picture, to the activity's handler. Something that is
 * not a picture, or a failed fetch, leaves the QR code view as it is.
 */
class UpdateDownloadRunnable implements Runnable {
    final AboutActivity activity;
    final String url;

    UpdateDownloadRunnable(AboutActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // A null or empty url skips the fetch, and the handler gets nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // execute blocks, so this must run off the main thread. try-with-resources closes the
        // response on every path.
        try (Response response = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful()) {
                byte[] bytes = response.body().bytes();
                // decodeByteArray returns null for bytes that are not a picture, and then nothing
                // is sent.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    // The handler shows the picture on the main thread.
                    activity.handler.obtainMessage(0, bitmap).sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
