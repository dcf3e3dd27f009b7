/*
 * Serializable holder for one courseware image: its id, sequence and URL.
 */
package com.android.jinvovocni.live.model;

import java.io.Serializable;

public class EduBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imgid;
	public String sequence;
	public String url;
}
