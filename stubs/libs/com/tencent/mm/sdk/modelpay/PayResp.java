/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project for the app's
 * WXPayUtils; it is not the vendor's code. PayResp answers a PayReq: errCode 0 paid, -2 cancelled
 * by the user, with the prepay id and extData of the request.
 */
package com.tencent.mm.sdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    private static final String KEY_PREPAY_ID = "wxstandin_pay_prepayid";
    private static final String KEY_EXT_DATA = "wxstandin_pay_extdata";

    public String prepayId;
    public String extData;

    @Override
    public int getType() {
        return PayReq.TYPE;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString(KEY_PREPAY_ID, prepayId);
        bundle.putString(KEY_EXT_DATA, extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString(KEY_PREPAY_ID);
        extData = bundle.getString(KEY_EXT_DATA);
    }
}
