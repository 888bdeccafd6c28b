package com.rensalor.xhr.http;

/**
 * Envelope of every backend reply. data is typed by the caller's T; a raw BaseBean hands it back as
 * Object. code is text, so compare it with TextUtils.equals.
 */
public class BaseBean<T> {
    private boolean success;
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
