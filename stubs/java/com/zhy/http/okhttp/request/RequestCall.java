// Stand-in for okhttputils 2.6 (not served by a registry), written from the app's calls.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request, ready to run.
 */
public class RequestCall {
    /**
     * Always 0 here, while okhttputils passes the id given to the request builder.
     */
    private static final int ID = 0;
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Runs the request in the background. onBefore, inProgress, onResponse and onError reach the
     * callback on the main thread; parseNetworkResponse runs in the background.
     */
    public <T> void execute(final Callback<T> callback) {
        OkHttpUtils.runOnUiThread(() -> callback.onBefore(request, ID));
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpUtils.runOnUiThread(() -> callback.onError(call, e, ID));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    T result = callback.parseNetworkResponse(response, ID);
                    OkHttpUtils.runOnUiThread(() -> callback.onResponse(result, ID));
                } catch (Exception e) {
                    OkHttpUtils.runOnUiThread(() -> callback.onError(call, e, ID));
                } finally {
                    response.close();
                }
            }
        });
    }
}
