/*
 * Prepares request parameters by adding common fields to the caller's map, turning the map into
 * JSON and into a sorted string, and writing MD5 and DES results back into it. getSignParams calls
 * pubRequestValue first, so the added fields are part of both the JSON and the signed string. It
 * then changes and returns that same map. In token mode fewer common fields are added, the stored
 * token and the DES output (as names) go in after signing, and otherwise only sign is added.
 */
package com.android.jinvovocni.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.jinvovocni.utils.DESEncrypt;
import com.android.jinvovocni.utils.Md5util;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.SortStrUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class HttpParams {

    /**
     * Returns the map it was given with the new entries, or null when the JSON text is empty.
     */
    public static Map getSignParams(Map<String, Object> map, boolean isToken) {
        pubRequestValue(map, isToken);
        JSONObject mJsonObject = new JSONObject(map);

        if (!TextUtils.isEmpty(mJsonObject.toString())) {
            //map排序后拼接的字符串
            String tempMapStr = "";
            try {
                // If sorting throws, the error is only logged and tempMapStr stays empty, so sign
                // is computed over nothing.
                tempMapStr = SortStrUtil.getSortStr(map);
                Log.i("imageList.sort==", tempMapStr);
            } catch (Exception e) {
                Log.i("imageList.sort=", e.toString());
                e.printStackTrace();
            }

            //将Json对象转换成utf-8编码的字符串
            String jsonEn = null;
            try {
                // URL-encoding comes before DES, so names holds encrypted percent-encoded JSON; if
                // encoding fails, jsonEn stays null.
                jsonEn = URLEncoder.encode(mJsonObject.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String signEn = Md5util.getMD5Str(tempMapStr);

            //DES加密
            String mEncryptDES = null;
            try {
                mEncryptDES = DESEncrypt.encryptDESwithBase64(jsonEn, "YOUR_DES_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // token is put in after the JSON, sort string and hashes are built, so it is sent but
            // covered by neither sign nor names.
            if (isToken) {
                map.put("token", SharedPrefData.getString("token", ""));

                // This branch uses stringToMD5, while the other branch uses getMD5Str; both hash
                // the same sorted string.
                String sign = Md5util.stringToMD5(tempMapStr);
                map.put("names", mEncryptDES);
                map.put("sign", sign);
            } else {
                map.put("sign", signEn);
            }
            Log.i("===>>>", "names:" + mEncryptDES + ";sign:" + signEn
                    + ";【" + mJsonObject + "】【" + tempMapStr + "】");
            return map;
        } else {
            Log.i("_http", "names:无参数;【" + mJsonObject + "】");
            return null;
        }

    }

    /**
     * With isToken true it stops after appName and deviceId.
     */
    private static void pubRequestValue(Map<String, Object> map, boolean isToken) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("appName", "ohmyjvv_logintokenCq");
        map.put("deviceId", "");
        if (isToken) {
            return;
        }
        map.put("buildVersion", "unknown");
        map.put("device", "unknown");
        map.put("system", "android");
        map.put("systemVersion", "unknown");
        map.put("deviceId", "");
        String phone = SharedPrefData.getString("userphone", "");
        String orderNo;
        if (TextUtils.isEmpty(phone)) {
            Random rand = new Random();
            // randNum is from 100000 to 199999, so with no stored phone orderNo is the millisecond
            // clock followed by six digits; otherwise the phone follows the clock.
            int randNum = rand.nextInt(100000) + 100000;
            orderNo = System.currentTimeMillis() + "" + randNum;
        } else {
            orderNo = System.currentTimeMillis() + phone;
        }
        map.put("orderNo", orderNo);
        map.put("partnerId", "YOUR_PARTNER_ID");
        map.put("publickey", "YOUR_PUBLIC_KEY");

    }
}
