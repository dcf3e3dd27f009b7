/*
 * Serializable record for one live-list entry, with two derived getters on top of the raw fields.
 * getPermission builds a display label from the visibility flag, the password and the nested
 * JwwLiveViewer flags, and caches that label. getImgurl turns a relative image path into a full
 * URL.
 */
package com.android.jinvovocni.live.model;

import com.android.jinvovocni.api.HttpConstant;

import java.io.Serializable;

public class LiveListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String livename; //订阅 名称
    public String anchor_mobile;//主播电话号码
    public String remind;
    public String allvisible;//是否所有人可看，1可看
    public String password;
    public String imgurl;//订阅 图片
    public String live_name;//现场 名称
    public String id; //现场ID
    public String status;
    public String roomid;//房间ID
    public String im_group_id;
    public String live_start_time;//开播开始时间
    public String view_times; //查看人数
    public String live_cover; //现场的图片
    public String viewcount; //查看人数
    public String live_state;//直播状态  "2"直播中
    public String live_permission_type;//入场类型 “0”所有人可看   “2”创客用户
    public String live_time;//直播时间
    public String planstarttime;
    public String adjunct_url;
    public int reserveState;
    public JwwLiveViewer jwwLiveViewer;
    /**
     * Filled on the first getPermission call; later changes to allvisible, password or
     * jwwLiveViewer are not reflected.
     */
    private String permission;

    /**
     * allvisible "1" wins over everything else. Otherwise a non-blank password gives the password
     * label. Otherwise the viewer flags can append two labels: ck "1" plus specificUser "1" gives
     * "创客用户指定用户". With no flag set, the result is an empty string, and that is cached too.
     */
    public String getPermission() {
        if (permission == null) {
            StringBuffer sb = new StringBuffer();
            if ("1".equals(allvisible)) {
                sb.append("所有用户");
            } else {
                if (password != null && password.trim().length() > 0) {
                    sb.append("密码访问");
                } else if (jwwLiveViewer != null) {
                    if ("1".equals(jwwLiveViewer.vip) || "1".equals(jwwLiveViewer.ck) || "1".equals(jwwLiveViewer.manager)) {
                        sb.append("创客用户");
                    }
                    if ("1".equals(jwwLiveViewer.specificUser)) {
                        sb.append( "指定用户" );
                    }
                }
            }
            permission = sb.toString();
        }
        return permission;
    }

    /**
     * Values starting with "http" pass through unchanged. A relative path such as "a.jpg" becomes
     * HttpConstant.HTTP_IAMGE_BIG + "a.jpg".
     */
    public String getImgurl() {
        if (imgurl == null) {
            return null;
        }
        if (imgurl.startsWith("http")){
            return imgurl;
        }
        return HttpConstant.HTTP_IAMGE_BIG+imgurl;
    }


    class JwwLiveViewer implements Serializable {
        String vip;
        String ck;
        String specificUser;
        String manager;

    }
}
