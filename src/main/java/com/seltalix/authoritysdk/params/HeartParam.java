/*
 * Holds twelve request values, nine strings and three ints, with a getter and setter for each and
 * a toString that prints them all. No constructor or method sets or checks them. A new instance
 * therefore has every string null and every int 0 until a setter runs.
 */
package com.seltalix.authoritysdk.params;

public class HeartParam {

    private String media;

    private String appVersion;

    private String appName;

    private int channelId;

    private int moduleID;

    /**
     * Stored as a plain int with no conversion or range check, so whatever the setter receives is
     * returned and printed as is.
     */
    private int heartDateTime;

    private String apiVersion;

    private String secretCNC;

    private String tokenL;

    private String tokenN;

    private String signType;

    private String sign;






    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getModuleID() {
        return moduleID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public int getHeartDateTime() {
        return heartDateTime;
    }

    public void setHeartDateTime(int heartDateTime) {
        this.heartDateTime = heartDateTime;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getSecretCNC() {
        return secretCNC;
    }

    public void setSecretCNC(String secretCNC) {
        this.secretCNC = secretCNC;
    }

    public String getTokenL() {
        return tokenL;
    }

    public void setTokenL(String tokenL) {
        this.tokenL = tokenL;
    }

    public String getTokenN() {
        return tokenN;
    }

    public void setTokenN(String tokenN) {
        this.tokenN = tokenN;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Builds the text by concatenation, so an unset string field appears as 'null' in quotes and
     * an unset int appears as 0. A fresh instance, for example, starts with media='null',
     * appVersion='null'.
     */
    @Override
    public String toString() {
        return "HeartParam{" +
                "media='" + media + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appName='" + appName + '\'' +
                ", channelId=" + channelId +
                ", moduleID=" + moduleID +
                ", heartDateTime=" + heartDateTime +
                ", apiVersion='" + apiVersion + '\'' +
                ", secretCNC='" + secretCNC + '\'' +
                ", tokenL='" + tokenL + '\'' +
                ", tokenN='" + tokenN + '\'' +
                ", signType='" + signType + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
