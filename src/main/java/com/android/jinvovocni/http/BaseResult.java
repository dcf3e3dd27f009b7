package com.android.jinvovocni.http;

/**
 * Common answer of the app API, read by Gson: a numeric code (200 = success), a message and the
 * payload data of type T.
 */
public class BaseResult<T> {

    private int code;
    private String message;
    private T data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
