/*
 * Runs a two-step account-cancellation screen. The first panel shows a web page built from the
 * stored h5_url and a consent toggle that enables the next button. The second panel asks for an
 * SMS code sent to the stored phone number. Going next hides the first panel and requests the
 * code, after which a 60-second CountDownTimer blocks re-requests. Six typed characters activate
 * the cancel button, and a confirmation dialog then posts the code and token; on code 200, clean()
 * wipes the stored session and opens the login screen. Back and the back icon return from the
 * second panel to the first before leaving.
 */
package com.android.jinvovocni.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.DialogUtil;
import com.noober.background.drawable.DrawableCreator;

import java.util.HashMap;

import okhttp3.Call;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity
public class CancellationActivity extends BaseActivity {
    private String TAG = "CancellationActivity";
    @ViewById
    TextView tv_next, tv_code, tv_me, tv_cancellation;
    @ViewById
    LinearLayout ll_first, ll_second;
    @ViewById
    EditText et_code;
    @ViewById
    ImageView iv_state;
    /**
     * Not annotated, so view binding does not fill it; initView looks it up by id itself before
     * configuring it.
     */
    WebView web;
    /**
     * Consent state flipped by taps on ll_state; it is kept in step with tv_next's clickable flag,
     * its background colour and the iv_state icon.
     */
    private boolean isChosed = false;
    /**
     * Holds at most one timer: setTimer cancels the previous one before replacing it, and
     * onDestroy cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * Seconds left, as shown on tv_code; reset to 60 both when a countdown starts and when it
     * ends.
     */
    private int time = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Starts disabled; the TextWatcher below enables it only while exactly six characters are
        // entered.
        tv_cancellation.setClickable(false);
        setTitle("注销账户");
        web = findViewById(R.id.web);
        // Throughout this class #D4D4D4 is the background paired with a non-clickable button and
        // #C89E63 the one paired with a clickable button.
        Drawable shape = new DrawableCreator.Builder().setSolidColor(Color.parseColor("#D4D4D4")).setCornersRadius(4).build();
        tv_next.setBackground(shape);
        tv_next.setClickable(false);
        // The screen opens with consent unset, matching the unchecked icon and the disabled next
        // button.
        isChosed = false;
        iv_state.setImageResource(R.mipmap.icon_address_false);
        // The page is always fetched fresh, bypassing the WebView cache.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.getSettings().setGeolocationEnabled(true);
        // The URL is the stored h5_url base plus a fixed page name; with no stored base, only the
        // page path is passed to loadUrl.
        web.loadUrl(SharedPrefData.getString("h5_url", "")+ "/um_user_cancellation.html");
        // Governs later link navigation inside the page, see webViewClient.
        web.setWebViewClient(new webViewClient());
        // Shows the stored phone number from index 7 onward behind seven asterisks; for an
        // 11-digit number that is its last four digits.
        tv_me.setText("已发送验证码至注册手机号 \u201c*******" + SharedPrefData.getString("userphone","").substring(7) + "\u201d");
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, not the characters: five digits leave the button
                // disabled, six enable it, and a seventh disables it again.
                if (et_code.getText().toString().length() ==6){
                    tv_cancellation.setClickable(true);
                    Drawable shape = new DrawableCreator.Builder().setSolidColor(Color.parseColor("#C89E63")).setCornersRadius(4).build();
                    tv_cancellation.setBackground(shape);
                }else{
                    tv_cancellation.setClickable(false);
                    Drawable shape = new DrawableCreator.Builder().setSolidColor(Color.parseColor("#D4D4D4")).setCornersRadius(4).build();
                    tv_cancellation.setBackground(shape);
                }
            }
        });
    }

    /**
     * One handler serves five views; the switch tells them apart by id.
     */
    @Click({R.id.iv_back, R.id.tv_next, R.id.ll_state, R.id.tv_cancellation, R.id.tv_code})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon first returns from the code panel to the consent panel and closes
                // the activity only from the first panel; onBackPressed applies the same rule.
                if (ll_second.getVisibility() == View.VISIBLE) {
                    ll_second.setVisibility(View.GONE);
                    ll_first.setVisibility(View.VISIBLE);
                } else {
                    this.finish();
                }
                break;
            // Switches to the code panel and requests an SMS code at once, so the first code never
            // needs a tap on tv_code.
            case R.id.tv_next:
                ll_first.setVisibility(View.GONE);
                ll_second.setVisibility(View.VISIBLE);
                getCode();
                break;
            case R.id.ll_state:
                // Each tap flips isChosed and updates the icon, the next button's colour and its
                // clickable flag together.
                if (isChosed) {
                    Drawable shape = new DrawableCreator.Builder().setSolidColor(Color.parseColor("#D4D4D4")).setCornersRadius(4).build();
                    tv_next.setBackground(shape);
                    tv_next.setClickable(false);
                    isChosed = false;
                    iv_state.setImageResource(R.mipmap.icon_address_false);
                } else {
                    isChosed = true;
                    iv_state.setImageResource(R.mipmap.icon_address_true);
                    Drawable shape = new DrawableCreator.Builder().setSolidColor(Color.parseColor("#C89E63")).setCornersRadius(4).build();
                    tv_next.setBackground(shape);
                    tv_next.setClickable(true);
                }
                break;
            // Cancellation is not sent directly; only the dialog's right-hand confirm button calls
            // cancellation().
            case R.id.tv_cancellation:
                showConfigDialog();
                break;
            // Manual resend; getCode makes tv_code unclickable at once, so taps during the request
            // are ignored.
            case R.id.tv_code:
                getCode();
                break;
            default:
                break;
        }
    }

    private void showConfigDialog() {
        // The left, centre and right buttons get the labels 取消, an empty label and 确认; only the
        // right callback does anything.
        DialogUtil.showPromptDialog(this, "提示", "确认注销账户吗？", "取消", "", "确认", new DialogUtil.OnMenuClick() {
            @Override
            public void onLeftMenuClick() {

            }

            @Override
            public void onCenterMenuClick() {

            }

            @Override
            public void onRightMenuClick() {
                cancellation();
            }
        }, "");
    }

    /**
     * Posts app_name, the typed SMS code and the stored token to HttpAPI.CANCELLATION, with
     * headers from getHeaderMap().
     */
    private void cancellation() {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("app_name", "CNI");
        mapParams.put("sms_code",et_code.getText().toString());
        mapParams.put("token",SharedPrefData.getString("token",""));
        OkhttpUtil.okHttpPost(HttpAPI.CANCELLATION, mapParams, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                // The reply is parsed as JSON with a string code: 200 counts as success, and any
                // other code shows the server's message field as a toast.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jobj = new JSONObject(response);
                        String code = jobj.getString("code");

                        if (TextUtils.equals(code,"200")){
                            ToastUtil.showToast(CancellationActivity.this,"注销成功");
                            // Runs only after the server reports success, wiping local session
                            // data and moving to the login screen.
                            clean();
                        }else{
                            ToastUtil.showToast(CancellationActivity.this,jobj.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====获取手机验证码接口" + e.toString());
                    }
                }
            }
        });
    }


    /**
     * Starts the 60-second resend lockout; tv_code stays unclickable until onFinish calls
     * setCodeText.
     */
    private void setTimer() {
        tv_code.setClickable(false);
        // Cancels any running timer first, so two timers never decrement the shared time field
        // together.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        time = 60;
        // Runs 60 * 1000 ms with a tick every 1000 ms; each tick lowers time by one and shows it,
        // for example 60 becomes 59, displayed as 59'.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                time--;
                tv_code.setText(time + "'");
            }

            public void onFinish() {
                setCodeText();
            }
        };
        countDownTimer.start();
    }
    @MainThread
    private void setCodeText() {
        time = 60;
        tv_code.setClickable(true);
        tv_code.setText("重新获取");
    }

    @Override
    public void onBackPressed() {
        // Mirrors the iv_back case in onViewClick: the code panel falls back to the consent panel,
        // otherwise the default back behaviour runs.
        if (ll_second.getVisibility() == View.VISIBLE) {
            ll_second.setVisibility(View.GONE);
            ll_first.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate so the background library's hook is in place before the
        // layout is inflated.
        com.noober.background.BackgroundLibrary.inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer update tv_code once the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Requests the cancellation SMS code for the stored phone number, using the fixed smsType
     * value.
     */
    private void getCode(){
        // Stays unclickable for the whole request. A failure, a non-200 code or a parse error
        // re-enables it, while a 200 hands it to setTimer, which keeps it off for 60 seconds. A
        // null response leaves it unclickable.
        tv_code.setClickable(false);

        String mobile = SharedPrefData.getString("userphone","");

        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("mobile",mobile);
        mapParams.put("smsType","CQ_GETRANDCODE_LOGIN_OFF");
        OkhttpUtil.okHttpPost(HttpAPI.GET_LOGINSMSCDE, mapParams, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                tv_code.setClickable(true);
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jobj = new JSONObject(response);
                        String code = jobj.getString("code");

                        if (TextUtils.equals(code,"200")){
                            setTimer();
                            // The masked-number hint is made visible only after the server accepts
                            // the send request.
                            tv_me.setVisibility(View.VISIBLE);
                        }else{
                            tv_code.setClickable(true);
                            ToastUtil.showToast(CancellationActivity.this,jobj.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tv_code.setClickable(true);
                        Log.d(TAG, "解析异常=====获取手机验证码接口" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Keeps link navigation inside the WebView: each requested URL is loaded into the same view,
     * and returning true stops the system from handling it elsewhere.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Signs the user out locally after a successful cancellation. It clears the WebView cookies,
     * blanks the stored user strings, zeroes the stored counters and clears the auth-store token.
     * It then opens LoginActivity and finishes both MainActivity.context and this activity.
     */
    private void clean() {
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
        // The token in the separate auth preference store is blanked as well, so neither store
        // keeps the session.
        com.seltalix.authoritysdk.AuthSharedPrefData.putString(com.seltalix.authoritysdk.AuthConstant.TOKEN_N, "");

        // Login is started before MainActivity and this screen finish, leaving the login screen in
        // front.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        MainActivity.context.finish();
        this.finish();
    }
}
