package com.seltalix.authoritysdk;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.jinvovocni.MachineApplication;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.seltalix.android.jinwowondk.JNIOnlineTime;
import com.seltalix.authoritysdk.Results.BaseResult;
import com.seltalix.authoritysdk.Results.CheckElementResult;
import com.seltalix.authoritysdk.Results.HeartResult;
import com.seltalix.authoritysdk.params.CheckThreeParam;
import com.seltalix.authoritysdk.params.HeartParam;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The auth SDK's client: Retrofit on AuthorityService at AuthConstant's base URL (AUTH_BASE_URL,
 * else LOGIN_BASE_URL, the api_url of the app config, else the api_url that the last config
 * stored), sent through OkhttpUtil's client so that the shop.server setting applies. It makes
 * the two calls the app asks for: the three-element check of the stored user (imsi, imei, phone
 * number), which adds or updates the elements on the server as its answer says, and the usage
 * heartbeat of AppTrackService.
 */
public class AuthorityUtils {
    private static final String TAG = "AuthorityUtils";
    /** Answer codes of the three-element check. */
    private static final String CODE_OK = "00000";
    private static final String CODE_EXISTS = "00001";
    private static final String CODE_NOT_FOUND = "00404";

    private static AuthorityUtils instance;

    private AuthorityUtils() {
    }

    public static synchronized AuthorityUtils getInstance() {
        if (instance == null) {
            instance = new AuthorityUtils();
        }
        return instance;
    }

    /** The service at the current base URL, or null while no base URL is known. */
    private AuthorityService getService() {
        String base = TextUtils.isEmpty(AuthConstant.AUTH_BASE_URL) ? AuthConstant.LOGIN_BASE_URL : AuthConstant.AUTH_BASE_URL;
        if (TextUtils.isEmpty(base)) {
            // before this launch's app config has answered: the api_url that the last one stored
            base = SharedPrefData.getString("api_url", "");
        }
        if (TextUtils.isEmpty(base)) {
            Log.e(TAG, "no base url");
            return null;
        }
        base = OkhttpUtil.serverUrl(base);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(base)
                .client(OkhttpUtil.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AuthorityService.class);
    }

    /**
     * Checks the stored user's three elements on the server; the answer's rand and tokenN are kept.
     * Unknown elements are added, changed ones updated.
     */
    public void checkThreeElements() {
        final AuthorityService service = getService();
        if (service == null || TextUtils.isEmpty(getMsisdn())) {
            return;
        }
        service.checkThreeElements(threeParam().getParamMap()).enqueue(new Callback<CheckElementResult>() {
            @Override
            public void onResponse(Call<CheckElementResult> call, Response<CheckElementResult> response) {
                CheckElementResult result = response.body();
                if (result == null) {
                    Log.e(TAG, "checkThreeElements: HTTP " + response.code());
                    return;
                }
                if (result.getData() != null) {
                    if (!TextUtils.isEmpty(result.getData().getRand())) {
                        AuthSharedPrefData.putString(AuthConstant.RAND, result.getData().getRand());
                    }
                    if (!TextUtils.isEmpty(result.getData().getTokenN())) {
                        AuthSharedPrefData.putString(AuthConstant.TOKEN_N, result.getData().getTokenN());
                    }
                }
                String code = result.getCode();
                if (CODE_OK.equals(code)) {
                    AuthSharedPrefData.putString(AuthConstant.THREE_E_SUC, "1");
                } else if (CODE_NOT_FOUND.equals(code)) {
                    service.addThreeElements(threeParam().getParamMap()).enqueue(new ElementsCallback());
                } else if (CODE_EXISTS.equals(code)) {
                    service.updThreeElements(threeParam().getParamMap()).enqueue(new ElementsCallback());
                }
            }

            @Override
            public void onFailure(Call<CheckElementResult> call, Throwable t) {
                Log.e(TAG, "checkThreeElements: " + t);
            }
        });
    }

    /**
     * The user's elements with their key: before the server has handed out a rand the key goes as
     * "secret", after it as "encrypted".
     */
    private CheckThreeParam threeParam() {
        String imsi = SharedPrefData.getString("imsi_key", "");
        String imei = SharedPrefData.getString("imei_key", "");
        String msisdn = getMsisdn();
        String rand = AuthSharedPrefData.getString(AuthConstant.RAND, "");
        String key = Base64.encodeToString(JNIOnlineTime.getSercet(imsi, "15", imei, "15", msisdn, "13", rand, "64").toString().getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        return new CheckThreeParam(imei, imsi, msisdn, AuthSharedPrefData.getString(AuthConstant.TOKEN_N, ""), key, !TextUtils.isEmpty(rand));
    }

    private String getMsisdn() {
        return SharedPrefData.getString("userinf_username", "");
    }

    /** Posts one usage heartbeat for the module (20000 the app, 20100 a live room). */
    public void doPostData(int time) {
        AuthorityService service = getService();
        if (service == null) {
            return;
        }
        HeartParam param = new HeartParam();
        param.setMedia("android");
        param.setAppVersion(getVersionName());
        param.setAppName("ohmyjvv_logintokenCq");
        param.setChannelId(1);
        param.setModuleID(time);
        param.setHeartDateTime((int) (System.currentTimeMillis() / 1000));
        param.setApiVersion("1.0");
        param.setSecretCNC(AuthSharedPrefData.getString(AuthConstant.SECRET_CNC, ""));
        param.setTokenL(AuthSharedPrefData.getString(AuthConstant.TOKEN_L, ""));
        param.setTokenN(AuthSharedPrefData.getString(AuthConstant.TOKEN_N, ""));
        param.setSignType("MD5");
        Map<String, String> fields = new TreeMap<>();
        fields.put("media", param.getMedia());
        fields.put("appName", param.getAppName());
        fields.put("moduleID", String.valueOf(time));
        fields.put("heartDateTime", String.valueOf(param.getHeartDateTime()));
        fields.put("tokenN", param.getTokenN());
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            joined.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        param.setSign(AppTrackService.MD532(joined.append("secret=").append(AppTrackService.secretkey).toString()));
        service.onlineHeart(param).enqueue(new Callback<HeartResult>() {
            @Override
            public void onResponse(Call<HeartResult> call, Response<HeartResult> response) {
                Log.d(TAG, "onlineHeart: HTTP " + response.code());
            }

            @Override
            public void onFailure(Call<HeartResult> call, Throwable t) {
                Log.e(TAG, "onlineHeart: " + t);
            }
        });
    }

    private String getVersionName() {
        try {
            return MachineApplication.mContext.getPackageManager()
                    .getPackageInfo(MachineApplication.mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private static class ElementsCallback implements Callback<BaseResult> {
        @Override
        public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
            BaseResult result = response.body();
            if (result != null && CODE_OK.equals(result.getCode())) {
                AuthSharedPrefData.putString(AuthConstant.THREE_E_SUC, "1");
            }
        }

        @Override
        public void onFailure(Call<BaseResult> call, Throwable t) {
            Log.e(TAG, "three elements: " + t);
        }
    }
}
