/*
 * Holds one news list entry as public fields, with setters and getters that pass values through
 * unchanged.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

/**
 * One article or service page of the news list answer (NEWS_LIST data.datas[]); type holds its
 * template_type, top_banner its link_url.
 */
public class NewsFindInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id and pv are ints, so a missing value reads as 0 rather than null.
     */
    public int id;
    public String type;
    public int pv;
    public String title;
    /**
     * created_at and updated_at are kept as the answer's text and are not parsed as dates, so
     * sorting by them compares strings, not times.
     */
    public String created_at;
    public String updated_at;
    public String top_banner;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setTop_banner(String top_banner) {
        this.top_banner = top_banner;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getPv() {
        return pv;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getTop_banner() {
        return top_banner;
    }
}
