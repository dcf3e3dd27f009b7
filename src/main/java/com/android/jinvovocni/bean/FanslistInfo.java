/*
 * Holds one fan row as public fields; setters and getters pass values through unchanged and
 * nothing is validated.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

/**
 * One fan of the store, a row of the fans list answer (data.datas[]).
 */
public class FanslistInfo implements Serializable {

    /**
     * A fixed UID lets serialized fans load back as long as the field types stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id and store_id are ints, so a missing value reads as 0, while user_id is text and reads as
     * null.
     */
    public int id;
    public String user_id;
    public int store_id;
    /**
     * remark starts out null, and the getter returns whatever was set last, including an empty
     * string.
     */
    public String remark;
    public String jww_nickname;
    public String jww_head_img;
    public String jww_address;
    public String userName;

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setJww_nickname(String jww_nickname) {
        this.jww_nickname = jww_nickname;
    }

    public void setJww_head_img(String jww_head_img) {
        this.jww_head_img = jww_head_img;
    }

    public void setJww_address(String jww_address) {
        this.jww_address = jww_address;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getJww_nickname() {
        return jww_nickname;
    }

    public String getJww_head_img() {
        return jww_head_img;
    }

    public String getJww_address() {
        return jww_address;
    }

    public String getUserName() {
        return userName;
    }
}
