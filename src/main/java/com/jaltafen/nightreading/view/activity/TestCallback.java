/*
 * okhttputils callback for the test screen. parseNetworkResponse reads the whole response body
 * into a string, and onResponse and onError have empty bodies, so neither the result nor the error
 * is used.
 */
package com.jaltafen.nightreading.view.activity;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

class TestCallback extends Callback {
    final TestActivity activity;

    TestCallback(TestActivity activity) {
        this.activity = activity;
    }

    public Object parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    public void onError(Call call, Exception e, int id) {
    }

    public void onResponse(Object response, int id) {
    }
}
