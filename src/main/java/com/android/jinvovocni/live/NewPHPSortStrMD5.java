package com.android.jinvovocni.live;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signature of the live service's requests: the parameters sorted by name and joined as
 * "k1=v1&k2=v2", then MD5 as 32 lowercase hex characters.
 */
public class NewPHPSortStrMD5 {

    /**
     * The parameters in ascending key order as "k1=v1&k2=v2"; a "sign" entry and null values are
     * left out, so {time:"1", app_id:"a"} gives "app_id=a&time=1".
     */
    public static String getNewPHPSortStr(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !"sign".equals(entry.getKey())) {
                sorted.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * MD5 of the UTF-8 bytes of str as 32 lowercase hex characters.
     */
    public static String getMD5Str(String str) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(32);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
