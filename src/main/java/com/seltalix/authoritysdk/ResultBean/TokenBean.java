/*
 * Holds token data in public fields with matching getters and setters. Strings start empty and
 * expires starts at 0, so a fresh instance has no null fields.
 */
package com.seltalix.authoritysdk.ResultBean;

public class TokenBean {

    public String phone = "";
    public int expires;
    public String expireTime = "";
    public String tokenN = "";
    public String refashTime = "";
    public String token = "" ;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getTokenN() {
        return tokenN;
    }

    public void setTokenN(String tokenN) {
        this.tokenN = tokenN;
    }

    public String getRefashTime() {
        return refashTime;
    }

    public void setRefashTime(String refashTime) {
        this.refashTime = refashTime;
    }

    /**
     * Prints only expires, expireTime, tokenN and refashTime; phone and token are left out. A
     * fresh instance gives {expires=0, expireTime='', tokenN='', refashTime=''}.
     */
    @Override
    public String toString() {
        return "{" +
                "expires=" + expires +
                ", expireTime='" + expireTime + '\'' +
                ", tokenN='" + tokenN + '\'' +
                ", refashTime='" + refashTime + '\'' +
                '}';
    }
}
