package com.android.jinvovocni.live.entry;

import com.android.jinvovocni.live.Details;

/**
 * Answer of the live room join call (api/watcher/playList), read by Gson: code ("200" = may
 * enter), message and the room's details in data.
 */
public class Datas {

    public String code;
    public String message;
    public Details data;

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

    public Details getData() {
        return data;
    }

    public void setData(Details data) {
        this.data = data;
    }
}
