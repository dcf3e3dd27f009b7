package com.android.jinvovocni.http.beans;

/**
 * The member's details in the GET_USERINFO answer (data): account name and avatar URL.
 */
public class UseInfoBean {

    private String userName;
    private String imgurl;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
