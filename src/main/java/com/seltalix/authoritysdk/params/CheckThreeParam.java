/*
 * Gathers request values into a string map. appkey comes from AuthConstant.APPKEY, the other
 * values come from the constructor or the setters, and getParamMap turns them all into seven
 * entries. Every field starts as an empty string, so a value the constructor skips stays empty
 * rather than null.
 */
package com.seltalix.authoritysdk.params;

import android.util.Log;

import com.seltalix.authoritysdk.AuthConstant;

import java.util.HashMap;
import java.util.Map;

public class CheckThreeParam {

    private String appkey = AuthConstant.APPKEY;
    private String imei = "";
    private String imsi = "";
    private String msisdn = "";
    private String tokenN = "";
    private String encrypted = "";
    private String secret = "";

    /**
     * The key is stored as "encrypted" when {@code degree} is true, otherwise as "secret".
     */
    public CheckThreeParam(String imei, String imsi, String msisdn, String tokenN, String key, boolean degree) {
        this.imei = imei;
        this.imsi = imsi;
        this.msisdn = msisdn;
        this.tokenN = tokenN;
        if (degree) {
            this.encrypted = key;
        } else {
            this.secret = key;
        }
    }


    /**
     * Always puts all seven keys. Whichever of encrypted and secret the constructor did not set is
     * sent as an empty string: with degree true, secret maps to "". Only key names are logged, not
     * values, and HashMap iteration gives them in no fixed order.
     */
    public Map<String, String> getParamMap() {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("appkey", getAppkey());
        mapParams.put("imei", getImei());
        mapParams.put("imsi", getImsi());
        mapParams.put("msisdn", getMsisdn());
        mapParams.put("tokenN", getTokenN());
        mapParams.put("encrypted", getEncrypted());
        mapParams.put("secret", getSecret());

        for (String key : mapParams.keySet()) {
            Log.e("Interceptor paramMap", "key:  " + key);
        }
        return mapParams;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getTokenN() {
        return tokenN;
    }

    public void setTokenN(String tokenN) {
        this.tokenN = tokenN;
    }

    public String getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(String encrypted) {
        this.encrypted = encrypted;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    @Override
    public String toString() {
        // Prints all seven fields, encrypted and secret included, each value after its name.
        return "CheckThreeParam{" +
                "appkey='" + appkey + '\'' +
                ", imei='" + imei + '\'' +
                ", imsi='" + imsi + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", tokenN='" + tokenN + '\'' +
                ", encrypted='" + encrypted + '\'' +
                ", secret='" + secret + "   }";
    }
}
