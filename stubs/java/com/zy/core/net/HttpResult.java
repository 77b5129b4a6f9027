// Stand-in for the com.zy.core utility library (not served by a registry), written from its callers.
package com.zy.core.net;

/**
 * The server's answer envelope: code 200 is success, msg says why otherwise, data is the payload.
 */
public class HttpResult<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
