/*
 * Reports page starts and ends through the Baidu StatService, dropping calls with a null context
 * or empty name. Start is posted with a 300 ms delay on a Handler while end runs at once;
 * exceptions from either go to LogUtils.epn.
 */
package com.android.jinvovocni.WebView;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.jinvovocni.utils.LogUtils;
import com.baidu.mobstat.StatService;

public class BaiduMtj {

	public static final String TJNAME = "tjname";
	/**
	 * Fixed label strings; this class itself references none of them.
	 */
	public static final String SY = "首页", SY_FXAP = "分享app", SY_XTXX = "系统消息",
			SY_YQWF = "邀请窝粉", SY_WDZH = "我的账户", SY_WDCZ = "我的充值",
			SY_WDSC = "我的商城", SY_WDDB = "我的夺宝", SY_WDDH = "我的兑换",
			SY_MRJL = "奖励", SY_CQCK = "U萌创客", SY_YJS = "友金所", SY_XSZN = "新手指南",
			SY_WDSZ = "设置", SY_LDRM = "六度人脉", SY_WDGY = "关于",
			SY_WDRM = "我的人脉";
	public static final String FXZR = " 发现找人", SHOUSUO = "搜索", XIEHOU = "邂逅",
			SKGW = "谁看过我";
	public static final String SJ_DL = "单聊",SJ_FJ="附近",
			SJ_LT = "聊天", SJ_QL = "群聊", SJ_ZB = "窝现场", SJ_LXR = "联系人";

	/**
	 * 统计页面
	 * 
	 * @param context
	 * @param statName
	 *            自定义的页面名称
	 */
	public static void startPage(final Context context, final String statName) {
		if (context == null || TextUtils.isEmpty(statName))
			return;
		// new Handler() binds to the calling thread's Looper, so startPage must run on a thread
		// that has one.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					StatService.onPageStart(context, statName);
				} catch (Exception e) {
					LogUtils.epn(e);
				}
			}
		}, 300);
	}

	/**
	 * 统计页面
	 * 
	 * @param context
	 * @param statName
	 *            自定义的页面名称
	 */
	public static void endPage(final Context context, final String statName) {
		try {
			if (context == null || TextUtils.isEmpty(statName))
				return;
			StatService.onPageEnd(context, statName);
		} catch (Exception e) {
			LogUtils.epn(e);
		}
	}

}
