// Stand-in for okhttputils 2.6 (not served by a registry), written from the app's calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/**
 * Hands the response body over as text.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
