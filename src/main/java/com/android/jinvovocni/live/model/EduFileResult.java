/*
 * Serializable courseware record for a live room, carrying its own id, sequence and URL plus a
 * list of EduBean images.
 */
package com.android.jinvovocni.live.model;

import java.io.Serializable;
import java.util.List;

public class EduFileResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public String courseware;
	public String createtime;
	public String imgid;// 课件ID
	public String livename;
	public String roomid;// 房间ID
	public String sequence;
	public List<EduBean> coursewareimgs;
	public String url;
}
