// Stand-in for OkGo 3.0 (not served by a registry), written from the app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Saves the response body into destFileDir/destFileName, creating the folder, and reports the
 * share written through downloadProgress.
 */
public abstract class FileCallback extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // A null destFileName has no fallback in this stub, unlike OkGo, which takes the name from
        // the response.
        File file = new File(dir, destFileName);
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long written = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                final Progress progress = new Progress();
                progress.fraction = total > 0 ? (float) written / total : 0f;
                // Only whole-percent steps are handed to the main thread.
                if ((int) (progress.fraction * 100) != lastPercent) {
                    lastPercent = (int) (progress.fraction * 100);
                    OkGo.runOnUiThread(() -> downloadProgress(progress));
                }
            }
        }
        return file;
    }
}
