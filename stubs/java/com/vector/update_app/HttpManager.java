// Stand-in for update-app 3.5 (not served by a registry), written from the app's calls.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * The app's network access, through which the library asks for the update answer and fetches the
 * package.
 */
public interface HttpManager extends Serializable {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    /** The answer to asyncGet or asyncPost. */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /** The course of a download. */
    interface FileCallback {
        void onProgress(float progress, long totalSize);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
