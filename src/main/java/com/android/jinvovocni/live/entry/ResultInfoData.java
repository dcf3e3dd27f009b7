package com.android.jinvovocni.live.entry;

/**
 * Answer of the live service, read by Gson: code, message and the payload of type T under
 * "data" (for the live list a LiveListResultData).
 */
public class ResultInfoData<T> {

    public String code;
    public String message;
    public T data;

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
