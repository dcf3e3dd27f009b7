package com.android.jinvovocni.api;

/**
 * 其他服务的地址与运行时标记。PAYWXACTIVITY 由网页支付回调改写，所以这是类而不是接口。
 */
public class HttpConstant {

    /**
     * 当前网络环境：1 开发，2 联调，3 测试，4 正式。
     */
    public static final String CURRENT_NET4 = "4";

    /**
     * 直播（窝现场）服务，调用方在后面拼 /api/watcher/liveList 等路径。
     */
    public static final String NEW_CHANGQING = "https://live.shop.example";

    /**
     * 大图服务，相对的图片路径拼在它后面。
     */
    public static final String HTTP_IAMGE_BIG = "https://img.shop.example/";

    /**
     * 微信支付发起方：网页支付成功发起后为 "VOLIVE"，失败后为空。
     */
    public static String PAYWXACTIVITY = "";
}
