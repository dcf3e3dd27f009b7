package com.seltalix.authoritysdk.Results;

/**
 * Common answer of the auth service, read by Gson: a code, a message and the payload data of
 * type T.
 */
public class BaseResult<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
