/*
 * Lets the user set or reset either the login password or the safety password, chosen by the
 * "content" intent extra. initView reads that extra and the cached UserInfo JSON, which fill the
 * title and the real-name values later checks depend on. Requesting an SMS code first validates
 * both password entries, then posts the stored phone number to an endpoint picked by the same
 * extra, and starts the countdown button when the reply is code 200. Submitting checks lengths,
 * equality and the code, then posts the form through postdata, which closes the screen on a 200
 * reply.
 */
package com.android.jinvovocni.ui.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.CountDownButton;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ModifyLoginPwdActivity extends BaseActivity {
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
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.text_tp_1)
    TextView textTp1;
    @BindView(R.id.edit_login_pwd)
    EditText editLoginPwd;
    @BindView(R.id.image_login_clean_mobile)
    ImageView imageLoginCleanMobile;
    @BindView(R.id.text_tp_2)
    TextView textTp2;
    @BindView(R.id.ok_pwd)
    EditText okPwd;
    @BindView(R.id.edit_ren_name_img)
    ImageView editRenNameImg;
    @BindView(R.id.text_tp_4)
    TextView textTp4;
    @BindView(R.id.shenfen)
    TextView shenfen;
    @BindView(R.id.move_code)
    EditText moveCode;
    @BindView(R.id.btn_getcode)
    CountDownButton btnGetcode;
    @BindView(R.id.widget_register_msgVertify_layout)
    RelativeLayout widgetRegisterMsgVertifyLayout;
    @BindView(R.id.login_pass_sumbit)
    RelativeLayout loginPassSumbit;
    /**
     * Mode passed in by the caller: only the exact value "loginpw" selects the login-password flow
     * on submit and for the SMS request, and any other value, null included, selects the
     * safety-password flow.
     */
    private String content;
    /**
     * These flags and identity values are copied from the cached UserInfo JSON by userinfo(). A
     * value of "0" in isPassword or isDealPWD selects the "set" title, and anything else selects
     * the "reset" title.
     */
    private String isPassword;
    /**
     * Endpoint chosen by getCode() for the SMS-code request, overwritten on every request from the
     * current content value.
     */
    private String url ;
    private String isDealPWD;
    private String realNameState;
    private String realName ;
    private String idcard ;
    private String TAG =ModifyLoginPwdActivity.class.getSimpleName();
    /**
     * Set to 1 or 2 by the two login-password branches of userinfo(), and left at 0 in any other
     * mode or if parsing fails.
     */
    private int typestate;

    @Override
    protected int getLayoutId() {
        return R.layout.modify_login_password_activity;
    }


    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The extra must be read before userinfo(), because the title choice there compares
        // against content.
        content = getIntent().getStringExtra("content");
        setTile();
        userinfo();
    }

    /**
     * Parses the JSON cached under "UserInfo" and picks the title and first label from content
     * plus the matching flag. Each getString throws JSONException when its key is missing, which
     * leaves that field and every later one null and skips the title setup. The exception is only
     * printed. Example: content "safetycode" with isDealPWD "1" gives the reset-safety title.
     */
    private void userinfo() {
        String userinfo = SharedPrefData.getString("UserInfo","");
        try {
            JSONObject userjson = new JSONObject(userinfo);
            isPassword =  userjson.getString("isPassword");
            isDealPWD =   userjson.getString("isDealPWD");
            realNameState =  userjson.getString("realNameState");
            realName =  userjson.getString("realName");
            idcard =  userjson.getString("idcard");
            if(TextUtils.equals(content,"loginpw")){
                if(TextUtils.equals(isPassword,"0")){
                    tvTitle.setText("设置登录密码");
                    textTp1.setText("新密码：");
                    typestate =1;
                }else {
                    tvTitle.setText("重置登录密码");
                    textTp1.setText("修改密码：");
                    typestate =2;
                }
            }

            // This is not an else of the block above, but the two content values exclusive each
            // other, so at most one branch runs. Any other content keeps the layout's own title
            // text.
            if(TextUtils.equals(content,"safetycode") ){
                if(TextUtils.equals(isDealPWD,"0")){
                    tvTitle.setText("设置安全密码");
                    textTp1.setText("新密码：");
                }else {
                    tvTitle.setText("重置安全密码");
                    textTp1.setText("修改密码");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the left text, search, add and right-text widgets of the shared header, so only the
     * back button and the title stay visible.
     */
    private void setTile() {
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ModifyLoginPwdActivity_ViewBinding, searching the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * One click entry for the five bound ids. Only btn_getcode, iv_title_back and
     * login_pass_sumbit have cases here.
     */
    @OnClick({R.id.iv_title_back, R.id.image_login_clean_mobile, R.id.edit_ren_name_img, R.id.btn_getcode, R.id.login_pass_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:                //获取短信验证码
                String newpwd1 = editLoginPwd.getText().toString(); //新密码
                String okpwd =    okPwd.getText().toString(); //确认密码
                // Empty entries are rejected here, before setLoginCode checks length and equality.
                if(TextUtils.isEmpty(newpwd1) || TextUtils.isEmpty(okpwd)){
                    ToastUtil.showToast(ModifyLoginPwdActivity.this,"请输入密码");
                    return;
                }
                setLoginCode( newpwd1, okpwd);
                break;
            case R.id.iv_title_back:
            finish();
                break;
            case R.id.login_pass_sumbit:
                // Reuses the locals declared in the btn_getcode case, since all cases of a switch
                // share one scope.
                newpwd1 = editLoginPwd.getText().toString(); //新密码
                okpwd =    okPwd.getText().toString(); //确认密码
                String code =    moveCode.getText().toString(); //验证码

                /**
                 *    判断是的设置登录密码   还是安全密码
                 */
                if(TextUtils.equals(content,"loginpw")){
                    // Login mode accepts a confirmation of 6 to 16 characters: a length of 5 or 17
                    // fails and 16 passes. Only okpwd is measured here; newpwd1 is compared to it
                    // later.
                    if(okpwd.length() <6|| okpwd.length() >=17){
                        ToastUtil.showToast(ModifyLoginPwdActivity.this, "输入密码不合法");
                        return;
                    }else{
                        setmodifyLoginPassword( newpwd1, okpwd,code);
                    }
                }else{
                    // Safety mode needs exactly 6 characters in the confirmation. Equality with
                    // newpwd1 is checked in setmodifyDealPassword.
                    if(okpwd.length() !=6 ){
                        ToastUtil.showToast(ModifyLoginPwdActivity.this, "输入密码不合法");
                        return;
                    }else{
                        setmodifyDealPassword( newpwd1, okpwd,code);
                    }
                }

                break;

        }
    }

    /**
     *   登录密码接口
     */
    private void setmodifyLoginPassword(String newpwd1, String okpwd, String code) {

        if ((newpwd1.length() < 5 && newpwd1.length() > 17) || (okpwd.length() < 5 && okpwd.length() > 17)) {
            ToastUtil.showToast(ModifyLoginPwdActivity.this, "请输入6-16位密码", Toast.LENGTH_SHORT);
            return;
        }

        // The entries must match exactly. Combined with the length gate in onViewClicked, this
        // also limits newpwd1 to 6 to 16 characters.
        if (!TextUtils.equals(newpwd1, okpwd)) {
            ToastUtil.showToast(ModifyLoginPwdActivity.this, "两次密码不一致", Toast.LENGTH_SHORT);
            return;
        }

        // Only the code's emptiness is checked locally; its value is sent unchanged.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(ModifyLoginPwdActivity.this, "请输入验证码", Toast.LENGTH_SHORT);
            return;
        }

        // Real name and ID are required only when realNameState is "card_validate". A null state
        // skips the check, because TextUtils.equals(null, ...) returns false.
        if (TextUtils.equals(realNameState, "card_validate")) {//是否验证实名
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showToast(ModifyLoginPwdActivity.this, "实名信息错误", Toast.LENGTH_SHORT);
                return;
            }
            if (TextUtils.isEmpty(idcard)) {
                ToastUtil.showToast(ModifyLoginPwdActivity.this, "证件信息错误", Toast.LENGTH_SHORT);
                return;
            }
        }

        String token = SharedPrefData.getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        // Only the new password and the code are posted. The real-name values checked above are
        // not sent for the login password.
        map.put("password", newpwd1);
        map.put("sms_code", code);
        postdata(HttpAPI.MODIFY_PASSWORD, map);
    }

    /**
     *   安全密码接口
     */
    private void setmodifyDealPassword(String newpwd1, String okpwd, String code) {
        if ((newpwd1.length() < 5 && newpwd1.length() > 17) || (okpwd.length() < 5 && okpwd.length() > 17)) {
            ToastUtil.showToast(ModifyLoginPwdActivity.this, "请输入6-16位密码", Toast.LENGTH_SHORT);
            return;
        }

        if (!TextUtils.equals(newpwd1, okpwd)) {
            ToastUtil.showToast(ModifyLoginPwdActivity.this, "两次密码不一致", Toast.LENGTH_SHORT);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(ModifyLoginPwdActivity.this, "请输入验证码", Toast.LENGTH_SHORT);
            return;
        }

        if (TextUtils.equals(realNameState, "card_validate")) {//是否验证实名
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showToast(ModifyLoginPwdActivity.this, "实名信息错误", Toast.LENGTH_SHORT);
                return;
            }
            if (TextUtils.isEmpty(idcard)) {
                ToastUtil.showToast(ModifyLoginPwdActivity.this, "证件信息错误", Toast.LENGTH_SHORT);
                return;
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("password", newpwd1);
        map.put("sms_code", code);
        // real_name and id_card are added only when both are non-empty, so an account outside the
        // card_validate state can still post without them.
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idcard)) {
            map.put("real_name", realName);
            map.put("id_card", idcard);
        }
        postdata(HttpAPI.MODIFY_DEALPASSWORD, map);
    }

    //提交数据
    private void postdata(String url, HashMap<String, String> map) {
        // Shared submit path for both password kinds. The request carries the headers returned by
        // getHeaderMap().
        OkhttpUtil.okHttpPost(url, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(ModifyLoginPwdActivity.this, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                // A null response is ignored without any message to the user.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        // code is compared as text. org.json's getString turns a numeric 200 into
                        // "200", so either form matches.
                        if (TextUtils.equals(jsonObject.getString("code"), "200")) {
                            finish();
                        }
                        // Runs on success and on failure alike, so the server message is shown
                        // even while the screen closes. A missing message key throws and lands in
                        // the catch below.
                        ToastUtil.showToast(ModifyLoginPwdActivity.this,jsonObject.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====获取手机验证码接口"+e.toString());
                    }
                }
            }
        });
    }

    /**
     * 登录密码设置发送验证码
     */
    private void setLoginCode( String newpwd1, String okpwd) {
        // Unlike submit, both entries are length-checked here, each 6 to 16 characters inclusive.
        // For example, "12345" is rejected and "123456" passes.
        if (newpwd1.length() < 6 || newpwd1.length() > 16 || okpwd.length() < 6 || okpwd.length() > 16) {
            ToastUtil.showToast(ModifyLoginPwdActivity.this, "请输入6-16位密码", Toast.LENGTH_SHORT);
            return;
        }
        if (!TextUtils.equals(newpwd1,okpwd)) {
            ToastUtil.showToast(ModifyLoginPwdActivity.this, "两次密码不同", Toast.LENGTH_SHORT);
            return;
        }
        String mobile = SharedPrefData.getString("userphone","");
        // A code is requested only when the countdown button reports isFinish(). Otherwise the
        // click is dropped with no message.
        if (btnGetcode.isFinish()) {
            getCode(mobile);
        }
    }

    /**
     * 获取短信验证码
     */
    private void getCode(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Same mode split as submit: exactly "loginpw" uses the login endpoint, and anything else
        // uses the safety one.
        if (TextUtils.equals(content, "loginpw")) {  //设置登录密码
            url = HttpAPI.SENDSET_PWDSMSCODE;

        } else {
            url = HttpAPI.USERMODIFY_DEALPWDSMSCODE;
        }
        OkhttpUtil.okHttpPost(url, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(ModifyLoginPwdActivity.this, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        if (TextUtils.equals(jsonObject.getString("code"), "200")) {
                            // The countdown starts only on a 200 reply. Other codes show the
                            // server message instead and start nothing.
                            btnGetcode.start();
                        } else {
                            // optString returns an empty string when message is absent, unlike the
                            // getString call in postdata, which throws.
                            ToastUtil.showToast(ModifyLoginPwdActivity.this, jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====获取手机验证码接口"+e.toString());
                    }
                }
            }
        });
    }
}
