/*
 * Runs the login screen: a user signs in with a phone number plus either an SMS code or a
 * password, or starts a WeChat authorization request. The area-code field is checked against a
 * country list read from a raw JSON resource, and the matched country name in tvName doubles as
 * the validity flag that the code-request button checks. Click handling in onViewClicked builds
 * the mobile string, which is the bare number for area 86 and "area-number" otherwise, and passes
 * it to getCode or login. Both post to the server through OkhttpUtil. A successful login writes
 * the returned profile, tokens and a derived identity category into SharedPrefData and
 * AuthSharedPrefData, then opens MainActivity. The loginstate field decides which mode the shared
 * input field, hint, request parameter and endpoint follow.
 */
package com.android.jinvovocni.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.AtTheFirstTime;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.LoginBean;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.CheckNetUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.utils.vKUtil;
import com.android.jinvovocni.widget.CountDownButton;
import com.android.jinvovocni.widget.areacode.bean.Person;
import com.google.gson.Gson;
import com.seltalix.authoritysdk.AuthConstant;
import com.seltalix.authoritysdk.AuthSharedPrefData;
import com.seltalix.authoritysdk.AuthorityUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    private String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.login_name)
    EditText loginname;
    @BindView(R.id.img_edit_clear)
    LinearLayout imgEditClear;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.codeview)
    View codeview;
    @BindView(R.id.login_commit)
    TextView loginCommit;
    @BindView(R.id.txt_notice_pro)
    TextView txtNoticePro;
    @BindView(R.id.et_quhao)
    EditText etQuhao;
    @BindView(R.id.ll_quhao)
    LinearLayout llQuhao;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.login_next)
    TextView loginNext;
    /**
     * Mode flag: true means SMS-code login and false means password login. It starts in code mode;
     * changeLoginFunc flips it, and login reads it to pick the endpoint and the parameter name.
     */
    private boolean loginstate = true;
    /**
     * Refreshed from the inputs on every click. The login callback reads these fields when the
     * response arrives, so it stores whatever the most recent click read.
     */
    private String etphone;
    private String etquhao;
    private CountDownButton btnGetcode;
    /**
     * Number to prefill in onResume. It is assigned both from the "phone" intent extra in onCreate
     * and from the saved "userphone" in initView.
     */
    private String phone;
    /**
     * Static handle to the live login screen. onDestroy clears it only while it still points at
     * this instance.
     */
    public static LoginActivity loginContext;
    private IWXAPI api;
    /**
     * Country entries built by json(). The area-code watcher scans them, so the list must exist
     * before that watcher first fires.
     */
    private List<Person> personList;

    @Override
    protected void requestPermissions() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The countdown button is looked up directly rather than through @BindView. It is still
        // routed through the @OnClick handler by its id.
        btnGetcode = findViewById(R.id.btn_getcode);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Published here so the static handle is set as soon as the view is initialised.
        loginContext = this;
        //app的注册
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // When WeChat is absent, the method returns here, so the token check, the listeners, the
        // country list and the prefill below are not set up.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(this, "沒有安裝微信", 2000);
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");

        String token = SharedPrefData.getString("token", "");

        // A stored token counts as an existing session and jumps straight to MainActivity.
        // finish() does not end this method, so the setup below still runs on the finishing
        // activity.
        if (!TextUtils.isEmpty(token)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        loginname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the phone field holds at least one
                // character.
                if (loginname.getText().toString().length() > 0) {
                    imgEditClear.setVisibility(View.VISIBLE);

                } else {
                    imgEditClear.setVisibility(View.GONE);
                }
            }
        });

        // The country list must be built before the watcher below is added. The etQuhao.setText
        // calls further down fire that watcher, and it iterates personList.
        json(getJson());

        etQuhao.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-scans the whole list, so tvName ends up holding either the first
                // matching country name or the invalid-code marker. Empty input is always treated
                // as invalid.
                if (s != null && s.length() > 0) {
                    for (int i = 0; i < personList.size(); i++) {
                        String areacode = personList.get(i).getAreaCode();

                        // The first two characters of each stored areaCode are skipped, so the
                        // typed digits must equal the remainder exactly. Each non-matching entry
                        // rewrites the marker until a match breaks the loop.
                        if (TextUtils.equals(s, areacode.substring(2, areacode.length()))) {
                            String name = personList.get(i).getName();
                            tvName.setText(name);
                            break;
                        } else {
                            tvName.setText("无效的区号");
                        }

                    }
                } else {
                    tvName.setText("无效的区号");
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.print(s.toString());

            }
        });
        String userphone = SharedPrefData.getString("userphone", "");
        if (!TextUtils.isEmpty(userphone)) {
            // The saved number uses the same "area-number" form that getCode builds. For
            // "852-12345678" the phone field gets "12345678" and the area field gets "852". A
            // value without a dash is treated as area 86.
            if (userphone.contains("-")) {
                int dashIndex = userphone.indexOf("-");
                String phones = userphone.substring(dashIndex + 1);
                String areaNumber = userphone.substring(0, userphone.indexOf("-"));
                loginname.setText(phones);
                etQuhao.setText(areaNumber);
            } else {
                loginname.setText(userphone);
                etQuhao.setText("86");
            }
        } else {
            etQuhao.setText("86");
        }

        // When this is non-empty, onResume writes the full stored string, including any "area-"
        // prefix, into the phone field.
        phone = userphone;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A known number switches the screen to password mode and refills the phone field every
        // time the activity resumes.
        if (!TextUtils.isEmpty(phone)) {
            loginname.setText(phone);
            changeLoginFunc(true);
        }

    }

    /**
     * Reads the raw country resource line by line and joins the lines without separators. An
     * IOException is only printed, so the caller may receive partial or empty text, which json()
     * then fails to parse.
     */
    public String getJson() {
        String state = Environment.getExternalStorageState();
        StringBuilder sb = new StringBuilder();
        // The storage state is only logged. Reading continues whatever the state is.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Log.e("test", "去权限读写");
        }
        BufferedReader buffer = null;
        try {
            android.content.res.Resources res = getResources();
            buffer = new BufferedReader(new InputStreamReader(res.openRawResource(R.raw.country)));
            String str;
            while ((str = buffer.readLine()) != null) {
                sb.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Replaces personList with one Person per array element. Each element must have all five keys;
     * the first JSONException stops parsing and leaves the entries added so far. Empty or invalid
     * text leaves the list empty, and the area watcher then reports every code as invalid.
     */
    private void json(String strResult) {
        String areacode;
        String code;
        String countryId;
        String name;
        String nameEN;
        personList = new ArrayList<Person>();
        try {
            JSONArray jsonArray = new JSONArray(strResult);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    areacode = jsonObject.getString("areaCode");
                    code = jsonObject.getString("code");
                    countryId = jsonObject.getString("country_id");
                    nameEN = jsonObject.getString("nameEN");
                    name = jsonObject.getString("nameZH");

                    Person person = new Person(name, areacode, code, countryId, nameEN);
                    personList.add(person);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_edit_clear, R.id.btn_getcode, R.id.login_commit, R.id.txt_notice_pro, R.id.login_next, R.id.ll_quhao, R.id.iv_weixin, R.id.img_close})
    public void onViewClicked(View view) {
        // Snapshotting the inputs on every click keeps etphone and etquhao current for the
        // callbacks that persist them.
        etphone = loginname.getText().toString();
        String password = loginPassword.getText().toString();
        etquhao = etQuhao.getText().toString();
        switch (view.getId()) {
            case R.id.img_close:
                Intent mintent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(mintent);
                finish();
                break;
            case R.id.img_edit_clear:
                loginname.setText("");
                break;
            case R.id.btn_getcode:
                if (TextUtils.isEmpty(etphone)) {
                    ToastUtil.showToast(this, "请输入手机号", android.widget.Toast.LENGTH_SHORT);
                    return;
                }
                if (!CheckNetUtil.isNetworkConnected(LoginActivity.this)) {
                    ToastUtil.showToast(this, "请检查设备网络是否连接", android.widget.Toast.LENGTH_SHORT);
                    return;
                }
                if (tvName.getText().toString().equals("无效的区号")) {
                    ToastUtil.showToast(this, "请输入正确的区号", android.widget.Toast.LENGTH_SHORT);
                    return;
                } else {
                    // While the countdown is still running, a click passes every check but sends
                    // nothing.
                    if (btnGetcode.isFinish()) {
                        // For example, area "852" with number "12345678" is sent as
                        // "852-12345678", while area "86" sends only "12345678".
                        if (!etquhao.equals("86")) {
                            getCode(etquhao + "-" + etphone);
                        } else {
                            getCode(etphone);
                        }
                    }
                }
                break;
            case R.id.login_commit:
                if (TextUtils.isEmpty(etphone)) {
                    ToastUtil.showToast(this, "请输入手机号", android.widget.Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    // The message follows the current mode: an SMS code is asked for while
                    // loginstate is true, and a password otherwise.
                    if (loginstate) {
                        ToastUtil.showToast(this, "请输入验证码", android.widget.Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.showToast(this, "请输入密码", android.widget.Toast.LENGTH_SHORT);
                    }
                    return;
                }
                if (!CheckNetUtil.isNetworkConnected(LoginActivity.this)) {
                    ToastUtil.showToast(this, "请检查设备网络是否连接", android.widget.Toast.LENGTH_SHORT);
                    return;
                }
                // The dialog opened here must be closed by login on each of its exits: a
                // validation failure, a network failure, a parsed response or a parse error.
                startProgressDialog("加载中...");
                if (!etquhao.equals("86")) {
                    login(etquhao + "-" + etphone, password);
                } else {
                    login(etphone, password);
                }

                break;
            case R.id.login_next:
                // Passing the current mode toggles it: code mode (true) switches to password mode,
                // and password mode switches back.
                changeLoginFunc(loginstate);
                break;
            case R.id.txt_notice_pro:
                // 跳入协议
                startWebView("https://shop.example/home/protocol");
                break;
            case R.id.iv_weixin:
                //获取code 登录
                SharedPrefData.putInt("snsapi_userinfo", 0);

                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;
            case R.id.ll_quhao:
                // Request code 2001 is what onActivityResult matches to accept the chosen area
                // code.
                startActivityForResult(new Intent(new Intent(this, AreaCodeActivity.class)), 2001);
                break;
        }
    }

    /**
     * @param isCode true代表密码登录，false验证码登录
     */
    private void changeLoginFunc(boolean isCode) {
        // Password mode hides the code-request button and its divider, masks the input and clears
        // whatever the user had typed. Code mode restores them and uses a phone-style keypad.
        if (isCode) {//密码登录 验证码登陆不需要 下面收拉框view
            loginstate = false;
            loginPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            loginNext.setText("验证码登录");
            loginPassword.setHint("请输入密码");
            loginPassword.setText("");
            codeview.setVisibility(View.GONE);
            btnGetcode.setVisibility(View.GONE);
        } else {//验证码登录，密码登陆需要 下面收拉框view
            loginstate = true;
            loginNext.setText("密码登录");
            loginPassword.setHint("请输入验证码");
            codeview.setVisibility(View.VISIBLE);
            loginPassword.setText("");
            loginPassword.setInputType(InputType.TYPE_CLASS_PHONE);
            btnGetcode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A null intent or missing extras throws, and the catch
        // swallows it, leaving both fields unchanged.
        if (requestCode == 2001) {//区号view返回
            try {
                String areaCode = data.getExtras().getString("qreacode");
                String name = data.getExtras().getString("name");
                tvName.setText(name + "  ");
                // Setting the area field fires the area watcher, which overwrites the name just
                // set with the list lookup result, or with the invalid-code marker.
                etQuhao.setText(areaCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开协议
     */
    private boolean startWebView(String url) {
        Intent intent = new Intent(LoginActivity.this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        // The return value is always false and the caller ignores it.
        return false;
    }

    /**
     * Validates the secret for the current mode, then posts it with the mobile string. The
     * endpoint and the parameter name ("password" or "sms_code") follow loginstate. On success it
     * persists the session and opens MainActivity; on failure it shows a toast.
     */
    private void login(final String phone, final String loginPw) {
        String url;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", phone);
        // A password must be 6 to 16 characters long. With 5 it is rejected, with 16 it is sent,
        // and with 17 it is rejected again.
        if (!loginstate) {//密码登录 验证码登陆不需要 下面收拉框view
            //校验密码
            if (loginPw.length() < 6 || loginPw.length() >= 17) {
                stopProgressDialog();
                ToastUtil.showToast(this, "输入密码不合法");
                return;
            }
            url = HttpAPI.LOGIN_BYSMSCODE;
            map.put("password", loginPw);
        } else {//验证码登录，密码登陆需要 下面收拉框view
            //校验验证码
            if (loginPw.length() < 4) {
                // An SMS code shorter than 4 characters is rejected before any request is made.
                stopProgressDialog();
                ToastUtil.showToast(this, "请输入正确验证码", android.widget.Toast.LENGTH_SHORT);
                return;
            }
            url = HttpAPI.GET_LOGINBYSMSCODE;
            map.put("sms_code", loginPw);
        }
        // getHeaderMap comes from the base class and supplies the request headers.
        OkhttpUtil.okHttpPost(url, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(LoginActivity.this, "网络请求超时");
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "login  onResponse");
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The value is discarded. The call only makes a response with no "code"
                        // fall into the JSONException branch, which shows the failure toast.
                        jsonObject.getString("code");
                        Gson gson = new Gson();
                        LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                        stopProgressDialog();
                        // Prefixing the code with "" compares its text form, so a numeric 200 and
                        // a string "200" are both accepted.
                        if (TextUtils.equals("" + loginBean.getCode(), "200")) {//成功
                            // Every profile field is read before the first write. A missing key
                            // throws into the catch below, and nothing from this response is
                            // stored.
                            JSONObject data = jsonObject.getJSONObject("data");
                            String userId = data.getString("userId");
                            String userName = data.getString("userName");
                            String token = data.getString("token");
                            String tokenN = loginBean.getData().getTokenN();
                            String expirePeriod = loginBean.getData().getExpires() + "";
                            String expireTime = loginBean.getData().getExpireTime();
                            String nickName = data.getString("nickName");
                            String realName = data.getString("realName");
                            String imgurl = data.getString("imgurl");
                            String idcard = data.getString("idcard");
                            String birthday = data.getString("birthday");
                            String vk_type = data.getString("vk_type");
                            data.getString("vk_grade");
                            int newMemberType = data.getInt("newMemberType");
                            int isNewMember = data.getInt("isNewMember");
                            String member_Code = data.getString("member_Code");
                            String registerTime = data.getString("registerTime");
                            int isVuser = data.getInt("isVuser");
                            int cq_grade = data.getInt("cq_grade");
                            int isSigned = data.getInt("isSigned");
                            int show_pv = data.getInt("show_pv");
                            String storeInfor = data.getString("store_info");
                            // Store details are saved only when store_info is non-empty and the
                            // user's isVuser value is positive.
                            if (!TextUtils.isEmpty(storeInfor)) {
                                if (isVuser > 0) {
                                    JSONObject store_info = data.getJSONObject("store_info");
                                    //店铺id
                                    String store_id = store_info.getString("id");
                                    String storeCreateAt = store_info.getString("created_at");
                                    SharedPrefData.putString("store_invite_code", store_info.getString("store_invite_code"));//获取店铺邀请码
                                    SharedPrefData.putString("store_id", store_id);
                                    SharedPrefData.putString("created_at", storeCreateAt);
                                }

                            }
                            //保存手机信息
                            SharedPrefData.putString("etphone", etphone);
                            // The raw inputs from the last click are kept as typed, separately
                            // from the server's userName.
                            SharedPrefData.putString("etquhao", etquhao);
                            StringBuffer mBuffer = new StringBuffer();
                            // Forced to exactly 13 characters. "86"+"13800001111" is already 13
                            // and is kept as it is. "852"+"12345678" is 11, so it is padded to
                            // "8521234567800". Anything longer is cut to its first 13 characters.
                            String userinfname = etquhao + etphone;
                            if (userinfname.length() == 13) {
                                SharedPrefData.putString("userinf_username", userinfname);

                                Log.d("34534543", "USERIF_USERNAME" +
                                        SharedPrefData.getString("userinf_username", ""));

                            } else if (userinfname.length() > 13) {
                                String THERID_USERINFOUSERNAME = userinfname.substring(0, 13);
                                SharedPrefData.putString("userinf_username", THERID_USERINFOUSERNAME);
                            } else if (userinfname.length() < 13) {
                                int i = 13 - userinfname.length();
                                for (int j = 0; j < i; j++) {
                                    mBuffer.append("0");
                                }
                                SharedPrefData.putString("userinf_username", userinfname + mBuffer);
                            }


                            // The whole data object is also kept as JSON text alongside the
                            // individual keys below.
                            SharedPrefData.putString("UserInfo", data.toString());


                            SharedPrefData.putString("userphone", userName);
                            // Storing the token makes initView skip this screen on the next
                            // launch.
                            SharedPrefData.putString("token", token);
                            AuthSharedPrefData.putString(AuthConstant.TOKEN_N, tokenN);
                            AuthSharedPrefData.putString(AuthConstant.TOKEN_L, token);
                            AuthSharedPrefData.putString(AuthConstant.PHONE, userName);
                            AuthSharedPrefData.putString(AuthConstant.USR_ID, userId);
                            // The two stores share the EXPIRE_TIME key but hold different values.
                            // The auth store gets the expiry time, and SharedPrefData gets the
                            // expires period as text.
                            AuthSharedPrefData.putString(AuthConstant.EXPIRE_TIME, expireTime);
                            SharedPrefData.putString(AuthConstant.EXPIRE_TIME, expirePeriod);
                            SharedPrefData.putString("userId", userId);
                            SharedPrefData.putString("nickName", nickName);
                            SharedPrefData.putString("realName", realName);
                            SharedPrefData.putString("imgurl", imgurl);
                            SharedPrefData.putString("idcard", idcard);
                            SharedPrefData.putString("vk_type", vk_type);
                            SharedPrefData.putString("birthday", birthday);
                            SharedPrefData.putInt("show_pv", show_pv);
                            SharedPrefData.putInt("cq_grade", cq_grade);
                            SharedPrefData.putInt("isVuser", isVuser);
                            SharedPrefData.putInt("isSigned", isSigned);
                            SharedPrefData.putString("registerTime", registerTime);

                            vKUtil.vkUtil(vk_type);

                            // Both stored URLs get the session cookie. An unset URL is passed on
                            // as an empty string.
                            String spa_url = SharedPrefData.getString("spa_url", "");
                            String spa_h5_url = SharedPrefData.getString("h5_url", "");

                            //设置cookie
                            new AtTheFirstTime().setCookie(LoginActivity.this, spa_url);
                            new AtTheFirstTime().setCookie(LoginActivity.this, spa_h5_url);
                            // Clearing these keys makes sure values from an earlier session are
                            // not reused with the new login.
                            SharedPrefData.putString("rand_key", "");
                            SharedPrefData.putString("online_key", "");
                            SharedPrefData.putInt("newMemberType", newMemberType);
                            SharedPrefData.putInt("isNewMember", isNewMember);
                            SharedPrefData.putString("member_Code", member_Code);

                            SharedPrefData.putString("userName", userName);

                            // This log line always prints 0, because it runs before the category
                            // is computed.
                            Log.d(TAG, "login  IDENTITY_CATEGORY   " + 0);
                            int IDENTITY_CATEGORY = 0;
                            // Mapping: isVuser, newMemberType and isNewMember all 0 gives 0.
                            // isVuser 0 with isNewMember 1 gives 3 when newMemberType is 0 and 2
                            // when it is positive. A positive isVuser gives 4 when cq_grade is
                            // positive and 1 otherwise. Any other combination, such as isNewMember
                            // 0 with a positive newMemberType, stays 0.
                            if (isVuser == 0 & newMemberType == 0 & isNewMember == 0) {
                                IDENTITY_CATEGORY = 0;
                            } else if (isVuser == 0 & isNewMember == 1 & newMemberType == 0) {
                                IDENTITY_CATEGORY = 3;
                            } else if (isVuser == 0 & isNewMember == 1 & newMemberType > 0) {
                                IDENTITY_CATEGORY = 2;
                            } else if (isVuser > 0) {
                                if (cq_grade > 0) {
                                    IDENTITY_CATEGORY = 4;
                                } else {
                                    IDENTITY_CATEGORY = 1;
                                }
                            }
                            Log.d(TAG, "login  IDENTITY_CATEGORY" + IDENTITY_CATEGORY);
                            SharedPrefData.putInt("IdentityCategory", IDENTITY_CATEGORY);
                            //校验权限
                            AuthorityUtils.getInstance().checkThreeElements();


                            // The auth check runs after every value is written, and only then does
                            // the screen hand over to MainActivity and close.
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Any code other than 200 shows the server's message, and the screen
                            // stays as it is.
                            ToastUtil.showToast(LoginActivity.this, jsonObject.getString("message"));
                        }

                    } catch (JSONException e) {
                        // The failure toast covers malformed JSON as well as any missing required
                        // field.
                        e.printStackTrace();
                        ToastUtil.showToast(LoginActivity.this, "登录失败");
                        stopProgressDialog();
                        Log.d(TAG, "解析异常=====验证码登陆接口" + e.toString());
                    }

                }
            }

        });
    }

    /**
     * Requests an SMS code for the already-formatted mobile string. No progress dialog is used,
     * and failures only show a toast or a log line.
     */
    private void getCode(final String phone) {
        String url = HttpAPI.GET_LOGINSMSCDE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", phone);
        OkhttpUtil.okHttpPost(url, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(LoginActivity.this, "网络请求超时");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {//成功
                            // The number is saved in the same form it was sent, so the next launch
                            // can split it back into area and number.
                            SharedPrefData.putString("userphone", phone);
                            btnGetcode.start();
                        } else {
                            ToastUtil.showToast(LoginActivity.this, jsonObject.getString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====获取手机验证码接口" + e.toString());
                    }

                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Stopping a running countdown keeps it from ticking on after the screen is gone.
        if (btnGetcode != null) {
            if (!btnGetcode.isFinish()) {
                btnGetcode.cancel();
            }
        }
        // A newer login screen may already have replaced the static handle. Clearing it only when
        // it points here keeps that newer reference.
        if (loginContext == this) {
            loginContext = null;
        }
        super.onDestroy();
    }
}
