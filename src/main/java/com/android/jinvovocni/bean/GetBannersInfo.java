/*
 * Serializable banner entry with an int id, a picture string, a type string plus an int type id, a
 * target URL string, int sort, state and location values, and text timestamps; the setters and
 * getters just store and return them.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

public class GetBannersInfo implements Serializable {

    public int id;
    public String banner_pic;
    /**
     * banner_type is text while type_id is an int; they are set separately and nothing keeps them
     * consistent.
     */
    public String banner_type;
    public int type_id;
    /**
     * Kept as given; no URL check happens here.
     */
    public String banner_url;
    /**
     * Sort, state and location read 0 when unset; no ordering or filtering on them happens in this
     * class.
     */
    public int banner_sort;
    public int banner_state;
    public int banner_location;
    /**
     * Timestamps stay as unparsed strings.
     */
    public String created_at;
    public String updated_at;

    public void setId(int id) {
        this.id = id;
    }

    public void setBanner_pic(String banner_pic) {
        this.banner_pic = banner_pic;
    }

    public void setBanner_type(String banner_type) {
        this.banner_type = banner_type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public void setBanner_sort(int banner_sort) {
        this.banner_sort = banner_sort;
    }

    public void setBanner_state(int banner_state) {
        this.banner_state = banner_state;
    }

    public void setBanner_location(int banner_location) {
        this.banner_location = banner_location;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getId() {
        return id;
    }

    public String getBanner_pic() {
        return banner_pic;
    }

    public String getBanner_type() {
        return banner_type;
    }

    public int getType_id() {
        return type_id;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public int getBanner_sort() {
        return banner_sort;
    }

    public int getBanner_state() {
        return banner_state;
    }

    public int getBanner_location() {
        return banner_location;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
