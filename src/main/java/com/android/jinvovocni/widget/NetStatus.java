package com.android.jinvovocni.widget;

/**
 * Load states of a page, shown by StatusLinearLayout and StatusRelativeLayout. The order is the
 * one of the {@code netStatus} XML attribute (attrs in res/values/widgets.xml): the layouts read it
 * as an index into values().
 */
public enum NetStatus {
    /** 正常显示 */
    NORMAL,
    /** 加载中 */
    LOADING,
    /** 无数据 */
    NODATA,
    /** 网络不可用 */
    NO_NET,
    /** 加载超时 */
    TIME_OUT,
    /** 无搜索数据 */
    NOSEARCH_DATA,
    /** 系统维护 */
    SYSTEM_MAINTAIN,
    /** 未登录 */
    NO_LOGIN
}
