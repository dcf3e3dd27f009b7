/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project; it is not the
 * vendor's code. This is the plain stand-in for the WeChat app behind IWXAPI. It counts as
 * installed. sendReq answers each request as WeChat would and hands the answer to the app's
 * <package>.wxapi.WXEntryActivity, started as a new task with the answer in the intent's extras:
 * - SendAuth.Req: SendAuth.Resp, errCode 0, the request's state, and a new one-time code made
 *   from the WeChat account signed in on this device, a running counter and the time
 *   ("<account>_<n>_<hex millis>"); the account is made up at first use and kept in the
 *   stand-in's own preferences, so a device keeps its WeChat user and a new device has a new one;
 * - SendMessageToWX.Req: SendMessageToWX.Resp, errCode 0 (sent);
 * - PayReq: PayResp, errCode -2 (the user cancelled; nothing is paid), with its prepay id.
 * handleIntent reads such extras back into the response and calls the handler's onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class WXAppStandIn implements IWXAPI {

    private static final String TAG = "WXAppStandIn";
    private static final AtomicInteger AUTH_COUNTER = new AtomicInteger();

    private final Context context;
    private String appId;

    WXAppStandIn(Context context, String appId) {
        Context app = context == null ? null : context.getApplicationContext();
        this.context = app != null ? app : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        Log.d(TAG, "registerApp " + appId);
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || !req.checkArgs()) {
            Log.w(TAG, "sendReq: incomplete request " + req);
            return false;
        }
        if (context == null) {
            return false;
        }
        BaseResp resp = answer(req, context);
        if (resp == null) {
            Log.w(TAG, "sendReq: unsupported request type " + req.getType());
            return false;
        }
        resp.transaction = req.transaction;
        resp.openId = req.openId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "sendReq: cannot reach " + intent.getComponent(), e);
            return false;
        }
        Log.d(TAG, "sendReq type " + req.getType() + " answered errCode " + resp.errCode
                + " (app " + appId + ")");
        return true;
    }

    /** The WeChat account signed in on this device, made up and kept at first use. */
    private static String account(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("wx_standin", Context.MODE_PRIVATE);
        String account = prefs.getString("account", null);
        if (account == null) {
            account = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("account", account).apply();
        }
        return account;
    }

    private static BaseResp answer(BaseReq req, Context context) {
        if (req instanceof SendAuth.Req) {
            SendAuth.Req auth = (SendAuth.Req) req;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.state = auth.state;
            resp.code = account(context) + "_"
                    + AUTH_COUNTER.incrementAndGet() + "_"
                    + Long.toHexString(System.currentTimeMillis());
            return resp;
        }
        if (req instanceof SendMessageToWX.Req) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            return resp;
        }
        if (req instanceof PayReq) {
            PayReq pay = (PayReq) req;
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.prepayId = pay.prepayId;
            resp.extData = pay.extData;
            return resp;
        }
        return null;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(BaseResp.KEY_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt(BaseResp.KEY_TYPE)) {
            case 1:
                resp = new SendAuth.Resp();
                break;
            case 2:
                resp = new SendMessageToWX.Resp();
                break;
            case 5:
                resp = new PayResp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
