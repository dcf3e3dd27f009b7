/*
 * Serializable record of a head image string, a nickname, an integer count and a type string,
 * exposed both as public fields and through accessors.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

public class BrowseInfo implements Serializable{

    public String jww_head_img;
    public String jww_nickname;
    /**
     * The only int field; it reads 0 when never set, while the String fields read null.
     */
    public int number;

    public String getStrtype() {
        return strtype;
    }

    public void setStrtype(String strtype) {
        this.strtype = strtype;
    }

    public String strtype;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getJww_nickname() {
        return jww_nickname;
    }

    public void setJww_nickname(String jww_nickname) {
        this.jww_nickname = jww_nickname;
    }

    public String getJww_head_img() {
        return jww_head_img;
    }

    public void setJww_head_img(String jww_head_img) {
        this.jww_head_img = jww_head_img;
    }

}
