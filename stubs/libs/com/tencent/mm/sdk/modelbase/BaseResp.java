/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's
 * callers; it is not the vendor's code. BaseResp is what the stand-in WeChat app answers a
 * request with: the result code, an error text, the request's transaction and its type. It is
 * carried to the app's WXEntryActivity in the intent's extras (toBundle / fromBundle) and read
 * back by IWXAPI.handleIntent.
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    /** Result codes of a response. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    /** Extra keys of a response in the intent that reaches WXEntryActivity. */
    public static final String KEY_TYPE = "wxstandin_resp_type";
    private static final String KEY_ERR_CODE = "wxstandin_resp_errcode";
    private static final String KEY_ERR_STR = "wxstandin_resp_errstr";
    private static final String KEY_TRANSACTION = "wxstandin_resp_transaction";
    private static final String KEY_OPEN_ID = "wxstandin_resp_openid";

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    /** The command type of the request this answers: 1 auth, 2 send message, 5 pay. */
    public abstract int getType();

    /** Writes this response into intent extras. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString(KEY_ERR_STR, errStr);
        bundle.putString(KEY_TRANSACTION, transaction);
        bundle.putString(KEY_OPEN_ID, openId);
    }

    /** Reads this response back from intent extras written by toBundle. */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
        errStr = bundle.getString(KEY_ERR_STR);
        transaction = bundle.getString(KEY_TRANSACTION);
        openId = bundle.getString(KEY_OPEN_ID);
    }
}
