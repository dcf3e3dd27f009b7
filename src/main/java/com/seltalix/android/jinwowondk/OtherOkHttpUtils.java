/*
 * Sends a form-encoded PUT through OkhttpUtil's shared client and hands every outcome to the
 * caller's callback on the main thread. A malformed URL, a network failure, a non-2xx status, a
 * failed body read and a success all end in one main-thread post, so callbacks may touch views
 * directly.
 */
package com.seltalix.android.jinwowondk;

import android.os.Handler;
import android.os.Looper;

import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The online-time SDK's PUT requests (rand confirmation, three-element update) on OkHttp. The
 * params go as a form body; the URL goes through OkhttpUtil.serverUrl (the shop.server setting).
 * The answer comes to the StringCallback on the main thread: onResponse with the body for a 2xx
 * status, onError otherwise. The callback id is always 0.
 */
public class OtherOkHttpUtils {

    /**
     * One main-looper Handler shared by put and postError; results reach the callback through it
     * and not on OkHttp's worker threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OtherOkHttpUtils() {
    }

    public static void put(String url, Map<String, String> params, final StringCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value goes out as an empty field, so its key still reaches the server.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        final Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL; catching it
            // routes the error to onError (with a null Call) instead of throwing to the caller.
            request = new Request.Builder().url(OkhttpUtil.serverUrl(url)).put(body.build()).build();
        } catch (IllegalArgumentException e) {
            postError(null, e, callback);
            return;
        }
        OkhttpUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx answer is turned into an error carrying its status, e.g. a 500
                        // reaches onError as "HTTP 500"; its body is not read.
                        postError(call, new IOException("HTTP " + response.code()), callback);
                        return;
                    }
                    // Read here, on the OkHttp thread, before the finally block closes the
                    // response; the runnable only captures the finished string.
                    final String text = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResponse(text, 0);
                            }
                        }
                    });
                } catch (IOException e) {
                    postError(call, e, callback);
                } finally {
                    // Closes the response on every path, including the early non-2xx return, so
                    // its connection is released.
                    response.close();
                }
            }
        });
    }

    /**
     * The call is null when put failed before a request could be built.
     */
    private static void postError(final Call call, final Exception e, final StringCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(call, e, 0);
                }
            }
        });
    }
}
