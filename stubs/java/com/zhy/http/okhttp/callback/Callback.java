// Stand-in for okhttputils 2.6 (not served by a registry), written from the app's calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives one request's result. parseNetworkResponse runs in the background; the rest is called
 * on the main thread.
 */
public abstract class Callback<T> {

    /**
     * Lacks okhttputils' onAfter callback.
     */
    public void onBefore(Request request, int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
