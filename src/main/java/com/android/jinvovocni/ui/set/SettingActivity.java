/*
 * Builds the account settings screen. It shows the stored phone number, device identifier,
 * real-name state and WeChat binding state, and sends each row tap to another screen or a server
 * call. Profile data goes from the server reply into the "UserInfo" preference, is parsed into
 * fields by userinfo, and is turned into labels by setView. The WeChat state is kept in the
 * isThirdBinding field, which decides whether a tap starts authorization or offers unbinding.
 * Every server call here sends the getHeaderMap headers and changes nothing unless the JSON
 * reply's "code" is "200".
 */
package com.android.jinvovocni.ui.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.MachineApplication;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.CancellationActivity_;
import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.ui.certification.CertificationActivity;
import com.android.jinvovocni.ui.certification.CertificationDataActivity;
import com.android.jinvovocni.ui.certification.CertificationInterfaceActivity;
import com.android.jinvovocni.ui.certification.CertificationSuccessActivity;
import com.android.jinvovocni.utils.DigitUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.PublicDialog;
import com.seltalix.authoritysdk.AuthConstant;
import com.seltalix.authoritysdk.AuthSharedPrefData;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    private String TAG = SettingActivity.class.getSimpleName();
    /**
     * The view fields below are filled in by ButterKnife.bind in onCreate and stay null before
     * that call.
     */
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.iv_guid)
    ImageView ivGuid;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.iv_guid1)
    ImageView ivGuid1;
    @BindView(R.id.rl_realname)
    RelativeLayout rlRealname;
    @BindView(R.id.tv_loginpw)
    TextView tvLoginpw;
    @BindView(R.id.iv_guid2)
    ImageView ivGuid2;
    @BindView(R.id.rl_loginpw)
    RelativeLayout rlLoginpw;
    @BindView(R.id.tv_safetycode)
    TextView tvSafetycode;
    @BindView(R.id.iv_guid3)
    ImageView ivGuid3;
    @BindView(R.id.rl_safetycode)
    RelativeLayout rlSafetycode;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_guid4)
    ImageView ivGuid4;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.tv_weixstate)
    TextView tvWeixstate;
    @BindView(R.id.tv_weixcontent)
    TextView tvWeixcontent;
    @BindView(R.id.wei_guid)
    ImageView weiGuid;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.tv_imei)
    TextView tvImei;
    @BindView(R.id.iv_guid5)
    ImageView ivGuid5;
    @BindView(R.id.rl_imei)
    RelativeLayout rlImei;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_cancellation)
    TextView tvCancellation;
    @BindView(R.id.rl_cancellation)
    RelativeLayout rlCancellation;

    /**
     * Session token, read once from preferences in initView and sent by the binding check and
     * unbind calls; exit reads its own copy from preferences instead.
     */
    private String token;
    /**
     * Filled from the cached profile JSON by userinfo. realNameState picks both the label shown by
     * setView and the screen opened from the real-name row.
     */
    private String realName;
    private String idcard;
    private String isPassword;
    private String isDealPWD;
    private String realNameState;
    private String userName;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The rest of the setup runs only when the WeChat client is installed. Without it only a
        // toast appears, so the token, title, device label and profile labels are not loaded here.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(this, "没有安装微信", 2000);
        } else {
            api.registerApp("WECHAT_APP_ID");

            token = SharedPrefData.getString("token", "");
            setTile();
            userinfo();
            setView();
        }
    }


    /**
     * Parses the profile JSON cached under "UserInfo" into fields, then shows userName through
     * DigitUtil.phoneHide. getString throws on a missing key, so fields parsed before that key are
     * updated while the later ones and the phone label keep their earlier values. An empty or
     * malformed stored value fails at the parse and changes nothing.
     */
    private void userinfo() {
        String UserInfo = SharedPrefData.getString("UserInfo", "");
        try {
            JSONObject jsonObject = new JSONObject(UserInfo);
            realName = jsonObject.getString("realName");
            idcard = jsonObject.getString("idcard");
            isPassword = jsonObject.getString("isPassword");
            isDealPWD = jsonObject.getString("isDealPWD");
            realNameState = jsonObject.getString("realNameState");
            userName = jsonObject.getString("userName");
            tvPhone.setText( DigitUtil.phoneHide(userName) + "");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from initView and again after each profile reload, so the label follows the state
     * (e.g. after a certification). A state outside these four leaves the layout text unchanged.
     */
    private void setView() {
        if (TextUtils.equals(realNameState, "none")) {
            tvRealname.setText("未实名");
        }
        if (TextUtils.equals(realNameState, "card_validate")) {
            tvRealname.setText("已认证");
        }
        if (TextUtils.equals(realNameState, "ing_validate")) {
            tvRealname.setText("认证中");
        }
        if (TextUtils.equals(realNameState, "fail_validate")) {
            tvRealname.setText("认证失败");
        }
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so coming back from the certification or WeChat
        // screens refreshes the binding label and the profile.
        isThirdBinding();
        getUserInfo();

        super.onResume();
    }

    /**
     * Asks the server whether a WeChat login is bound, using the cached token. Only a "200" reply
     * stores data.isThirdBinding: 1 shows the bound label and any other value shows unbound.
     * Failures and parse errors leave the field as it was, which is 22 on first load.
     */
    private void isThirdBinding() {
        Log.d(TAG, "isThirdBinding==" + HttpAPI.ISTHIRD_BINDING);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("merchant", "wechat");
        paramsMap.put("token", token);
        paramsMap.put("app_name", "ohmyjvv_logintokenCq");
        OkhttpUtil.okHttpGet(HttpAPI.ISTHIRD_BINDING, paramsMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = object.getJSONObject("data");
                            isThirdBinding = data.getInt("isThirdBinding");
                            if (isThirdBinding == 1) {//已绑定
                                tvWeixstate.setText("已绑定");
                            } else {//未绑定
                                tvWeixstate.setText("未绑定");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====判断用户是否绑定第三方登录" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /**
     * Reloads the profile with no query parameters. On "200" the data object replaces the cached
     * "UserInfo" string.
     */
    private void getUserInfo() {
        OkhttpUtil.okHttpGet(HttpAPI.GET_USERINFO, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = object.getJSONObject("data");
                            SharedPrefData.putString("UserInfo",data.toString());
                            // userinfo must run before setView, because setView reads the
                            // realNameState that userinfo has just parsed from the new cache.
                            userinfo();
                            setView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====验证码登陆接口" + e.toString());
                    }
                }

            }
        });

    }

    /**
     * Hides the toolbar's left text, search, add and right text items, leaving back and the title.
     * Shows the device identifier saved under "imei_key", or an empty label if none was saved.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_setting);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
        String imeiStr = SharedPrefData.getString("imei_key", "");

        tvImei.setText(imeiStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Besides the view fields, this also wires onViewClicked to the ids listed in its @OnClick
        // annotation.
        ButterKnife.bind(this);
    }

    @Override
    protected void requestPermissions() {

    }

    /**
     * WeChat API handle, created and registered in initView and used by the WeChat row to send the
     * authorization request.
     */
    private IWXAPI api;


    /**
     * Unbind confirmation dialog, created on first use by startTips and then reused. A successful
     * unbind dismisses it, and onDestroy dismisses it at teardown.
     */
    private PublicDialog publicDialog;

    /**
     * Shows the unbind confirmation on the main thread. The dialog and its listener are built only
     * once, and later calls reuse them, cancelling a visible copy before showing it again. Confirm
     * shows a progress dialog and sends the unbind request without closing the confirmation;
     * cancel closes it; any other id only shows a toast. Errors while showing are swallowed.
     */
    public void startTips() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (publicDialog == null) {
                    publicDialog = PublicDialog.createDialog(SettingActivity.this, "",
                            "您确定要解绑微信吗？", "取消",
                            "确认", 2);

                    publicDialog.setOnItemClickListener(new PublicDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, PublicDialog.ViewName viewName) {
                            switch (v.getId()) {
                                case R.id.tv_sure:
                                    startProgressDialog("加载中...");
                                    delThirdBinding();
                                    break;
                                case R.id.tv_cancel:
                                    publicDialog.dismiss();
                                    break;
                                default:
                                    ToastUtil.showToast(MachineApplication.mContext,
                                            "onItemClick==");
                            }
                        }

                        @Override
                        public void onItemLongClick(View v) {

                        }
                    });

                }
                try {
                    if (publicDialog.isShowing()) {
                        publicDialog.cancel();
                    }
                    publicDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The progress dialog started by the confirm button is stopped here on failure, or as soon
     * as a reply arrives.
     */
    private void delThirdBinding() {
        // Sends the same merchant, token and app_name parameters as the binding check.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("merchant", "wechat");
        paramsMap.put("token", token);
        paramsMap.put("app_name", "ohmyjvv_logintokenCq");
        OkhttpUtil.okHttpGet(HttpAPI.DELTHIRD_BINDING, paramsMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                stopProgressDialog();
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                stopProgressDialog();
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");

                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = object.getJSONObject("data");
                            String strResult = data.getString("result");
                            // Only result "1" counts as success. The label, the field and the
                            // dialog change together, so the next tap on the WeChat row starts
                            // authorization instead of offering unbinding. Any other result leaves
                            // the confirmation open.
                            if (TextUtils.equals(strResult, "1")) {
                                ToastUtil.showToast(SettingActivity.this, "解绑成功");
                                tvWeixstate.setText("未绑定");
                                isThirdBinding = 0;
                                publicDialog.dismiss();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====第三方解绑" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Binding state: 1 means bound and 0 means unbound. The starting value 22 matches neither
     * branch, so until a reply arrives, tapping the WeChat row only stores its flag.
     */
    private int isThirdBinding = 22;

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps its window from outliving the
        // activity.
        if (publicDialog != null) {
            publicDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The switch below matches these ids by their R.id names, so a view whose id is not in this
     * list never reaches its case.
     */
    @OnClick({2131296598, 2131297016, 2131296960, 2131297001, 2131296984, 2131297004, 2131297002, 2131296965,
            2131296971})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_exit://退出登录
                exit();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            // Opens the account cancellation screen and closes settings, so pressing back from
            // there does not return here.
            case R.id.rl_cancellation:
                CancellationActivity_.intent(this).start();
                finish();
                break;
            case R.id.rl_loginpw:
                intent = new Intent(this, ModifyLoginPwdActivity.class);
                intent.putExtra("content", "loginpw");
                startActivity(intent);
                break;
            // Each of the four states opens its own screen. Any other value, including null before
            // a profile has loaded, does nothing. For fail_validate the label is also set again
            // before leaving.
            case R.id.rl_realname:
                if (TextUtils.equals(realNameState, "none")) {
                    intent = new Intent(this, CertificationActivity.class);
                    intent.putExtra("realNameState", realNameState + "");
                    startActivity(intent);
                }
                if (TextUtils.equals(realNameState, "card_validate")) {
                    intent = new Intent(this, CertificationDataActivity.class);
                    intent.putExtra("realNameState", realNameState + "");
                    startActivity(intent);
                }
                if (TextUtils.equals(realNameState, "ing_validate")) {
                    Intent it = new Intent(this, CertificationSuccessActivity.class);
                    startActivity(it);
                }
                if (TextUtils.equals(realNameState, "fail_validate")) {
                    tvRealname.setText("认证失败");
                    Intent it = new Intent(this, CertificationInterfaceActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.rl_report:
                intent = new Intent(this, ReportActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_safetycode:
                intent = new Intent(this, ModifySofeActivity.class);
                intent.putExtra("content", "safetycode");
                startActivity(intent);
                break;
            case R.id.rl_weixin:
                // The flag is stored before the state check, so it is written even while the
                // binding state is still unknown.
                SharedPrefData.putInt("snsapi_userinfo", 1);
                if (isThirdBinding == 0) {
                    // 未绑定时发起微信授权
                    SendAuth.Req req = new SendAuth.Req();
                    // The authorization reply does not come back through this method; onResume
                    // checks the binding state again when the user returns to this screen.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                } else if (isThirdBinding == 1) {
                    // 已绑定时提示解绑
                    startTips();
                }
                break;
            default:

        }
    }

    //退出登录
    private void exit() {
        // Local data is cleared only when the server answers "200". A network failure or any other
        // code leaves the user signed in on this screen, with only a log entry.
        String token = SharedPrefData.getString("token", "");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        OkhttpUtil.okHttpGet(HttpAPI.LOG_OUT, paramsMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            clean();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====获取手机验证码接口" + e.toString());
                    }
                }
            }
        });
    }

    //清空本地登录信息并回到登录页
    private void clean() {
        // Removes all WebView cookies, blanks the login and profile preference strings, sets the
        // counters and flags to zero, and clears the auth SDK token.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        SharedPrefData.putString("userinf_username", "");
        SharedPrefData.putString("rand_key", "");
        SharedPrefData.putString("online_key", "");
        SharedPrefData.putString("UserInfo", "");
        SharedPrefData.putString("token", "");
        SharedPrefData.putString("userId", "");
        SharedPrefData.putString("userpassword", "");
        SharedPrefData.putString("store_id", "");
        SharedPrefData.putString("nickName", "");
        SharedPrefData.putString("realName", "");
        SharedPrefData.putString("imgurl", "");
        SharedPrefData.putString("idcard", "");
        SharedPrefData.putString("birthday", "");
        SharedPrefData.putString("registerTime", "");
        SharedPrefData.putString("userpassword", "");
        SharedPrefData.putInt("show_pv", 0);
        SharedPrefData.putInt("cq_grade", 0);
        SharedPrefData.putInt("isVuser", 0);
        SharedPrefData.putInt("isSigned", 0);
        AuthSharedPrefData.putString(AuthConstant.TOKEN_N, "");
        // userName still holds the last parsed profile value, so the login screen receives it as
        // "phone". The main screen is finished too, along with this activity, so only the login
        // screen remains open.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("phone", userName);
        startActivity(intent);
        MainActivity.context.finish();
        finish();
    }
}
