package com.seltalix.android.jinwowondk;

/**
 * Answer of the online-time service (rand confirmation, three-element update), read by Gson:
 * code ("00000" = done) and message.
 */
public class OnLineHeartBean {

    private String code;
    private String message;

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
}
