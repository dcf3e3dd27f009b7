/*
 * Callback set for a request: start, a parsed result of type E, or an int code with a message.
 */
package com.android.jinvovocni.http;

public interface OnHttpListener<E> {
    void onStart();

    void onSucceed(E bean);

    void onFailed(int code, String error);
}
