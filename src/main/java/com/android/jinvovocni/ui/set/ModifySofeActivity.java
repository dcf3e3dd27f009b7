/*
 * Lets the user set or reset either the login password or the safety (deal) password. The
 * "content" intent extra picks the path: "loginpw" chooses the login password, and any other value
 * chooses the safety password. On start, userinfo reads the cached "UserInfo" JSON to choose the
 * title and label and to keep the real-name fields. The get-code button checks both password
 * fields, then posts the stored phone number to an SMS endpoint picked by content, and starts the
 * countdown when the server answers code 200. The submit button checks length, that the two
 * entries match, the code and the real-name data, then postdata sends the request and closes the
 * screen on code 200.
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

public class ModifySofeActivity extends BaseActivity {
    /**
     * Intent extra that selects the flow. Only "loginpw" takes the login-password branch in
     * onViewClicked and getCode, and any other value, null included, takes the safety-password
     * branch; userinfo sets a title only for "loginpw" or "safetycode".
     */
    private String content;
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
    private String TAG = ModifySofeActivity.class.getSimpleName();
    /**
     * Filled from the cached UserInfo JSON by userinfo. Fields read after a missing key stay null,
     * because getString throws at the first key it cannot find.
     */
    private String realNameState;
    private String isPassword;
    private String isDealPWD;
    private String realName;
    private String idcard;
    /**
     * Reassigned by getCode before every SMS request, from the same content test used at submit.
     */
    private String url;
    /**
     * Set by userinfo to 1 when the login password is not set yet ("0") and to 2 when it is being
     * reset; it is left unchanged for the safety flow.
     */
    private int typestate;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must be read before userinfo, because the title and label choice there compares against
        // it.
        content = getIntent().getStringExtra("content");
        setTile();
        userinfo();

    }

    private void userinfo() {
        // If the stored text is not a JSON object, or lacks any of the five keys, a JSONException
        // reaches the catch below, and the title and label keep their layout defaults.
        String str = SharedPrefData.getString("UserInfo", "");
        try {
            JSONObject json = new JSONObject(str);
            isPassword = json.getString("isPassword");
            isDealPWD = json.getString("isDealPWD");
            realNameState = json.getString("realNameState");
            realName = json.getString("realName");
            idcard = json.getString("idcard");
            if (TextUtils.equals(content, "loginpw")) {
                // "0" means no login password exists yet, so the screen uses the "set" wording
                // with a "new password" label; any other value uses the "reset" wording.
                if (TextUtils.equals(isPassword, "0")) {
                    tvTitle.setText("设置登录密码");
                    textTp1.setText("新密码：");
                    typestate = 1;
                } else {
                    tvTitle.setText("重置登录密码");
                    textTp1.setText("修改密码：");
                    typestate = 2;
                }
            }
            if (TextUtils.equals(content, "safetycode")) {
                // Same rule for the safety password: isDealPWD "0" shows the set title, anything
                // else shows the reset title.
                if (TextUtils.equals(isDealPWD, "0")) {
                    tvTitle.setText("设置安全密码");
                    textTp1.setText("新密码：");
                } else {
                    tvTitle.setText("重置安全密码");
                    textTp1.setText("修改密码");
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setTile() {
        // Hides the header's left text, search icon, add icon and right text, which leaves the
        // back button and the title.
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.modify_sofe_password_activity;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigns the @BindView fields and click listeners through ModifySofeActivity_ViewBinding,
        // using this activity's window as the root.
        ButterKnife.bind(this);
    }


    /**
     * Only the code button, back button and submit button have cases. Taps on the other two bound
     * icons match no case and do nothing.
     */
    @OnClick({R.id.btn_getcode, R.id.iv_title_back, R.id.login_pass_sumbit, R.id.image_login_clean_mobile, R.id.edit_ren_name_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                String pwd1 = editLoginPwd.getText().toString();
                String prwok=okPwd.getText().toString();
                // Both password fields must be non-empty before any SMS request. setLoginCode then
                // applies the length and match rules.
                if (TextUtils.isEmpty(pwd1)||TextUtils.isEmpty(prwok)) {
                        ToastUtil.showToast(ModifySofeActivity.this, "请输入密码");
                        return;
                        }
                setLoginCode(pwd1,prwok);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.login_pass_sumbit:
                String pwd = editLoginPwd.getText().toString();
                String prwok1=okPwd.getText().toString();
                String code = moveCode.getText().toString();
                if (TextUtils.equals(content, "loginpw")) {
                // Login passwords must be 6 to 16 characters long, so 5 or 17 characters are
                // rejected here. Only the confirmation field is tested here;
                // setmodifyLoginPassword checks both fields again.
                if(prwok1.length()<6||prwok1.length()>=17){
                    ToastUtil.showToast(ModifySofeActivity.this, "输入密码不合法");
                    return;
                }
                setmodifyLoginPassword(pwd,prwok1,code);
                }else {
                // The safety-password confirmation must be exactly 6 characters.
                // setmodifyDealPassword then requires the first field to equal it, so both end up
                // being 6 characters.
                if(prwok1.length()!=6){
                    ToastUtil.showToast(ModifySofeActivity.this, "输入密码不合法");
                    return;
                }
                setmodifyDealPassword(pwd, prwok1,code);
                }

                break;
        }
    }
    // 获取验证码
    private void setLoginCode(String pwd,String prwok1){
        // Uses the same 6-to-16 length and equality rules as the submit checks. A failure shows a
        // toast and sends no request.
        if (pwd.length() < 6 || pwd.length() > 16 || prwok1.length() < 6 || prwok1.length() > 16) {
            ToastUtil.showToast(ModifySofeActivity.this, "请输入6-16位密码", Toast.LENGTH_SHORT);
            return;
        } else if (!TextUtils.equals(pwd, prwok1)) {
            ToastUtil.showToast(ModifySofeActivity.this, "两次密码不同", Toast.LENGTH_SHORT);
            return;
        }
        String mobile = SharedPrefData.getString("userphone", "");
        // Requests a code only when btnGetcode.isFinish() is true, so a tap while the countdown
        // runs is ignored with no message.
        if (btnGetcode.isFinish()) {
            getCode(mobile);
        }
    }
    // 修改登录密码
    private void setmodifyLoginPassword(String pwd,String prwok1,String code){
        if (pwd.length() < 6 || pwd.length() > 16 || prwok1.length() < 6 || prwok1.length() > 16) {
            ToastUtil.showToast(ModifySofeActivity.this, "请输入6-16位密码", Toast.LENGTH_SHORT);
            return;
        } else if (!TextUtils.equals(pwd, prwok1)) {
            ToastUtil.showToast(ModifySofeActivity.this, "两次密码不一致", Toast.LENGTH_SHORT);
            return;
        }  else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(ModifySofeActivity.this, "请输入验证码", Toast.LENGTH_SHORT);
            return;
        }
        // Only the "card_validate" state requires a non-empty cached real name and id card. Any
        // other state, null included, skips this check.
        if (TextUtils.equals(realNameState, "card_validate")) {
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showToast(ModifySofeActivity.this, "实名信息错误", Toast.LENGTH_SHORT);
                return;
            } else if (TextUtils.isEmpty(idcard)) {
                ToastUtil.showToast(ModifySofeActivity.this, "证件信息错误", Toast.LENGTH_SHORT);
                return;
            }
        }
        String token = SharedPrefData.getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        // The login-password request carries only the new password and the SMS code.
        map.put("password", pwd);
        map.put("sms_code", code);
        postdata(HttpAPI.MODIFY_PASSWORD, map);
    }
    //修改安全密码
    private void setmodifyDealPassword(String pwd,String prwok1,String code){
        if (pwd.length() < 6 || pwd.length() > 16 || prwok1.length() < 6 || prwok1.length() > 16) {
            ToastUtil.showToast(ModifySofeActivity.this, "请输入6-16位密码", Toast.LENGTH_SHORT);
            return;
        } else if (!TextUtils.equals(pwd, prwok1)) {
            ToastUtil.showToast(ModifySofeActivity.this, "两次密码不一致", Toast.LENGTH_SHORT);
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(ModifySofeActivity.this, "请输入验证码", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.equals(realNameState, "card_validate")) {
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showToast(ModifySofeActivity.this, "实名信息错误", Toast.LENGTH_SHORT);
                return;
            } else if (TextUtils.isEmpty(idcard)) {
                ToastUtil.showToast(ModifySofeActivity.this, "证件信息错误", Toast.LENGTH_SHORT);
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("password", pwd);
        map.put("sms_code", code);
        // The real-name fields are added whenever both are non-empty, whatever realNameState is,
        // so they can also go out for states other than "card_validate".
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idcard)) {
            map.put("real_name", realName);
            map.put("id_card", idcard);
        }
        postdata(HttpAPI.MODIFY_DEALPASSWORD, map);
    }

    /**
     * Shared by both submit paths. Failures show a short message; null responses are only
     * logged, so the screen stays open with no message.
     */
    private void postdata(String url, HashMap<String, String> maps) {
        OkhttpUtil.okHttpPost(url, maps, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(ModifySofeActivity.this, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                // A null response ends here silently, and the screen stays as it is.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // getString throws if "code" or "message" is missing. The catch then only
                        // logs, so the user sees no toast.
                        String code = object.getString("code");
                        // On "200" the activity finishes, but the server message is still shown as
                        // a toast afterwards; any other code keeps the screen open and shows the
                        // message.
                        if (TextUtils.equals(code, "200")) {
                            ModifySofeActivity.this.finish();
                        }
                        ToastUtil.showToast(ModifySofeActivity.this, object.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====获取手机验证码接口" + e.toString());
                    }
                }
            }
        });
    }
    // 获取手机验证码
    private void getCode(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Mirrors the branch in onViewClicked: "loginpw" goes to the set-password SMS endpoint,
        // and anything else goes to the deal-password one.
        if(TextUtils.equals(content, "loginpw")){
           url = HttpAPI.SENDSET_PWDSMSCODE;
        }else{
            url = HttpAPI.USERMODIFY_DEALPWDSMSCODE;
        }
        OkhttpUtil.okHttpPost(url, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(ModifySofeActivity.this, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        // The countdown starts only after the server confirms the send with "200",
                        // so a failed send leaves the button ready for another try.
                        if (TextUtils.equals(code, "200")) {
                            btnGetcode.start();
                        } else {
                            // optString returns "" when "message" is absent, so a non-200 reply
                            // without a message shows an empty toast instead of reaching the
                            // catch.
                            ToastUtil.showToast(ModifySofeActivity.this, object.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====获取手机验证码接口" + e.toString());
                    }
                }
            }
        });
    }


}
