/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), written for this project from the app's
 * callers; it is not the vendor's code. The receiver of what IWXAPI.handleIntent reads from an
 * intent sent by the WeChat app: a request from WeChat, or the answer to the app's own request.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
