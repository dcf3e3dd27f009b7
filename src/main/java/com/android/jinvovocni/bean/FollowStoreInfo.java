/*
 * Serializable record of a followed store, pairing user fields with store fields: names, image
 * strings, card fields, contact strings, status ints, lock data and timestamps. Each field is
 * public and also reachable through a plain getter and setter that store and return the value
 * unchanged, with no validation, so callers can set any combination of fields.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

public class FollowStoreInfo implements Serializable {

    /**
     * Only id is an int key; user_id and store_id are Strings, so they must be compared with
     * equals rather than ==, and an unset one is null rather than 0.
     */
    public int id;
    public String user_id;
    public String userName;
    public String store_id;
    public String store_name;
    /**
     * Image fields hold whatever string is set; this class never loads or checks them.
     */
    public String store_headimg;
    public String store_pic;
    public String store_realname;
    public String store_card;
    /**
     * The two card image fields are separate strings; nothing requires either or both to be set.
     */
    public String store_card_img1;
    public String store_card_img2;
    public String store_wx;
    public String store_phone;
    public String created_at;
    public String updated_at;
    /**
     * store_status and open_status are independent ints that read 0 when unset; no code here ties
     * one to the other or limits their range.
     */
    public int store_status;
    public int open_status;
    public String remark;
    /**
     * is_lock is an int while last_lock_at is text; setting one never updates the other, so
     * callers keep them in step.
     */
    public int is_lock;
    public String last_lock_at;
    /**
     * Text timestamp like created_at and updated_at; no code here parses it or filters records on
     * it.
     */
    public String deleted_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_headimg() {
        return store_headimg;
    }

    public void setStore_headimg(String store_headimg) {
        this.store_headimg = store_headimg;
    }

    public String getStore_pic() {
        return store_pic;
    }

    public void setStore_pic(String store_pic) {
        this.store_pic = store_pic;
    }

    public String getStore_realname() {
        return store_realname;
    }

    public void setStore_realname(String store_realname) {
        this.store_realname = store_realname;
    }

    public String getStore_card() {
        return store_card;
    }

    public void setStore_card(String store_card) {
        this.store_card = store_card;
    }

    public String getStore_card_img1() {
        return store_card_img1;
    }

    public void setStore_card_img1(String store_card_img1) {
        this.store_card_img1 = store_card_img1;
    }

    public String getStore_card_img2() {
        return store_card_img2;
    }

    public void setStore_card_img2(String store_card_img2) {
        this.store_card_img2 = store_card_img2;
    }

    public String getStore_wx() {
        return store_wx;
    }

    public void setStore_wx(String store_wx) {
        this.store_wx = store_wx;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getStore_status() {
        return store_status;
    }

    public void setStore_status(int store_status) {
        this.store_status = store_status;
    }

    public int getOpen_status() {
        return open_status;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public String getLast_lock_at() {
        return last_lock_at;
    }

    public void setLast_lock_at(String last_lock_at) {
        this.last_lock_at = last_lock_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }


}
