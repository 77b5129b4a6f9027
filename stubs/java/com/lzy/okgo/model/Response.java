// Stand-in for OkGo 3.0 (not served by a registry), written from the app's calls.
package com.lzy.okgo.model;

/**
 * A request's outcome: the HTTP code (-1 when no answer came) and, on failure, why.
 */
public class Response<T> {
    private final int code;
    private final Throwable exception;

    public Response(int code, Throwable exception) {
        this.code = code;
        this.exception = exception;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
