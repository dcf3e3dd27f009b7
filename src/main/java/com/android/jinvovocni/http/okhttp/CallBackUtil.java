package com.android.jinvovocni.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to an OkhttpUtil call: the body is parsed on OkHttp's thread by onParseResponse,
 * then onResponse or onFailure runs on the main thread. A status other than 2xx is a failure.
 */
public abstract class CallBackUtil<T> implements Callback {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onFailure(Call call, IOException e) {
        onError(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            onError(call, new IOException("HTTP " + response.code()));
            response.close();
            return;
        }
        final T result;
        try {
            result = onParseResponse(call, response);
        } catch (RuntimeException e) {
            onError(call, e);
            return;
        } finally {
            response.close();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onResponse(result);
            }
        });
    }

    void onError(final Call call, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    /** Reads the body on OkHttp's thread. */
    public abstract T onParseResponse(Call call, Response response);

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    /** The body as a string. */
    public static abstract class CallBackString extends CallBackUtil<String> {
        @Override
        public String onParseResponse(Call call, Response response) {
            try {
                return response.body().string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The body as an object: the JSON read into maps and lists (Gson), whose text form the caller
     * reads, such as {code=200, message=...}.
     */
    public static abstract class CallBackObject extends CallBackUtil<Object> {
        @Override
        public Object onParseResponse(Call call, Response response) {
            try {
                return new Gson().fromJson(response.body().string(), Object.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
