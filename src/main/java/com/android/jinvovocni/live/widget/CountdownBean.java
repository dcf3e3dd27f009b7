/*
 * Holds one countdown entry: an identifier, the TextView to update and the target time in epoch
 * milliseconds.
 */
package com.android.jinvovocni.live.widget;

import android.widget.TextView;

/**
 * <p>描述：倒计时bean</p>
 * 1.id
 * 2.TextView
 * 3.倒计时目标时间(单位毫秒)
 */
public class CountdownBean {
    public String id;
    public TextView view;
    public long time;

    public CountdownBean() {
    }

    public CountdownBean(String id, TextView view, long time) {
        this.id = id;
        this.view = view;
        this.time = time;
    }
}
