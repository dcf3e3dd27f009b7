/*
 * Binds a phone number to the account identified by the stored unionid. The user enters an area
 * code and phone number, requests an SMS code, types it in and submits. initView wires the text
 * watchers, loads the country list from a raw resource into personList, and restores the last area
 * code and phone from SharedPrefData. onViewClicked checks the input and calls getCode or login,
 * and both post form maps through OkhttpUtil. A successful bind writes the returned profile into
 * SharedPrefData, sets cookies for the saved spa and h5 URLs, opens MainActivity and clears the
 * tracked activities, while the countdown button limits repeated code requests and is cancelled in
 * onDestroy.
 */
package com.android.jinvovocni.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.manager.ActivitysManager;
import com.android.jinvovocni.utils.CheckNetUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.utils.vKUtil;
import com.android.jinvovocni.widget.CountDownButton;
import com.android.jinvovocni.widget.areacode.bean.Person;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindingActivity extends BaseActivity {

    private String TAG = BindingActivity.class.getSimpleName();

    @BindView(R.id.ll_quhao)
    LinearLayout llQuhao;
    @BindView(R.id.et_quhao)
    EditText etQuhao;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.codeview)
    View codeview;
    @BindView(R.id.login_username)
    EditText loginUsername;
    @BindView(R.id.img_edit_clear)
    LinearLayout imgEditClear;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_commit)
    TextView loginCommit;
    /**
     * Country entries parsed from the raw country resource by json(); the list is empty when the
     * array is empty, and stays null if the text cannot be parsed as an array at all.
     */
    private List<Person> personList;
    /**
     * Area code and phone captured at the start of every click in onViewClicked; login's success
     * callback reads these fields later to save them and build userinf_username, so they hold the
     * values from the most recent click.
     */
    private String etquhao, etphone;
    /**
     * Looked up by id in initView because only its click is bound; its isFinish state decides
     * whether a new code may be requested.
     */
    private CountDownButton btnGetcode;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTile();
        btnGetcode = (CountDownButton) view.findViewById(R.id.btn_getcode);

        // Shows the clear button only while the phone field has text.
        loginUsername.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (loginUsername.getText().toString().length() > 0) {
                    imgEditClear.setVisibility(View.VISIBLE);
                } else {
                    imgEditClear.setVisibility(View.GONE);
                }
            }
        });

        // The code field only changes the submit button's background, one drawable while it holds
        // text and another when empty; the button stays clickable, and onViewClicked rejects an
        // empty code itself.
        loginPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (loginPassword.getText().toString().length() > 0) {
                    loginCommit.setBackground(getResources().getDrawable(R.drawable.btn_loginbg_on));
                } else {
                    loginCommit.setBackground(getResources().getDrawable(R.drawable.store_buy_grad));
                }
            }
        });


        json(getJson());

        etQuhao.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Scans personList in order for an entry whose areaCode, minus its first two
                // characters, equals the typed text; for example an areaCode of "00852" matches
                // input "852". Each miss writes the invalid-code text and a hit overwrites it with
                // the name and stops, so the label ends on a name only if some entry matches.
                // onViewClicked checks for that invalid text before requesting a code.
                if (s != null && s.length() > 0) {
                    for (int i = 0; i < personList.size(); i++) {
                        String code = personList.get(i).getAreaCode();
                        String areaNumber = code.substring(2, code.length());
                        if (TextUtils.equals(s, areaNumber)) {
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

            }
        });

        // Restores the phone and area code saved by an earlier successful bind, falling back to 86
        // when no area code was saved. These locals shadow the fields, which stay null until the
        // first click.
        String etphone = SharedPrefData.getString("etphone", "");
        String etquhao = SharedPrefData.getString("etquhao", "");
        loginUsername.setText(etphone);
        if (!TextUtils.isEmpty(etquhao)) {
            etQuhao.setText(etquhao);
        } else {
            etQuhao.setText("86");
        }
    }

    /**
     * Sets the title and hides the header's left text, search icon, add icon and right text,
     * leaving the back button visible.
     */
    private void setTile() {
        tvTitle.setText("绑定手机");
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }


    /**
     * 获取json字符串
     */
    public String getJson() {
        // Returns an empty string when reading fails. Line
        // breaks are dropped, which JSON parsing does not need.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        // The storage check only logs a message; reading continues either way because the data
        // comes from the app's own raw resource.
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            Log.e("test", "去权限读写");
        }
        try {
            InputStream assets = getResources().openRawResource(R.raw.country); //打开文件
            reader = new BufferedReader(new InputStreamReader(assets));
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the resource stream under it; a failure while closing
            // is only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Turns the JSON array text into Person objects, one per element, reading areaCode, code,
     * country_id, nameEN and nameZH; nameZH is the name shown for a matched area code. A missing
     * key or malformed text throws JSONException, which is printed and ends the loop, keeping the
     * entries added so far.
     */
    private void json(String strResult) {
        try {
            JSONArray jsonArray = new JSONArray(strResult);
            personList = new ArrayList<>();
            if (jsonArray.length() > 0) {
                Person info;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String areaCode = jsonObject.getString("areaCode");
                    String code = jsonObject.getString("code");
                    String country_id = jsonObject.getString("country_id");
                    String nameEN = jsonObject.getString("nameEN");
                    String nameZH = jsonObject.getString("nameZH");
                    info = new Person(nameZH, areaCode, code, country_id, nameEN);
                    personList.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding;
    }

    @Override
    protected void requestPermissions() {

    }

    /**
     * All five clickable views route here. The three input fields are read first on every click,
     * so etphone and etquhao are refreshed even by back or clear clicks.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_quhao, R.id.img_edit_clear, R.id.login_commit, R.id.btn_getcode})
    public void onViewClicked(View view) {
        etphone = loginUsername.getText().toString();
        String confCode = loginPassword.getText().toString();
        etquhao = etQuhao.getText().toString();
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_quhao:
                // Request code 2001 is matched in onActivityResult to receive the chosen area code
                // and country name.
                startActivityForResult(new Intent(new Intent(this, AreaCodeActivity.class)), 2001);
                break;
            case R.id.img_edit_clear:
                loginUsername.setText("");
                break;
            case R.id.login_commit:
                // Checks phone, code and network in that order; the first failure shows its toast
                // and nothing is sent. The progress dialog opened below is closed in login's
                // callbacks.
                if (TextUtils.isEmpty(etphone)) {
                    ToastUtil.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(confCode)) {
                    ToastUtil.showToast(this, "请输入验证码", Toast.LENGTH_SHORT);
                } else if (!CheckNetUtil.isNetworkConnected(this)) {
                    ToastUtil.showToast(this, "请检查设备网络是否连接", Toast.LENGTH_SHORT);
                } else {
                    startProgressDialog("加载中...");
                    // Area code 86 sends the bare number, and any other code is joined with a
                    // dash; for example 852 and 12345678 give "852-12345678". getCode below uses
                    // the same rule, so both requests send the phone in the same form.
                    if (!etquhao.equals("86")) {
                        String phone = etquhao + "-" + etphone;
                        login(phone, confCode);
                    } else {
                        login(etphone, confCode);
                    }
                }
                break;
            case R.id.btn_getcode:
                if (TextUtils.isEmpty(etphone)) {
                    ToastUtil.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                } else if (!CheckNetUtil.isNetworkConnected(this)) {
                    ToastUtil.showToast(this, "请检查设备网络是否连接", Toast.LENGTH_SHORT);
                } else if (tvName.getText().toString().equals("无效的区号")) {
                    ToastUtil.showToast(this, "请输入正确的区号", Toast.LENGTH_SHORT);
                } else {
                    // While the countdown is running, the click is ignored and no toast is shown.
                    if (btnGetcode.isFinish()) {
                        if (!etquhao.equals("86")) {
                            String phone = etquhao + "-" + etphone;
                            getCode(phone);
                        } else {
                            getCode(etphone);
                        }
                    }
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. If the picker returns no data, the null access throws
        // and is caught, and both fields keep their values.
        if (requestCode == 2001) {
            try {
                String qreacode = data.getExtras().getString("qreacode"); // 获取区号
                String name = data.getExtras().getString("name");
                tvName.setText(name + "  "); //获取区域名
                // Setting etQuhao after the name runs the area-code watcher, which replaces the
                // picked name with the list match or the invalid-code text.
                etQuhao.setText(qreacode);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private boolean startWebView(String url) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        return false;
    }

    /**
     * 绑定手机号
     */
    private void login(String phone, String code) {
        String third_id = SharedPrefData.getString("unionid",""); // 微信唯一标识 不变的
        // Form for the third-party bind request: the saved WeChat unionid, the phone in the form
        // chosen by onViewClicked, and the SMS code.
        Map<String, String> objectMap = new HashMap();
        objectMap.put("merchant", "wechat");
        objectMap.put("third_id", third_id);
        objectMap.put("mobile", phone);
        objectMap.put("msgCode", code);
        objectMap.put("app_name", "ohmyjvv_logintokenCq");
        OkhttpUtil.okHttpPost(HttpAPI.THIRD_BIND, objectMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(BindingActivity.this, "网络请求超时");
                stopProgressDialog();
            }

            @Override
            public void onResponse(final String response) {
                if (response != null) {
                    // the response carries the session token, so only its size is logged
                    Log.d(TAG, "onResponse==" + response.length());
                    try {
                        JSONObject object = new JSONObject(response);
                        // The dialog is closed as soon as the code is read, before either branch
                        // runs. A 200 response must carry every key read below, or getString or
                        // getInt throws and the catch shows the failure toast.
                        String code = object.getString("code");
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            JSONObject json= object.getJSONObject("data");
                            String userId =json.getString("userId"); //用户id
                            String userName = json.getString("userName");//用户账号
                            String token = json.getString("token"); // token
                            String nickName = json.getString("nickName"); //用户昵称
                            String realName = json.getString("realName"); //用户真实姓名
                            String imgurl = json.getString("imgurl"); //用户头像
                            String idcard = json.getString("idcard");
                            String birthday = json.getString("birthday");
                            final String vk_type = json.getString("vk_type");
                            String vk_grade = json.getString("vk_grade");
                            int isVuser = json.getInt("isVuser"); // 是否为vk
                            int show_pv = json.getInt("show_pv"); //显示补差pv
                            int cq_grade = json.getInt("cq_grade");
                            int isSigned = json.getInt("isSigned");
                            String registerTime = json.getString("registerTime");
                            // Store fields are saved only when store_info is non-empty and isVuser
                            // is positive; otherwise any values saved by an earlier login stay in
                            // place.
                            if (!TextUtils.isEmpty(json.getString("store_info")) && isVuser > 0) {
                                JSONObject store_info = json.getJSONObject("store_info");
                                String store_id = store_info.getString("id"); //店铺id
                                String created_at = store_info.getString("created_at");
                                SharedPrefData.putString("store_invite_code", store_info.getString("store_invite_code"));
                                // 邀请码
                                SharedPrefData.putString("store_id", store_id);
                                SharedPrefData.putString("created_at", created_at);
                            }
                            // Saves the area code and phone from the last click; initView restores
                            // them the next time this screen opens.
                            SharedPrefData.putString("etphone", etphone);
                            SharedPrefData.putString("etquhao", etquhao);
                            String userinfname = etquhao + etphone;
                            // 区号加手机号，截断或补零到13位
                            if (userinfname.length() == 13) {
                                SharedPrefData.putString("userinf_username", userinfname);
                            } else if (userinfname.length() > 13) {
                                userinfname = userinfname.substring(0, 13);
                                SharedPrefData.putString("userinf_username", userinfname);
                            } else if (userinfname.length() < 13) {
                                int padding = 13 - userinfname.length();
                                StringBuffer zeros = new StringBuffer();
                                for (int i = 0; i < padding; i++) {
                                    zeros.append("0");
                                }
                                SharedPrefData.putString("userinf_username", userinfname + zeros);
                            }

                            SharedPrefData.putString("UserInfo", json.toString()); //存储所有用户信息
                            SharedPrefData.putString("userphone", userName); //用户账号
                            SharedPrefData.putString("token", token); // token
                            SharedPrefData.putString("userId", userId); //用户id
                            SharedPrefData.putString("nickName", nickName); //用户昵称
                            SharedPrefData.putString("realName", realName); //用户真实姓名
                            SharedPrefData.putString("imgurl", imgurl); //用户头像
                            SharedPrefData.putString("idcard", idcard);// 身份证号
                            SharedPrefData.putString("vk_type", vk_type); // vk
                            SharedPrefData.putString("birthday", birthday); //生日
                            SharedPrefData.putInt("show_pv", show_pv);//显示补差pv
                            SharedPrefData.putInt("cq_grade", cq_grade); //显示cq
                            SharedPrefData.putInt("isVuser", isVuser);  // 是否为vk
                            SharedPrefData.putInt("isSigned", isSigned);// 是否签到
                            SharedPrefData.putString("registerTime", registerTime); //注册时间
                            vKUtil.vkUtil(vk_type);

                            String spaUrl = SharedPrefData.getString("spa_url", "");
                            String h5Url = SharedPrefData.getString("h5_url", "");

                            // Sets cookies for both saved page URLs before MainActivity opens.
                            new AtTheFirstTime().setCookie(BindingActivity.this, spaUrl);
                            new AtTheFirstTime().setCookie(BindingActivity.this, h5Url);
                            ToastUtil.showToast(BindingActivity.this, "登录成功");
                            // Starts MainActivity, then asks ActivitysManager to clear its tracked
                            // activities and finishes this one.
                            startActivity(new Intent(BindingActivity.this, MainActivity.class));
                            ActivitysManager.getInstance().cleerall();
                            finish();
                        } else {
                            // A non-200 code shows the server's message; the dialog was already
                            // closed above.
                            ToastUtil.showToast(BindingActivity.this, object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToast(BindingActivity.this, "登录失败");
                        stopProgressDialog();
                        Log.d(TAG, "解析异常=====第三方注册绑定" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * 接受短信验证码
     *
     * @param phone
     */
    private void getCode(final String phone) {
        // Sends only the phone, in the same dash-joined form that login uses for area codes other
        // than 86.
        Map<String, String> objectMap = new HashMap<String, String>();
        objectMap.put("mobile", phone);
        OkhttpUtil.okHttpPost(HttpAPI.GET_LOGINSMSCDE, objectMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request shows a toast. The countdown does not start, so the button stays
                // usable for another try.
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(BindingActivity.this, "网络请求超时");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        // Only a 200 code starts the countdown, which blocks further requests
                        // until it finishes. The phone saved under userphone is later overwritten
                        // with the account name if the bind succeeds.
                        if (TextUtils.equals(code, "200")) {
                            //存储手机号
                            SharedPrefData.putString("userphone", phone);
                            btnGetcode.start();
                        } else {
                            ToastUtil.showToast(BindingActivity.this, object.getString("message"));
                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged; no toast is shown and the countdown
                        // does not start, so the user may try again.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====获取手机验证码接口" + e.toString());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it does not keep ticking after the activity is gone.
        if (!btnGetcode.isFinish()) {
            btnGetcode.cancel();
        }

    }
}
