/*
 * Fills the WebView cookie store from SharedPrefData values. Both overloads create the sync
 * manager and enable cookies inside a catch-all; the URL overload sets token, user-info and app
 * cookies on the URL's scheme and host, then syncs.
 */
package com.android.jinvovocni.WebView;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.jinvovocni.utils.SharedPrefData;

public class AtTheFirstTime {

	public void setCookie(Context context) {
		try {
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			// Without a stored token it returns before syncing.
			String token=SharedPrefData.getString("token", "");
			if(TextUtils.isEmpty(token))
				return ;
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 设置cokie
	 * @param context
	 * @param url
	 */
	public void setCookie(Context context, String url) {
		System.out.println("jinrici"+url);
		try {
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			String cookie = "";
			String token = SharedPrefData.getString("token", "");
			String userInfo = SharedPrefData.getString("UserInfo", "");
			// Searching from index 9 skips the scheme's slashes, so cutting at the next slash,
			// then at any question mark, leaves scheme and host as the cookie scope.
			int qIndex = url.indexOf("/", 9);
			if (qIndex > 0)
				url = url.substring(0, qIndex);
			qIndex = url.indexOf("?", 9);
			if (qIndex > 0)
				url = url.substring(0, qIndex);
			System.out.println("这时的url:" + url);
			cookie = "token=" + token;
			cookieManager.setCookie(url, cookie);
			cookie = "userInfo=" + userInfo;
			cookieManager.setCookie(url, cookie);
			// spa_token needs a non-empty stored token; token and userInfo are set even when
			// empty.
			if (!TextUtils.isEmpty(SharedPrefData.getString("token", ""))) {
				cookie = "spa_token=" + token;
				cookieManager.setCookie(url, cookie);
			}
			cookie = "app_name=ohmyjvv_logintokenCq";
			cookieManager.setCookie(url, cookie);
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
			System.out.println("cokkie报错" + e.toString());
			e.printStackTrace();
		}
	}
}
