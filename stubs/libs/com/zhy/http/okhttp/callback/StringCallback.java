/*
 * Stand-in for the okhttputils callback (com.zhy.http.okhttp.callback), written for this project
 * from the app's callers; it is not the vendor's code. The callback of a request whose answer is
 * text: the HTTP client reads the body with parseNetworkResponse, then calls onResponse with it,
 * or onError with the call and the failure; id is the request's id as the client gives it.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class StringCallback {

    /** Reads the answer's body as text. */
    public String parseNetworkResponse(Response response, int id) throws IOException {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
