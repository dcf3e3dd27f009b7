package com.android.jinvovocni.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the text that the request signature is taken over: the parameters sorted by key.
 */
public class SortStrUtil {

    /**
     * "k1=v1&k2=v2..." with keys in ascending order; null values and a "sign" key are left out.
     * For {b:"2", a:"1"} this gives "a=1&b=2".
     */
    public static String getSortStr(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null || "sign".equals(entry.getKey())) {
                continue;
            }
            sorted.put(entry.getKey(), entry.getValue());
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
