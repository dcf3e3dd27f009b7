/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), written for this project from the app's
 * callers; it is not the vendor's code. The listener that gets the outcome of a QQ share.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
