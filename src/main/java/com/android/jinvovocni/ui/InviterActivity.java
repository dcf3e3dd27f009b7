/*
 * Lets a user name an inviter by phone number and sends that number to the server. A tap on
 * tv_commit runs three local checks in order: empty, not a mobile number, and equal to the user's
 * own stored number. Each failed check ends in a toast, and only input that passes all three
 * reaches setInviter. setInviter posts the number with the common headers behind a progress
 * dialog. On code "200" it patches the cached profile and closes the screen.
 */
package com.android.jinvovocni.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.utils.Validate;

import java.util.HashMap;

import okhttp3.Call;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写邀请人：还没有推荐人（UserInfo.recommended 为空）的用户在"我的"页 ll_invitor 进来，填写邀请人的
 * 手机号（邀请注册链接用的就是邀请人手机号）提交给后台。成功后把推荐人写进缓存的 UserInfo，
 * 回到"我的"页时入口就不再显示。请用 InviterActivity_ 启动，它绑定视图和点击。
 */
@EActivity
public class InviterActivity extends BaseActivity {
    private String TAG = "InviterActivity";
    /**
     * Set by InviterActivity_.onViewChanged once the layout is in place; null before that.
     */
    @ViewById
    EditText et_phone;
    @ViewById
    TextView tv_commit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inviter;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("填写邀请人");
    }

    /**
     * Clicks on these views arrive here through the listeners set in InviterActivity_.
     */
    @Click({R.id.iv_back, R.id.tv_commit})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Trimmed so that spaces around a pasted number neither fail the mobile check nor
                // slip past the comparison with the user's own number.
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, "请输入邀请人手机号");
                    return;
                }
                if (!Validate.isMobile(phone)) {
                    ToastUtil.showToast(this, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.equals(phone, SharedPrefData.getString("userphone", ""))) {
                    ToastUtil.showToast(this, "不能填写自己为邀请人");
                    return;
                }
                setInviter(phone);
                break;
        }
    }

    private void setInviter(final String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        startProgressDialog("加载中...");
        OkhttpUtil.okHttpPost(HttpAPI.SET_INVITER, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
                ToastUtil.showToast(InviterActivity.this, "提交失败");
            }

            @Override
            public void onResponse(String response) {
                // The dialog is closed first on every response, so no return below leaves it on
                // screen.
                stopProgressDialog();
                if (response == null) {
                    return;
                }
                Log.d(TAG, "onResponse==" + response);
                try {
                    JSONObject jobj = new JSONObject(response);
                    // getString also turns a numeric 200 into the text "200". A missing code
                    // throws and lands in the catch, which only logs, so the user sees no message
                    // and stays on this screen.
                    String code = jobj.getString("code");
                    if (TextUtils.equals(code, "200")) {
                        // The cache is patched before finish, so the screen the user returns to
                        // reads the new inviter.
                        saveRecommended(phone);
                        ToastUtil.showToast(InviterActivity.this, "提交成功");
                        finish();
                    } else {
                        // The server's message is shown when present, otherwise the fixed failure
                        // text.
                        ToastUtil.showToast(InviterActivity.this, jobj.optString("message", "提交失败"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "解析异常=====填写邀请人接口" + e.toString());
                }
            }
        });
    }

    /**
     * Writes the new inviter into the cached profile, so MyFrament hides its entry at once; its
     * next GET_USERINFO replaces the cache with the server's copy.
     */
    private void saveRecommended(String phone) {
        try {
            // If the cached text doesn't parse as a JSON object, the exception is printed and the
            // cache stays as it was; the success toast and finish still follow.
            JSONObject userInfo = new JSONObject(SharedPrefData.getString("UserInfo", ""));
            // put replaces any earlier recommended value and keeps every other field.
            userInfo.put("recommended", phone);
            SharedPrefData.putString("UserInfo", userInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
