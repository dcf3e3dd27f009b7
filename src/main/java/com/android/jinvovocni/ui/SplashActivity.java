/*
 * Launch screen that shows a splash image, asks once for consent to the privacy terms, then
 * forwards to MainActivity after a six-second countdown or a skip tap. initView drives everything:
 * it shows the cached image, starts the asynchronous config request, and either starts the timer
 * or shows the consent dialog. The config response is written to SharedPrefData and then chains a
 * second request for the splash image, which is cached for the next launch. Navigation happens in
 * two places, the timer's onFinish and the skip tap, and both finish this activity.
 */
package com.android.jinvovocni.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.CustomDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.seltalix.android.jinwowondk.OnlineTimeUtils;
import com.seltalix.authoritysdk.AuthConstant;
import com.seltalix.authoritysdk.AuthorityUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_skip)
    TextView ivSkip;
    private CountDownTimer timer;
    private String TAG = SplashActivity.class.getSimpleName();
    /**
     * The image URL cached by an earlier launch, read once in initView; startuppage loads a fresh
     * image into the view only when this was empty, so a cached image is not replaced on screen
     * during the same launch.
     */
    private String splashimg;

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        splashimg = SharedPrefData.getString("splashimg", "");
        if (!TextUtils.isEmpty(splashimg))
            Glide.with(this).load(splashimg).into(ivImage);
        // The device identifiers are fetched and saved only when either cached value is missing,
        // so later launches skip this once both are stored.
        String imsi = SharedPrefData.getString("imsi_key", "");
        String imei = SharedPrefData.getString("imei_key", "");
        if (TextUtils.isEmpty(imsi) || TextUtils.isEmpty(imei)) {
            OnlineTimeUtils.getAndSaveImeiImsi(this);
        }
        // getHttp returns at once and its callbacks arrive later, so the consent dialog and timer
        // below do not wait for the config, and anything they read from SharedPrefData may still
        // hold values from a previous launch.
        getHttp();
        beforExcuet();
        fullScreen(this);
        SharedPrefData.putBoolean("message_dl", false);
        String userinf_username = SharedPrefData.getString("userinf_username", "");
        // The credentials check runs only when a user name was stored by an earlier login.
        if (!TextUtils.isEmpty(userinf_username)) {
            AuthorityUtils.getInstance().checkThreeElements();
        }
    }

    /**
     * Held as a field so beforExcuet can tell whether a dialog from an earlier call is still on
     * screen and avoid stacking a second one.
     */
    CustomDialog dialog = null;

    void beforExcuet() {
        String privacyprotocol = SharedPrefData.getString("Privacyprotocol", "");
        // The stored value becomes "1" only when the user taps OK below, so after one acceptance
        // later launches go straight to the countdown.
        if (privacyprotocol.equals("1")) {
            timerStart();
        } else {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = new CustomDialog(SplashActivity.this, R.style.custom_dialog, R.layout.dialog_welcome);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            // Neither back nor outside taps can close the dialog, leaving OK and No as the only
            // exits.
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            TextView tvOk = (TextView) dialog.getCustomView().findViewById(R.id.tv_ok);
            TextView tvNo = (TextView) dialog.getCustomView().findViewById(R.id.tv_no);
            TextView content2 = (TextView) dialog.getCustomView().findViewById(R.id.tv_content2);
            TextView content = (TextView) dialog.getCustomView().findViewById(R.id.tv_content);
            content2.setIncludeFontPadding(false);
            content.setIncludeFontPadding(false);
            //在Android7.0及以上使用新方法Html.fromHtml(),其余情况仍使用Html.fromHtml()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                content.setText(Html.fromHtml("为了加强对您个人信息的保护，根据最新法律法规要求，请您仔细阅读并确认" + " <font color='#FF7600' > 《隐私政策》</font>", Html.FROM_HTML_MODE_LEGACY));
                content2.setText(Html.fromHtml("和" + "<font color='#FF7600' > 《用户协议》</font>" + "的内容，我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务，感谢您的信任。 ", Html.FROM_HTML_MODE_LEGACY));
            } else {
                content.setText(Html.fromHtml("为了加强对您个人信息的保护，根据最新法律法规要求，请您仔细阅读并确认" + " <font color='#FF7600' > 《隐私政策》</font>"));
                content2.setText(Html.fromHtml("和" + "<font color='#FF7600' > 《用户协议》</font>" + "的内容，我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务，感谢您的信任。 "));
            }
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining finishes the splash without ever starting the timer, so nothing
                    // navigates to MainActivity.
                    dialog.dismiss();
                    finish();
                }
            });
            //下一步
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Starting the timer here is what lets the splash continue; saving "1" makes
                    // beforExcuet skip this dialog on the next launch.
                    timerStart();
                    SharedPrefData.putString("Privacyprotocol", "1");
                }
            });

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SplashActivity.this, ShopWebViewActivity.class);
                    // The page base is whatever h5_url the config response last saved; before any
                    // config has been stored it falls back to the default passed here, leaving
                    // only the path.
                    intent.putExtra("url", SharedPrefData.getString("h5_url", "") + "/um_privacy_policy.html");
                    startActivity(intent);
                }
            });

            content2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SplashActivity.this, ShopWebViewActivity.class);
                    intent.putExtra("url", SharedPrefData.getString("h5_url", "") + "/protocol.html");
                    startActivity(intent);
                }
            });
        }

    }


    void timerStart() {
        // Counts down 6000 ms with a tick every 1000 ms; the label shows whole seconds by integer
        // division, e.g. 5998 ms left reads 5, and onFinish fires once the full six seconds pass.
        timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ivSkip.setText(millisUntilFinished / 1000 + "秒后跳转");
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void fullScreen(Activity activity) {
        // Two branches by API level: Lollipop and later lay content under a transparent status
        // bar, while KitKat uses the translucent status and navigation flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams winParams = window.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= bits;
                int bits2 = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                winParams.flags |= bits2;
                window.setAttributes(winParams);
            }

        }

        // On Marshmallow and later this runs after the Lollipop branch and replaces its visibility
        // flags, so LAYOUT_STABLE is dropped and a light status bar is requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }

    }

    @Override
    protected void requestPermissions() {

    }

    @OnClick(R.id.iv_skip)
    public void onViewClicked() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // the timer only exists once the privacy dialog has been accepted
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void getHttp() {
        HashMap<String, String> map = new HashMap<>();
        Log.e("-------", "HttpConstant.CURRENT_NET4");
        // Each test compares two different literals, so none matches and every request sends
        // env=prod.
        if ("1".equals("4")) {
            map.put("env", "dev");
        } else if ("2".equals("4")) {
            map.put("env", "integrated");
        } else if ("3".equals("4")) {
            map.put("env", "beta");
        } else {
            map.put("env", "prod");
        }
        // This callback is the only place that continues the startup chain: a failure is just
        // logged, and startuppage is then never requested.
        OkhttpUtil.okHttpGet("https://shop.store.example/appconfig", map, getHeaderMap(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + "环境" + response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Each getString or getInt throws JSONException when its key is missing;
                        // since all reads come before the first put, a response lacking any field
                        // stores nothing and skips startuppage.
                        String api_url = jsonObject.getString("api_url");
                        String spa_url = jsonObject.getString("spa_url");
                        String h5_url = jsonObject.getString("h5_url");
                        String bu_url = jsonObject.getString("bu_url");
                        String open = jsonObject.getString("open");
                        String android_version = jsonObject.getString("android_version");
                        int force_update = jsonObject.getInt("force_update");
                        int android_code = jsonObject.getInt("android_code");
                        String apk_url = jsonObject.getString("apk_url");
                        // The login base URL is set in memory for this run as well as saved to
                        // SharedPrefData.
                        AuthConstant.LOGIN_BASE_URL = api_url;
                        SharedPrefData.putString("api_url", api_url);
                        SharedPrefData.putString("spa_url", spa_url);
                        SharedPrefData.putString("h5_url", h5_url);
                        SharedPrefData.putString("bu_url", bu_url);
                        SharedPrefData.putString("open", open);
                        SharedPrefData.putInt("force_update", force_update);
                        SharedPrefData.putString("android_version", android_version);
                        SharedPrefData.putInt("android_code", android_code);
                        SharedPrefData.putString("apk_url", apk_url);
                        SharedPrefData.putInt("noticeUpdateVersion", 1);

                        // Chained here so the splash-image request runs only after the config has
                        // parsed successfully.
                        startuppage();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====" + "获取启动页列表" + e.toString());
                    }
                }
            }
        });
    }


    private void startuppage() {
        OkhttpUtil.okHttpGet(HttpAPI.STARTUPPAGE, null, getHeaderMap(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // Only a "200" code with a non-empty data array is used, and only the
                        // first element's img is read.
                        if (TextUtils.equals(code, "200")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                String img = jsonArray.getJSONObject(0).getString("img");
                                // The image is shown now only if none was cached at start, Glide
                                // is being called on the main thread, and both the URL and the
                                // view exist; otherwise it is just saved for the next launch.
                                if (TextUtils.isEmpty(splashimg) && Util.isOnMainThread()
                                        && (!TextUtils.isEmpty(img) && ivImage != null)) {
                                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_status_no_search);
                                    try {
                                        // isDestroy guards the Glide call for when the activity
                                        // has already gone by the time the response arrives;
                                        // exceptions from Glide are printed and ignored so a
                                        // failed load cannot stop the caching below.
                                        if (!isDestroy(SplashActivity.this))
                                            Glide.with(SplashActivity.this).load(img).apply(options).into(ivImage);
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Saved whether or not it was displayed, even when empty, so the
                                // next launch's initView uses this value and an empty one leaves
                                // that launch without a cached image.
                                SharedPrefData.putString("splashimg", img);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====" + "获取启动页列表" + e.toString());
                    }
                }
            }
        });
    }

}
