/*
 * Maps WebView page-load progress onto a progress bar and passes every file-chooser request to one
 * callback supplied by the caller. Older WebView versions call the openFileChooser overloads,
 * which all funnel into the two-argument form. Android 5.0 and later call onShowFileChooser
 * instead.
 */
package com.android.jinvovocni.WebView;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class MyWebChomeClient extends WebChromeClient {
    /**
     * Required: the chooser methods call it without a null check.
     */
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    /**
     * 加载网页进度条
     */
    private ProgressBar progressbar;

     /**
     @param openFileChooserCallBack 文件选择回调
     */
     public MyWebChomeClient(OpenFileChooserCallBack openFileChooserCallBack,ProgressBar progressbar)
    {
    this.mOpenFileChooserCallBack = openFileChooserCallBack;
    this.progressbar = progressbar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden; any lower value shows it again, so a new page load brings it
        // back.
        if (newProgress == 100) {//隐藏进度条
            progressbar.setVisibility(View.GONE);
        } else {
            if (progressbar.getVisibility() == View.GONE) {
                progressbar.setVisibility(View.VISIBLE);
            }
         progressbar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * Implemented by the host, which receives the single-URI callback for old WebViews and the
     * URI-array callback for 5.0+.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    }

    /**
     * 旧版WebView的文件选择回调
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    /**
     * Oldest overload, with no accept type; it passes an empty string.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    /**
     * The capture hint is dropped; only the accept type is passed on.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    /**
     * 支持Android 5.0+
     */
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // The boolean comes straight from the host, which tells WebView whether it will deliver
        // the result through filePathCallback.
        return mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
    }
}
