/*
 * Response data for the live list: a count and two entry lists.
 */
package com.android.jinvovocni.live.model;

import java.util.List;

public class LiveListResultData {
    public int count;
    public List<LiveListBean> data;
    public List<LiveListBean> jwwLiveRooms ;
}
