package com.android.jinvovocni.bean;

/**
 * Login answer (LOGIN_BYSMSCODE, THIRD_LOGIN ...), read by Gson for its code and the auth
 * token data: tokenN, expires (seconds) and expireTime. The member fields of data are read
 * from the JSON by the callers.
 */
public class LoginBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The auth part of the login data.
     */
    public static class DataBean {

        private String tokenN;
        private long expires;
        private String expireTime;

        public String getTokenN() {
            return tokenN;
        }

        public void setTokenN(String tokenN) {
            this.tokenN = tokenN;
        }

        public long getExpires() {
            return expires;
        }

        public void setExpires(long expires) {
            this.expires = expires;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }
    }
}
