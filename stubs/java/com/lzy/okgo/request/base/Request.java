// Stand-in for OkGo 3.0 (not served by a registry), written from the app's calls.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * A request being set up: url and headers, then execute runs it in the background.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * onStart, downloadProgress, onSuccess or onError, then onFinish reach the callback on the
     * main thread; convertResponse runs in the background.
     */
    public void execute(final Callback<T> callback) {
        OkGo.runOnUiThread(() -> callback.onStart(this));
        OkGo.getOkHttpClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(-1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // The converted value is dropped; OkGo hands it to onSuccess through
                    // Response.body(), which this stub lacks.
                    callback.convertResponse(response);
                    deliver(callback, new Response<T>(response.code(), null));
                } catch (Throwable e) {
                    deliver(callback, new Response<T>(response.code(), e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> result) {
        OkGo.runOnUiThread(() -> {
            if (result.getException() == null) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
