package com.seltalix.android.jinwowondk;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The online-time secret of the three elements (IMSI, IMEI, phone number), computed in plain
 * Java. Each value is first fitted to its length (the string after it, e.g. "15"): cut to that
 * many characters, or padded on the right with '0'; a length that is not a number leaves the
 * value as it is, and a null value counts as "". Then
 *
 *     secret = lowercase hex of HMAC-SHA256(key = fit(rand, randLen),
 *                                           message = fit(imsi, imsiLen) + "|" + fit(imei, imeiLen)
 *                                                     + "|" + fit(msisdn, msisdnLen))
 *
 * with every string as UTF-8 bytes (64 hex characters). An empty key is replaced by "0" because
 * HMAC needs a key. The same arguments always give the same secret, so the stand-in server checks
 * it by computing it again; callers send it base64url-encoded as secretStr.
 */
public class JNIOnlineTime {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private JNIOnlineTime() {
    }

    public static String getSercet(String imsi, String imsiLen, String imei, String imeiLen,
                                   String msisdn, String msisdnLen, String rand, String randLen) {
        String message = fit(imsi, imsiLen) + "|" + fit(imei, imeiLen) + "|" + fit(msisdn, msisdnLen);
        String key = fit(rand, randLen);
        if (key.isEmpty()) {
            key = "0";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(UTF8), "HmacSHA256"));
            byte[] digest = mac.doFinal(message.getBytes(UTF8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                int v = b & 0xff;
                if (v < 16) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(v));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA256 unavailable", e);
        }
    }

    /** The value cut or right-padded with '0' to the length; kept as is if length is no number. */
    static String fit(String value, String length) {
        String s = value == null ? "" : value;
        int n;
        try {
            n = Integer.parseInt(length == null ? "" : length.trim());
        } catch (NumberFormatException e) {
            return s;
        }
        if (n < 0) {
            return s;
        }
        if (s.length() >= n) {
            return s.substring(0, n);
        }
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < n) {
            sb.append('0');
        }
        return sb.toString();
    }
}
