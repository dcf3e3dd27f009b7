/*
 * Handles results coming back from the WeChat SDK. An authorization result is exchanged with the
 * backend for a union id, which then either logs the user in or binds it to the account that is
 * already logged in. A second response type leads to reporting share statistics. Before that
 * report, getpost checks whether a stored rand and secret can be reused; if not, getServiceRand,
 * randNReceived, checkIsHave3Tips and then upload3Tips or update3Tips run as a chain of
 * asynchronous requests, each started from the previous callback, before pushData posts the
 * report. The steps share state through SharedPrefData keys and the static sercet field, and many
 * paths close the activity with finish() once their request is answered.
 */
package com.android.jinvovocni.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.WebView.AtTheFirstTime;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.bean.LoginBean;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.manager.ActivitysManager;
import com.android.jinvovocni.ui.BindingActivity;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.seltalix.android.jinwowondk.JNIOnlineTime;
import com.seltalix.android.jinwowondk.OnLineHeartBean;
import com.seltalix.android.jinwowondk.OnlineTimeUtils;
import com.seltalix.android.jinwowondk.OtherOkHttpUtils;
import com.seltalix.authoritysdk.AuthConstant;
import com.seltalix.authoritysdk.AuthSharedPrefData;
import com.seltalix.authoritysdk.AuthorityUtils;
import com.socks.library.KLog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the IWXAPIEventHandler itself, so the SDK's handleIntent calls land in onReq and onResp
 * of the same instance that owns the progress dialog and the request callbacks.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private String TAG = "tag";
    private IWXAPI wxApi;
    /**
     * Replaced by a new map on every getHeaderMap call, so each request gets the token stored at
     * that moment rather than a cached one.
     */
    private HashMap<String, String> headerMap = null;

    /**
     * Created lazily by startProgressDialog and set back to null by stopProgressDialog; only read
     * or written inside runnables posted to the main looper.
     */
    private CustomProgressDialog progressDialog;

    /**
     * Holds the rand that last passed the three-element check; getpost treats an empty value as a
     * reason to fetch a new rand.
     */
    public static final String ONLINE_KEY = "online_key";
    /**
     * Written only by randNReceived after the server confirms the rand, and read by every later
     * step of the chain.
     */
    public final static String RAND_KEY = "rand_key";
    /**
     * The IMSI and IMEI under these keys are read here but never written in this class.
     */
    public final static String imsi_key = "imsi_key";
    public final static String imei_key = "imei_key";
    /**
     * Preference key for the absolute expiry time of the rand in seconds; getpost only compares it
     * when it is zero or more.
     */
    public static final String expired_time = "expired_time";
    public static final String URL = "https://auth.vendor.example:81";
    /**
     * Static, so it is shared by every instance; the three-element methods overwrite it before
     * each request, and their success callbacks read it when they run to save it as secretStr.
     */
    public static String sercet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK handle must exist before any intent is dispatched; onNewIntent relies on this
        // field being set here.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // Parses the WeChat result carried by the launch intent and reports it to onReq or onResp
        // of this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntent returns the new intent; without it the SDK would
        // parse the intent that originally started the activity again.
        setIntent(intent);
        wxApi.handleIntent(getIntent(), this);
    }

    /**
     * Requests that WeChat sends to the app are ignored; only responses to the app's own calls are
     * handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("微信回调resp.errCode:" + baseResp.errCode + ",resp.errStr:" + baseResp.errStr);
        Log.i(TAG, "resp.getType()" + baseResp.getType() + ",resp.errStr:" + baseResp.errStr);
        // Type 2 is the branch that leads to share reporting: only a successful result goes on to
        // getpost, and any other result just closes the activity.
        if (2 == baseResp.getType()) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                getpost();
            } else {
                finish();
            }
        } else if (baseResp.getType() == 1) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED: //-4
                    //用户拒绝授权
                    ToastUtil.showToast(WXEntryActivity.this, "用户拒绝");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://-2
                    //用户取消
                    ToastUtil.showToast(WXEntryActivity.this, "用户取消");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // The one-time code is passed to the app's own backend, which turns it into
                    // the user's WeChat identity.
                    String code = ((SendAuth.Resp) baseResp).code; //即为所需的code
                    // The dialog stays up through getUserInfoByCode and then login or
                    // thirdBindByToken, whose callbacks call stopProgressDialog on their normal
                    // paths.
                    startProgressDialog("加载中...");
                    getUserInfoByCode(code);
                    break;
                default:
                    finish();
                    break;
            }
        }

    }


    /**
     * Safe to call from a network callback because the work is posted to the main looper. The
     * message is applied only when the dialog is first created, so a second call with different
     * text keeps the old text until stopProgressDialog has cleared the field.
     */
    public void startProgressDialog(final String msg) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {

                    progressDialog = CustomProgressDialog.createDialog(WXEntryActivity.this);
                    progressDialog.setMessage(msg);
                }
                try {
                    // If the dialog is already showing, it is cancelled before show() so it is
                    // shown again instead of twice; any exception from cancel or show is
                    // swallowed.
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * 停止
     */
    public void stopProgressDialog() {

        // Posted to the main looper like startProgressDialog, so a stop issued after a start runs
        // after it in queue order.
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Cleared even when the dialog was not showing, so the next start builds a new
                    // dialog with its own message.
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * 通过微信授权code获取用户信息
     */
    private void getUserInfoByCode(String code) {

        Log.d(TAG, "getUserInfoByCode==" + HttpAPI.GETUSER_INFOBYCODE + "|||code ==" + code);
        // Sends the WeChat code with source=app. A successful body carries the string code 200 and
        // a data object holding unionid.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("code", code);
        paramsMap.put("source", "app");

        OkhttpUtil.okHttpGet(HttpAPI.GETUSER_INFOBYCODE, paramsMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
                finish();
            }


            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        final JSONObject jsObject = new JSONObject(response);
                        String responseSuccess = jsObject.getString("code");
                        // The code field is read with getString, so a numeric 200 in the JSON also
                        // matches after conversion to the string "200".
                        if (TextUtils.equals(responseSuccess, "200")) {

                            JSONObject dataObject = jsObject.getJSONObject("data");
                            String unionId = dataObject.getString("unionid");
                            // The union id is saved before branching, so it stays in prefs
                            // whichever of the two requests follows.
                            SharedPrefData.putString("unionid", unionId);
                            // Selects what this authorization is for, defaulting to 0: 0 logs in
                            // with the union id, and 1 binds it to the account whose token
                            // getHeaderMap sends.
                            int bindType = SharedPrefData.getInt("snsapi_userinfo", 0);
                            switch (bindType) {
                                case 0:
                                    login(unionId);
                                    break;

                                case 1:
                                    thirdBindByToken(unionId);
                                    break;
                            }
                        } else {
                            // A non-200 answer shows the server's message; a body without message
                            // throws JSONException, and the catch below also stops the dialog and
                            // closes.
                            ToastUtil.showToast(WXEntryActivity.this, jsObject.getString("message"));
                            stopProgressDialog();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        stopProgressDialog();
                        finish();
                        Log.d(TAG, "解析异常=====通过微信授权code获取用户信息" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        stopProgressDialog();
                        finish();
                    }

                }
            }
        });
    }

    /**
     * 通过token绑定微信
     */
    private void thirdBindByToken(String third_id) {

        Log.d(TAG, "thirdBindByToken==" + HttpAPI.THIRD_BINDBYTOKEN);

        // Only the union id is sent as third_id; the account to bind is identified by the token
        // header that getHeaderMap adds.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("merchant", "wechat");
        paramsMap.put("third_id", third_id);

        OkhttpUtil.okHttpPost(HttpAPI.THIRD_BINDBYTOKEN, paramsMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
                finish();

            }


            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsObject = new JSONObject(response);
                        String code = jsObject.getString("code");

                        // The dialog is stopped before the result is checked, so success and
                        // server error both close it before finishing.
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {

                            ToastUtil.showToast(WXEntryActivity.this, "绑定成功");
                            finish();
                        } else {
                            ToastUtil.showToast(WXEntryActivity.this, jsObject.getString("message"));
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        finish();
                        Log.d(TAG, "解析异常=====通过微信授权code获取用户信息" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        finish();
                    }

                }
            }
        });
    }

    /**
     * 微信登录
     */
    private void login(String third_id) {

        // app_name is sent both as a form parameter here and as the appName header from
        // getHeaderMap.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("merchant", "wechat");
        paramsMap.put("third_id", third_id);
        paramsMap.put("app_name", "YOUR_APP_NAME");

        OkhttpUtil.okHttpPost(HttpAPI.THIRD_LOGIN, paramsMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
                ToastUtil.showToast(WXEntryActivity.this, "网络请求超时");
                finish();
            }


            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse");
                    try {
                        JSONObject jsObject = new JSONObject(response);
                        // The body is read twice: org.json supplies most fields, and Gson maps it
                        // into LoginBean for tokenN, expires and expireTime.
                        String code = jsObject.getString("code");
                        stopProgressDialog();
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);

                        if (TextUtils.equals(code, "200")) {

                            JSONObject dataObject = jsObject.getJSONObject("data");
                            String userId = dataObject.getString("userId");
                            String phone = dataObject.getString("userName");
                            String token = dataObject.getString("token");
                            String nickName = dataObject.getString("nickName");
                            String realName = dataObject.getString("realName");
                            String imgurl = dataObject.getString("imgurl");
                            String idCard = dataObject.getString("idcard");
                            String birthday = dataObject.getString("birthday");
                            String vkType = dataObject.getString("vk_type");
                            String vkGrade = dataObject.getString("vk_grade");
                            String tokenN = loginBean.getData().getTokenN();
                            String expires = loginBean.getData().getExpires() + "";
                            String expireTime = loginBean.getData().getExpireTime();
                            String memberCode = dataObject.getString("member_Code");
                            // getInt and getString throw JSONException when a field is missing, so
                            // one absent field sends the whole login to the catch at the end with
                            // a failure toast.
                            int isVuser = dataObject.getInt("isVuser");
                            int show_pv = dataObject.getInt("show_pv");

                            int cqGrade = dataObject.getInt("cq_grade");

                            int isSigned = dataObject.getInt("isSigned");
                            int newMemberType = dataObject.getInt("newMemberType");
                            int isNewMember = dataObject.getInt("isNewMember");
                            String registerTime = dataObject.getString("registerTime");
                            // Store details are saved only when store_info reads as a non-empty
                            // string and isVuser is above 0; getJSONObject then requires
                            // store_info to be a JSON object.
                            if (!TextUtils.isEmpty(dataObject.getString("store_info"))) {
                                if (isVuser > 0) {
                                    JSONObject store_info = dataObject.getJSONObject("store_info");
                                    String store_id = store_info.getString("id");
                                    String created_at = store_info.getString("created_at");
                                    SharedPrefData.putString("store_invite_code", store_info.getString("store_invite_code"));
                                    SharedPrefData.putString("store_id", store_id);
                                    SharedPrefData.putString("created_at", created_at);
                                }
                            }
                            // The full data object is kept as JSON text under UserInfo, next to
                            // the individual keys written below.
                            SharedPrefData.putString("UserInfo", dataObject.toString());
                            SharedPrefData.putString("userphone", phone);
                            SharedPrefData.putString("token", token);
                            SharedPrefData.putString("userId", userId);
                            SharedPrefData.putString("nickName", nickName);
                            SharedPrefData.putString("realName", realName);
                            SharedPrefData.putString("imgurl", imgurl);
                            SharedPrefData.putString("idcard", idCard);
                            SharedPrefData.putString("vk_type", vkType);
                            SharedPrefData.putString("birthday", birthday);
                            SharedPrefData.putInt("show_pv", show_pv);
                            SharedPrefData.putInt("cq_grade", cqGrade);

                            SharedPrefData.putInt("isVuser", isVuser);
                            SharedPrefData.putInt("isSigned", isSigned);
                            SharedPrefData.putString("registerTime", registerTime);
                            // The authority SDK gets its own copy of both tokens, the phone, the
                            // user id and the expiry, all written before checkThreeElements is
                            // called.
                            AuthSharedPrefData.putString(AuthConstant.TOKEN_N, tokenN);
                            AuthSharedPrefData.putString(AuthConstant.TOKEN_L, token);
                            AuthSharedPrefData.putString(AuthConstant.PHONE, phone);
                            AuthSharedPrefData.putString(AuthConstant.USR_ID, userId);
                            AuthSharedPrefData.putString(AuthConstant.EXPIRE_TIME, expireTime);

                            SharedPrefData.putInt("newMemberType", newMemberType);
                            SharedPrefData.putInt("isNewMember", isNewMember);
                            SharedPrefData.putString("member_Code", memberCode);

                            // userName and userphone both hold the server's userName field.
                            SharedPrefData.putString("userName", phone);
                            // Checked in order: all three zero gives 0; isVuser 0, isNewMember 1
                            // and newMemberType 0 gives 3; newMemberType above 0 with isNewMember
                            // 1 and isVuser 0 gives 2; any isVuser above 0 gives 4 when cqGrade is
                            // above 0, else 1; everything else gives 0. Example: isVuser 2 and
                            // cqGrade 0 gives 1, while isVuser 0, isNewMember 0 and newMemberType
                            // 3 falls through to 0. The & operators evaluate every operand, but
                            // the result matches &&.
                            int identityCategory = (isVuser == 0) & (newMemberType == 0) & (isNewMember == 0) ? 0
                                    : (((isVuser == 0) & (isNewMember == 1) & (newMemberType == 0)) ? 3
                                    : ((((newMemberType > 0) & ((isNewMember == 1) & (isVuser == 0)))) ? 2
                                    : (isVuser > 0 ? (cqGrade > 0 ? 4 : 1) : 0)));
                            SharedPrefData.putInt("IdentityCategory", identityCategory);
                            // Called only after all the Auth values above have been written.
                            AuthorityUtils.getInstance().checkThreeElements();
                            //设置cookie
                            String spaUrl = SharedPrefData.getString("spa_url", "");
                            String h5Url = SharedPrefData.getString("h5_url", "");
                            new AtTheFirstTime().setCookie(WXEntryActivity.this, spaUrl);
                            new AtTheFirstTime().setCookie(WXEntryActivity.this, h5Url);

                            ToastUtil.showToast(WXEntryActivity.this, "登录成功");
                            // MainActivity is started first and cleerall is posted 1000 ms later,
                            // so it runs after the start request has been issued; this activity
                            // finishes right away without waiting for it.
                            startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivitysManager.getInstance().cleerall();
                                }
                            }, 1000);

                            finish();
                        } else {
                            // Code 1003 opens BindingActivity instead of showing the server's
                            // message; every other non-200 code shows the message and closes.
                            if (TextUtils.equals(code, "1003")) {
                                startActivity(new Intent(WXEntryActivity.this, BindingActivity.class));
                                finish();
                            } else {
                                ToastUtil.showToast(WXEntryActivity.this, jsObject.getString("message"));
                                finish();

                            }
                        }

                    } catch (JSONException e) {
                        // Any missing or mistyped field in the login data ends here with a failure
                        // toast and a log entry.
                        e.printStackTrace();
                        ToastUtil.showToast(WXEntryActivity.this, "登录失败");
                        finish();
                        Log.d(TAG, "解析异常=====第三方登录" + e.toString());
                    }

                }
            }
        });
    }


    /**
     * 推送分享数据
     */
    private void pushData() {

        //分享成功，推送数据
        String token = SharedPrefData.getString("token", "");

        // Collects the user identity, the share target stored under tjtype and tjproduct_id, and
        // the secretStr saved by the three-element steps.
        String phone = SharedPrefData.getString("userphone", "");
        String usrId = SharedPrefData.getString("userId", "");
        String storeId = SharedPrefData.getString("store_id", "");
        String type = SharedPrefData.getString("tjtype", "");
        String product_id = SharedPrefData.getString("tjproduct_id", "");
        String secretStr = SharedPrefData.getString("secretStr", "");

        Log.d("999999", "tjtype === " + type + "||" + product_id);
        // Only share types "1", "2" and "3" are reported; any other value, including the empty
        // default, closes the activity without a request.
        if (type.equals("1") || type.equals("2") || type.equals("3")) {
            //请求接口推送
            HashMap<String, String> paramsMap = new HashMap<>();

            paramsMap.put("type", type);
            paramsMap.put("target_id", product_id);
            paramsMap.put("store_id", storeId);
            paramsMap.put("user_id", usrId);
            paramsMap.put("mobile", phone);
            paramsMap.put("token", token);
            paramsMap.put("source", "1");
            paramsMap.put("app_name", "YOUR_APP_NAME");
            // The same user id is sent twice, as user_id and as userId.
            paramsMap.put("userId", SharedPrefData.getString("userId", ""));
            paramsMap.put("imei", SharedPrefData.getString(imei_key, ""));
            paramsMap.put("secretStr", secretStr);
            Log.d(TAG, "paramsMap==" + paramsMap.keySet());
            // Only header names are logged; getHeaderMap builds a new map on each call, so the
            // request below gets its own copy.
            Log.d(TAG, "params==" + getHeaderMap().keySet());

            OkhttpUtil.okHttpPost(HttpAPI.PUSHSHARE_DATA, paramsMap, getHeaderMap(), new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.d(TAG, "加载失败");
                    finish();
                }


                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        Log.d(TAG, "onResponse==" + response);
                        try {
                            JSONObject response_obj = new JSONObject(response);
                            String code = response_obj.getString("code");
                            if (TextUtils.equals(code, "200")) {
                                JSONObject data = response_obj.getJSONObject("data");
                                int bu = data.getInt("bu");
                                // A positive bu adds the amount to the toast: bu 5 shows
                                // 分享成功获得5BU, while zero or less shows the plain success text.
                                if (bu > 0) {
                                    ToastUtil.showToast(WXEntryActivity.this, "分享成功获得" + String.valueOf(bu) + "BU");
                                    finish();
                                } else {
                                    ToastUtil.showToast(WXEntryActivity.this, "分享成功");
                                    finish();
                                }
                            } else {
                                // Non-200 answers close the activity without a message.
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            finish();
                            Log.d(TAG, "解析异常====推送分享统计数据=" + e.toString());
                        }
                    }
                }
            });

        } else {
            finish();
        }
    }

    /**
     * Builds a new header map on every call, reading the token from prefs at that moment; an empty
     * token is sent when none is stored. Used by the login, binding and share requests.
     */
    public HashMap<String, String> getHeaderMap() {
        String token = SharedPrefData.getString("token", "");
        headerMap = new HashMap<>();
        headerMap.put("Accept", "application/vnd.umshop.v1.0+json");
        headerMap.put("token", token);
        headerMap.put("appName", "YOUR_APP_NAME");
        return headerMap;
    }

    /**
     * Runs only for a logged-in user, meaning a non-empty token. A new rand is fetched when the
     * stored expiry has passed, when ONLINE_KEY is empty, or when secretStr is empty. Otherwise
     * the stored secret is reused and pushData runs at once. Example: expired_time 4600 with
     * current time 4700 fetches a new rand.
     */
    private void getpost() {

        if (!TextUtils.isEmpty(SharedPrefData.getString("token", ""))) {
            // OnlineTimeUtils.getServiceRand is called before the checks below, whichever branch
            // follows.
            OnlineTimeUtils.getServiceRand();
            int currentTime = AppUtil.getSecondTimestamp();
            // A negative stored value, including the -1 default for a missing key, never triggers
            // a refresh here.
            if (SharedPrefData.getInt("expired_time", -1) >= 0
                    && currentTime >= SharedPrefData.getInt("expired_time", -1)) {
                KLog.d("-------过期事件判断");
                getServiceRand();
            } else if (TextUtils.isEmpty(SharedPrefData.getString(ONLINE_KEY, ""))) {
                KLog.d("在线时长  三元组不存在");
                getServiceRand();
            } else if (TextUtils.isEmpty(SharedPrefData.getString("secretStr", ""))) {
                getServiceRand();
            } else {
                pushData();
            }
        } else {
            finish();
        }

    }

    /**
     * First step of the chain: asks the auth server for a rand using the user id, IMEI, token and
     * a timestamp. On code 00000 it passes the rand to randNReceived and records when it expires.
     * A network failure closes the activity.
     */
    public void getServiceRand() {

        try {
            String token = SharedPrefData.getString("token", "");

            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefData.getString("userId", ""));
            params.put("imei", SharedPrefData.getString(imei_key, ""));
            params.put("timestmap", AppUtil.getTime());
            params.put("token", token);
            params.put("platform", "CNI");
            params.put("channel", "android");
            Log.d("userId", SharedPrefData.getString("userId", ""));

            Log.d("getServiceRand==", params.keySet().toString());
            // No header map is passed to this server; the token travels in the query parameters
            // instead.
            OkhttpUtil.okHttpGet(URL + "/aaa/authentication/rand", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    KLog.d("服务器异常" + e.getMessage());
                    finish();
                }


                @Override
                public void onResponse(String response) {
                    KLog.json(response);
                    if (response != null) {
                        try {
                            JSONObject jsObject = new JSONObject(response);
                            String responseSuccess = jsObject.getString("code");
                            String rand;
                            String expire;
                            if (TextUtils.equals(responseSuccess, "00000")) {
                                JSONObject dateJson = jsObject.getJSONObject("data");
                                rand = dateJson.getString("rand");
                                expire = dateJson.getString("expire");
                                // Only the first 64 characters of rand are logged and passed on
                                // for confirmation.
                                KLog.d("在线时长加密服务器-获得Rand-" + rand.substring(0, 64));
                                WXEntryActivity.this.randNReceived(rand.substring(0, 64));
                                // The expiry is stored as absolute seconds: -1 is kept as -1, so
                                // getpost never refreshes it on time, and any other value is added
                                // to now. For example, expire 3600 at time 1000 stores 4600. This
                                // runs right after randNReceived has started its request.
                                if ("-1".equals(expire)) {
                                    SharedPrefData.putInt(expired_time, Integer.parseInt(expire));
                                } else {
                                    SharedPrefData.putInt(expired_time, AppUtil.getSecondTimestamp() + Integer.parseInt(expire));
                                }

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        } catch (Exception e) {


        }


    }

    // 第二步：确认接收Rand码
    public void randNReceived(final String rand) {
        // Second step: confirms receipt of the rand with a PUT. Only when the answer's code is
        // 00000 is the rand saved under RAND_KEY and checkIsHave3Tips started, so the later steps
        // read the rand that was just confirmed.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefData.getString("userId", ""));
            params.put("imei", SharedPrefData.getString(imei_key, ""));
            OtherOkHttpUtils.put(URL + "/aaa/authentication/rand/confirmation", params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    KLog.d("222222");

                }

                @Override
                public void onResponse(String response, int id) {

                    KLog.json(response);
                    try {

                        // The body is mapped by Gson into OnLineHeartBean; bad JSON or a missing
                        // code throws inside this try and is caught below, so the chain stops.
                        OnLineHeartBean randNConfirmBean = new Gson().fromJson(response, OnLineHeartBean.class);
                        if (randNConfirmBean.getCode().equals("00000")) {
                            KLog.d("111111111111");
                            SharedPrefData.putString(RAND_KEY, rand);
                            //确认成功后就加密rand，检查是否存在三元组
                            checkIsHave3Tips();
                        } else {
                            KLog.d("222222");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                }
            });

        } catch (Exception e) {


        }


    }

    //第三步 获取三元组是否存在
    public void checkIsHave3Tips() {
        // Third step: needs the rand, IMSI, IMEI and the userinf_username phone number in prefs,
        // and closes the activity if any is empty. It then derives the secret from those four
        // values, stores its Base64 form in sercet, and queries the server; the answer code picks
        // the next step.
        try {
            Log.d("8888888=", "0" + SharedPrefData.getString(RAND_KEY, ""));
            Log.d("111=", "0" + SharedPrefData.getString(imsi_key, ""));
            Log.d("222=", "0" + SharedPrefData.getString(imei_key, ""));
            Log.d("3333=", "0" + SharedPrefData.getString("userinf_username", ""));
            if (TextUtils.isEmpty(SharedPrefData.getString(RAND_KEY, "").toString())) {
                finish();
                return;
            }
            if (TextUtils.isEmpty(SharedPrefData.getString(imsi_key, "").toString()) || TextUtils.isEmpty(SharedPrefData.getString(imei_key, "").toString())) {
                finish();
                return;
            }
            if (TextUtils.isEmpty(SharedPrefData.getString("userinf_username", "").toString())) {
                KLog.d("--------------------wori");
                finish();
                return;
            }
            KLog.d("在线时长检查三元组    imsi=" + SharedPrefData.getString(imsi_key, ""));
            KLog.d("在线时长检查三元组    imei=" + SharedPrefData.getString(imei_key, ""));
            KLog.d("在线时长检查三元组    手机号=" + SharedPrefData.getString("userinf_username", ""));
            KLog.d("在线时长检查三元组    rand =" + SharedPrefData.getString(RAND_KEY, "").toString());


            // getSercet takes the IMSI, IMEI, phone number and rand in that order, each followed
            // by a fixed numeric string; the result is turned into a String before encoding.
            String sercert = JNIOnlineTime.getSercet(SharedPrefData.getString(imsi_key, ""), "15",
                    SharedPrefData.getString(imei_key, ""), "15", SharedPrefData.getString("userinf_username", ""), "13", SharedPrefData.getString(RAND_KEY, ""), "64").toString();

            // URL_SAFE replaces + and / with - and _, and NO_WRAP leaves out line breaks, so the
            // encoded secret can go straight into a query parameter. getBytes uses the platform
            // default charset.
            sercet = Base64.encodeToString(sercert.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefData.getString("userId", ""));
            params.put("secretStr", sercet);
            params.put("imsi", SharedPrefData.getString(imsi_key, ""));
            params.put("imei", SharedPrefData.getString(imei_key, ""));
            params.put("msisdn", SharedPrefData.getString("userinf_username", ""));
            KLog.d("在线时长   更新三要素checkIsHave3Tips=" + params.keySet().toString());
            OkhttpUtil.okHttpGet(URL + "/aaa/authentication/user/threeElements", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {

                    KLog.json("在线时长" + e.getMessage());
                }


                @Override
                public void onResponse(String response) {

                    KLog.json(response);
                    if (response != null) {
                        try {
                            JSONObject jsObject = new JSONObject(response);
                            String responseSuccess = jsObject.getString("code");
                            // 00404 leads to upload3Tips, 00000 accepts the current secret at
                            // once, 00001 leads to update3Tips, and 00501 or any other code ends
                            // the chain here.
                            if (responseSuccess.equals("00404")) {

                                //如果不存在三元组，则 上传三元祖
                                upload3Tips();
                            } else if (responseSuccess.equals("00000")) {
                                // Copying RAND_KEY into ONLINE_KEY and saving sercet as secretStr
                                // lets the next getpost skip the whole chain until the expiry
                                // passes.
                                SharedPrefData.putString(ONLINE_KEY, SharedPrefData.getString(RAND_KEY, ""));
                                SharedPrefData.putString("secretStr", sercet);
                                pushData();
                            } else if (responseSuccess.equals("00501")) {
                                //不处理
                            } else if (responseSuccess.equals("00001")) {

                                //存在三元祖，则更新三元祖
                                update3Tips();
                            }


                        } catch (JSONException e) {
                        }

                    }
                }
            });


        } catch (Exception e) {


            e.printStackTrace();

        }


    }


    //第四步 上传三元组
    public void upload3Tips() {
        // Fourth step, reached on 00404: repeats the presence checks of checkIsHave3Tips but
        // returns without closing the activity. It recomputes the secret the same way, POSTs
        // userId, IMSI, IMEI, msisdn and secretStr, and on 00000 saves the same two values as the
        // 00000 branch of checkIsHave3Tips before calling pushData.
        try {
            if (TextUtils.isEmpty(SharedPrefData.getString(RAND_KEY, "").toString())) {
                return;
            }
            if (TextUtils.isEmpty(SharedPrefData.getString(imsi_key, "").toString()) || TextUtils.isEmpty(SharedPrefData.getString(imei_key, "").toString())) {
                return;
            }
            if (TextUtils.isEmpty(SharedPrefData.getString("userinf_username", "").toString())) {
                return;
            }


            Map<String, String> params = new HashMap<>();
            params.put("userId", SharedPrefData.getString("userId", ""));
            params.put("imsi", SharedPrefData.getString(imsi_key, "").toString());
            params.put("imei", SharedPrefData.getString(imei_key, "").toString());
            params.put("msisdn", SharedPrefData.getString("userinf_username", ""));
            String sercert = JNIOnlineTime.getSercet(SharedPrefData.getString(imsi_key, "").toString(), "15",
                    SharedPrefData.getString(imei_key, "").toString(), "15", SharedPrefData.getString("userinf_username", ""), "13", SharedPrefData.getString(RAND_KEY, "").toString(), "64").toString();
            // Overwrites the static sercet again; the success callback reads this field when it
            // runs, not a local copy.
            sercet = Base64.encodeToString(sercert.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

            params.put("secretStr", sercet);
            KLog.d("在线时长   更新三要素upload3Tips=" + params.keySet().toString());
            KLog.d("在线时长  上传三要素imsi=" + SharedPrefData.getString(imsi_key, "").toString() + "  imsi" +
                    SharedPrefData.getString(imei_key, "").toString() + "  msisdn=" + SharedPrefData.getString("userinf_username", ""));
            OkhttpUtil.okHttpPost(URL + "/aaa/authentication/user", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {

                    // A failed upload is only logged; pushData is not called.
                    KLog.d("在线时长   更新三要素upload3Tips=");
                }


                @Override
                public void onResponse(String response) {

                    KLog.json(response);
                    if (response != null) {

                        try {
                            JSONObject jsObject = new JSONObject(response);
                            String responseSuccess = jsObject.getString("code");

                            // Only code 00000 saves the secret and moves on to pushData; other
                            // codes end the chain after logging.
                            if (responseSuccess.equals("00000")) {
                                //存储在线密钥
                                SharedPrefData.putString("secretStr", sercet);

                                //存onlineRandi之
                                SharedPrefData.putString(ONLINE_KEY, SharedPrefData.getString(RAND_KEY, ""));
                                pushData();


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }
            });

        } catch (Exception e) {


        }


    }


    //第五步 三元素存在时更新三元祖

    public void update3Tips() {
        // Fifth step, reached on 00001: uses the same checks and secret as upload3Tips, but sends
        // them with PUT to the threeElements path that checkIsHave3Tips queried with GET. Success
        // saves ONLINE_KEY and secretStr and calls pushData; errors and other codes are only
        // logged or ignored.
        try {
            if (TextUtils.isEmpty(SharedPrefData.getString(RAND_KEY, "").toString())) {
                return;
            }
            if (TextUtils.isEmpty(SharedPrefData.getString(imsi_key, "").toString()) || TextUtils.isEmpty(SharedPrefData.getString(imei_key, "").toString())) {
                return;
            }
            if (TextUtils.isEmpty(SharedPrefData.getString("userinf_username", "").toString())) {
                return;
            }


            Map<String, String> params = new HashMap<>();

            params.put("imsi", SharedPrefData.getString(imsi_key, "").toString());
            params.put("imei", SharedPrefData.getString(imei_key, "").toString());
            params.put("msisdn", SharedPrefData.getString("userinf_username", ""));
            String sercert = JNIOnlineTime.getSercet(SharedPrefData.getString(imsi_key, "").toString(), "15",
                    SharedPrefData.getString(imei_key, "").toString(), "15", SharedPrefData.getString("userinf_username", ""), "13", SharedPrefData.getString(RAND_KEY, "").toString(), "64").toString();
            sercet = Base64.encodeToString(sercert.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

            params.put("secretStr", sercet);
            KLog.d("在线时长   更新三要素imsi=" + SharedPrefData.getString(imsi_key, "").toString() + "  imsi" +
                    SharedPrefData.getString(imei_key, "").toString() + "  msisdn=" + SharedPrefData.getString("userinf_username", ""));
            params.put("userId", SharedPrefData.getString("userId", ""));
            KLog.d("在线时长   更新三要素update3Tips=" + params.keySet().toString());
            OtherOkHttpUtils.put(URL + "/aaa/authentication/user/threeElements", params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    KLog.json("在线时长" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    KLog.d("在线时长更新返回");
                    KLog.json(response);

                    try {

                        // Same Gson mapping as in randNReceived; any exception, including a
                        // missing code, is caught and ignored, which ends the chain.
                        OnLineHeartBean randNConfirmBean = new Gson().fromJson(response, OnLineHeartBean.class);
                        if (randNConfirmBean.getCode().equals("00000")) {
                            //三元组更新成功后发送分享
                            SharedPrefData.putString(ONLINE_KEY, SharedPrefData.getString(RAND_KEY, ""));
                            SharedPrefData.putString("secretStr", sercet);
                            pushData();
                        }
                    } catch (Exception e) {

                    }
                }
            });


        } catch (Exception e) {


        }


    }


}
