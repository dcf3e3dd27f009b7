/*
 * Plain holder for a live room's details: anchor, play URLs, room ids, limits and counts.
 * isCoursewar reports courseware as present when coursewar is neither null nor empty.
 */
package com.android.jinvovocni.live.model;

import android.text.TextUtils;

public class LiveListRoomBean {
    public String anchor;
    public String coursewar;
    public String imroom;
    public String livename;
    public String playurl1;
    public String playurl2;
    public String roomid;
    public int isCompere;

    public int reward;
    public long starttime;
    public int upperlimit;
    public int viewcount;

    public boolean isCoursewar(){
        return !TextUtils.isEmpty(coursewar);
    }


}
