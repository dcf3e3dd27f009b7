/*
 * Callback base whose three overloads do nothing; subclasses override what they need.
 */
package com.android.jinvovocni.WebView;

/**
 * 自定义回调类
 */
public abstract class AbstractCallback {
    public void callback() {
    }

    public void callback(int resid) {
    }

    public void callback(Object obj) {
    }
}
