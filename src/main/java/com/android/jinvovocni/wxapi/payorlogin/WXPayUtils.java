package com.android.jinvovocni.wxapi.payorlogin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 微信支付: builds the signed WeChat pay request for a prepay id that the web shop's page got from
 * the server, sends it to WeChat and reports the outcome to the caller's CallBack. WeChat answers
 * through the app's WXEntryActivity; the pay answer is picked up there (WXEntryActivity itself
 * only handles sign-in and share answers), the screen is closed and the CallBack told:
 * success() when paid, onFail(message) when cancelled, failed, or WeChat could not be asked.
 * The page calls in on its JavaScript thread; the CallBack is always called on the main thread.
 */
public class WXPayUtils {

    private static final String TAG = "WXPayUtils";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    private static final String API_KEY = "YOUR_WECHAT_API_KEY";
    private static final String PACKAGE_VALUE = "Sign=WXPay";

    /** The pay waiting for WeChat's answer; a new pay replaces it. */
    private static PayWatcher pending;

    public interface CallBack {
        void success();

        void onFail(String error);
    }

    public static void payWithWeixin(Activity activity, String prepayId, CallBack payCallBack) {
        if (activity == null || payCallBack == null) {
            return;
        }
        CallBack callBack = onMainThread(payCallBack);
        if (TextUtils.isEmpty(prepayId)) {
            callBack.onFail("订单信息错误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        if (!api.isWXAppInstalled()) {
            callBack.onFail("没有安装微信");
            return;
        }
        api.registerApp(APP_ID);

        PayReq req = buildPayReq(prepayId);
        Application application = activity.getApplication();
        PayWatcher watcher = new PayWatcher(application, api, prepayId, callBack);
        watcher.payer = activity;
        watch(watcher);
        if (!api.sendReq(req)) {
            watcher.stop();
            callBack.onFail("调起微信支付失败");
        }
    }

    /** Wraps the CallBack so that it runs on the main thread. */
    private static CallBack onMainThread(final CallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new CallBack() {
            @Override
            public void success() {
                run(new Runnable() {
                    @Override
                    public void run() {
                        callBack.success();
                    }
                });
            }

            @Override
            public void onFail(final String error) {
                run(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFail(error);
                    }
                });
            }

            private void run(Runnable task) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    task.run();
                } else {
                    main.post(task);
                }
            }
        };
    }

    private static PayReq buildPayReq(String prepayId) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = PACKAGE_VALUE;
        req.nonceStr = nonceStr();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.transaction = "pay" + System.currentTimeMillis();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);
        return req;
    }

    /** MD5 of the parameters in name order plus the key, in upper-case hex. */
    private static String sign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(sb.toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            Log.e(TAG, "sign", e);
            return "";
        }
    }

    private static String nonceStr() {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static synchronized void watch(PayWatcher watcher) {
        if (pending != null) {
            pending.stop();
        }
        pending = watcher;
        watcher.application.registerActivityLifecycleCallbacks(watcher);
    }

    /**
     * Waits for WXEntryActivity to open with the answer to this pay, reads it, closes that screen
     * and tells the CallBack.
     */
    private static class PayWatcher implements Application.ActivityLifecycleCallbacks,
            IWXAPIEventHandler {

        private final Application application;
        private final IWXAPI api;
        private final String prepayId;
        private final CallBack callBack;
        private Activity entry;
        /** The screen that asked for the pay; its end (not a rotation) ends the wait. */
        private Activity payer;

        PayWatcher(Application application, IWXAPI api, String prepayId, CallBack callBack) {
            this.application = application;
            this.api = api;
            this.prepayId = prepayId;
            this.callBack = callBack;
        }

        void stop() {
            application.unregisterActivityLifecycleCallbacks(this);
            synchronized (WXPayUtils.class) {
                if (pending == this) {
                    pending = null;
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // WeChat answers by opening <package>.wxapi.WXEntryActivity; handleIntent finds no
            // answer in the intent of any other screen.
            entry = activity;
            api.handleIntent(activity.getIntent(), this);
            entry = null;
        }

        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            if (entry == null || !(resp instanceof PayResp)) {
                return;
            }
            PayResp payResp = (PayResp) resp;
            if (payResp.prepayId != null && !payResp.prepayId.equals(prepayId)) {
                return;
            }
            stop();
            // The answer was for this pay: WXEntryActivity has nothing to show for it.
            entry.finish();
            Log.d(TAG, "pay " + prepayId + " errCode " + resp.errCode);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    callBack.success();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    callBack.onFail("支付已取消");
                    break;
                default:
                    callBack.onFail(TextUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr);
                    break;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == payer && !activity.isChangingConfigurations()) {
                stop();
            }
        }
    }
}
