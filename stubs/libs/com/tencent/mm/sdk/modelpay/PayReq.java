/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project for the app's
 * WXPayUtils; it is not the vendor's code. PayReq is the pay request built from a server-side
 * prepay order: app id, merchant (partner) id, prepay id, package, nonce, time stamp and sign.
 */
package com.tencent.mm.sdk.modelpay;

import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    /** Command type of a pay request and its answer. */
    static final int TYPE = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    /** Caller data, echoed back in the PayResp. */
    public String extData;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId)
                && !TextUtils.isEmpty(prepayId) && !TextUtils.isEmpty(packageValue)
                && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp)
                && !TextUtils.isEmpty(sign);
    }
}
