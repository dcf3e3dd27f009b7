/*
 * Shared string constants: the names under which phone, user id, tokens, rand and expiry time are
 * stored, plus base URLs and an app key.
 */
package com.seltalix.authoritysdk;

public class AuthConstant {
    public static String AUTH_BASE_URL = "";
    public static String LOGIN_BASE_URL = "";
    public static String PHONE = "userphone";
    public static String THREE_E_SUC = "three_e_suc";
    public static String USR_ID = "userId";
    public static String TOKEN_N = "tokenN";
    public static String TOKEN_L = "token";
    public static String SECRET_CNC = "secretCNC";
    public static String RAND = "rand";
    public static String APPKEY = "APP_KEY_PLACEHOLDER";
    public static String EXPIRE_TIME = "expireTime";
}
