/*
 * Holds one region choice as public fields, with setters and getters that pass values through
 * unchanged; each region code is kept together with its display name.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

/**
 * One region a partner can apply for, from the channel query answer: province, city and district
 * codes with names, and whether it is the chosen one.
 */
public class QuerychannelInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each code has a matching name field (provincial and provincialName, municipal and
     * municipalName, region and regionName). Setting one does not update the other, so callers
     * must keep each pair in step.
     */
    public String provincial;
    public String provincialName;
    public String municipal;
    public String municipalName;
    public String region;
    public String regionName;
    /**
     * isCheck is an int flag that reads 0 when never set; what each value means is decided by the
     * code that reads it, not by this class.
     */
    public int isCheck;

    public void setProvincial(String provincial) {
        this.provincial = provincial;
    }

    public void setProvincialName(String provincialName) {
        this.provincialName = provincialName;
    }

    public void setMunicipal(String municipal) {
        this.municipal = municipal;
    }

    public void setMunicipalName(String municipalName) {
        this.municipalName = municipalName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getProvincial() {
        return provincial;
    }

    public String getProvincialName() {
        return provincialName;
    }

    public String getMunicipal() {
        return municipal;
    }

    public String getMunicipalName() {
        return municipalName;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getIsCheck() {
        return isCheck;
    }
}
