package com.android.jinvovocni.http.okhttp;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's HTTP calls on OkHttp: GET with query parameters, POST with a form body, and a
 * multipart file upload; each with optional headers, answered through a CallBackUtil on the
 * main thread.
 *
 * The Java system property shop.server (for example http://127.0.0.1:8123) sends every request
 * to that scheme, host and port instead, keeping path and query; unset, requests go where the
 * code says.
 */
public class OkhttpUtil {
    public static final String SERVER_PROPERTY = "shop.server";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * The url pointed at the server of the shop.server setting, or the url itself when it is unset.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (parsed == null || target == null) {
            return url;
        }
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    public static void okHttpGet(String url, CallBackUtil callBack) {
        okHttpGet(url, null, null, callBack);
    }

    public static void okHttpGet(String url, Map<String, String> paramsMap, CallBackUtil callBack) {
        okHttpGet(url, paramsMap, null, callBack);
    }

    public static void okHttpGet(String url, Map<String, String> paramsMap, Map<String, String> headerMap, CallBackUtil callBack) {
        HttpUrl httpUrl = HttpUrl.parse(serverUrl(url));
        if (httpUrl == null) {
            callBack.onError(null, new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(urlBuilder.build()), headerMap, callBack);
    }

    public static void okHttpPost(String url, CallBackUtil callBack) {
        okHttpPost(url, null, null, callBack);
    }

    public static void okHttpPost(String url, Map<String, String> paramsMap, CallBackUtil callBack) {
        okHttpPost(url, paramsMap, null, callBack);
    }

    public static void okHttpPost(String url, Map<String, String> paramsMap, Map<String, String> headerMap, CallBackUtil callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        post(url, body.build(), headerMap, callBack);
    }

    /**
     * Uploads one file as the multipart part fileKey, beside the given form parameters. fileType
     * is the file's media type; one that is not a media type uploads as plain bytes. A null file
     * (no new picture picked) sends the parameters alone.
     */
    public static void okHttpUploadFile(String url, File file, String fileKey, String fileType, Map<String, String> paramsMap,
                                        Map<String, String> headerMap, CallBackUtil callBack) {
        MediaType mediaType = MediaType.parse(fileType);
        if (mediaType == null) {
            mediaType = MediaType.parse("application/octet-stream");
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (file != null) {
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(mediaType, file));
        }
        post(url, body.build(), headerMap, callBack);
    }

    private static void post(String url, RequestBody body, Map<String, String> headerMap, CallBackUtil callBack) {
        HttpUrl httpUrl = HttpUrl.parse(serverUrl(url));
        if (httpUrl == null) {
            callBack.onError(null, new IllegalArgumentException("bad url: " + url));
            return;
        }
        send(new Request.Builder().url(httpUrl).post(body), headerMap, callBack);
    }

    private static void send(Request.Builder builder, Map<String, String> headerMap, CallBackUtil callBack) {
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                builder.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(callBack);
    }
}
