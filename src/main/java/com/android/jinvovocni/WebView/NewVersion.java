/*
 * Serializable holder for version-update data; some fields are public and others are reached
 * through getters and setters. Because it is Serializable it can be carried in an intent or
 * bundle.
 */
package com.android.jinvovocni.WebView;

import java.io.Serializable;

/**
 * 
 * 类描述：版本更新的实体类
 */

public class NewVersion implements Serializable{
	
	public String currentVersion; // 当前版本号
	public String cookieUrl; 
	// 最低可升级版本
	public String canUpdateVersion;
	/**
	 * Kept as a String, like versionCode, while androidMinVersionCode and androidMaxVersionCode
	 * are ints.
	 */
	private String anMustUpdate;
	// 版本描述
	public String versionDes;
	// android系统使用最低版本
	public int androidMinVersionCode;
	// 锁屏分钟数
	public String lockScreenMinuts;
	
	private String downloadUrl;
	// 更新说明,升级描述
	private String updateInfo;
	private String versionCode;
	
	public String getUpdateInfo() {
		return updateInfo;
	}
	public void setUpdateInfo(String updateInfo) {
		this.updateInfo = updateInfo;
	}
	public String getAnMustUpdate() {
		return anMustUpdate;
	}
	public void setAnMustUpdate(String anMustUpdate) {
		this.anMustUpdate = anMustUpdate;
	}

	public String getVersionCode() {
		return versionCode;
	}
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	/**
	 * Declared after the accessors but, like the other public fields, read and written directly.
	 */
	public int androidMaxVersionCode;
	public String androidMaxVersion;
	
}
