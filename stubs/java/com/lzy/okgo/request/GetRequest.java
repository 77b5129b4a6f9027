// Stand-in for OkGo 3.0 (not served by a registry), written from the app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * A GET request.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).get().build();
    }
}
