package com.seltalix.android.jinwowondk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The online-time SDK's device side: it keeps the device's IMEI and IMSI in the prefs imei_key and
 * imsi_key (the three elements' first two), and fetches and confirms the server's rand
 * (prefs rand_key, expired_time) from the online-time server.
 */
public class OnlineTimeUtils {

    private static final String TAG = "OnlineTimeUtils";

    public static final String URL = "https://auth.vendor.example:81";
    public static final String IMEI_KEY = "imei_key";
    public static final String IMSI_KEY = "imsi_key";
    public static final String RAND_KEY = "rand_key";
    public static final String EXPIRED_TIME = "expired_time";

    /** IMEI and IMSI are 15 digits. */
    private static final int ID_LENGTH = 15;

    private OnlineTimeUtils() {
    }

    /**
     * Reads the IMEI and IMSI from the phone and saves them as imei_key and imsi_key. Where the
     * system does not give them (no READ_PHONE_STATE, Android 10 and later, no SIM) a stable
     * 15-digit stand-in is made from the device's ANDROID_ID (a random id when there is none); an
     * id already saved is kept.
     */
    public static void getAndSaveImeiImsi(Context context) {
        String imei = SharedPrefData.getString(IMEI_KEY, "");
        String imsi = SharedPrefData.getString(IMSI_KEY, "");
        if (TextUtils.isEmpty(imei)) {
            imei = readImei(context);
            if (TextUtils.isEmpty(imei)) {
                imei = digits(deviceSeed(context) + ":imei", "86");
            }
            SharedPrefData.putString(IMEI_KEY, imei);
        }
        if (TextUtils.isEmpty(imsi)) {
            imsi = readImsi(context);
            if (TextUtils.isEmpty(imsi)) {
                imsi = digits(deviceSeed(context) + ":imsi", "460");
            }
            SharedPrefData.putString(IMSI_KEY, imsi);
        }
        Log.d(TAG, "imei=" + imei + " imsi=" + imsi);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String readImei(Context context) {
        try {
            if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            // From Android 10 only privileged apps may read it.
            Log.d(TAG, "imei: " + e.getMessage());
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String readImsi(Context context) {
        try {
            if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (Exception e) {
            Log.d(TAG, "imsi: " + e.getMessage());
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    private static String deviceSeed(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.d(TAG, "android id: " + e.getMessage());
        }
        return TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
    }

    /** 15 digits: the prefix, then digits taken from the MD5 of the seed. */
    private static String digits(String seed, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8"));
            int i = 0;
            while (sb.length() < ID_LENGTH) {
                sb.append((md5[i % md5.length] & 0xff) % 10);
                i++;
            }
        } catch (Exception e) {
            while (sb.length() < ID_LENGTH) {
                sb.append((int) (Math.random() * 10));
            }
        }
        return sb.toString();
    }

    /**
     * Steps one and two of the online-time registration for the logged-in user (pref token):
     * GET /aaa/authentication/rand {userId, imei, timestmap, token, platform=CNI, channel=android};
     * on code "00000" it keeps data.expire as expired_time (now + expire seconds, or -1) and
     * confirms the first 64 characters of data.rand with PUT .../rand/confirmation
     * {userId, imei}; once that answers "00000" the rand is saved as rand_key. Nothing happens
     * without a token or an imei.
     */
    public static void getServiceRand() {
        final String token = SharedPrefData.getString("token", "");
        final String imei = SharedPrefData.getString(IMEI_KEY, "");
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(imei)) {
            Log.d(TAG, "getServiceRand: no token or imei");
            return;
        }
        final String userId = SharedPrefData.getString("userId", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("imei", imei);
        params.put("timestmap", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("token", token);
        params.put("platform", "CNI");
        params.put("channel", "android");
        OkhttpUtil.okHttpGet(URL + "/aaa/authentication/rand", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "rand failed: " + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (!"00000".equals(json.optString("code"))) {
                        Log.d(TAG, "rand refused: " + response);
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    String rand = data.getString("rand");
                    String expire = data.getString("expire");
                    if (rand.length() > 64) {
                        rand = rand.substring(0, 64);
                    }
                    if ("-1".equals(expire)) {
                        SharedPrefData.putInt(EXPIRED_TIME, -1);
                    } else {
                        SharedPrefData.putInt(EXPIRED_TIME, (int) (System.currentTimeMillis() / 1000) + Integer.parseInt(expire));
                    }
                    confirmRand(userId, imei, rand);
                } catch (Exception e) {
                    Log.d(TAG, "rand answer: " + e.getMessage());
                }
            }
        });
    }

    private static void confirmRand(String userId, String imei, final String rand) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("imei", imei);
        OtherOkHttpUtils.put(URL + "/aaa/authentication/rand/confirmation", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "confirmation failed: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    OnLineHeartBean bean = new Gson().fromJson(response, OnLineHeartBean.class);
                    if (bean != null && "00000".equals(bean.getCode())) {
                        SharedPrefData.putString(RAND_KEY, rand);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "confirmation answer: " + e.getMessage());
                }
            }
        });
    }
}
