/*
 * Pairs a text value with a check flag that defaults to false; the setters replace each field
 * independently, with no validation.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;

public class StoreClassInfo implements Serializable {

	private String content;
	private boolean ischeck;

	public String getContent() {
		return content;
	}

	public boolean isIscheck() {
		return ischeck;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}

}
