/*
 * Holds the share texts and the H5 page addresses that the app's web views open. Most addresses
 * are built by appending a path to NEW_HOST. Interface fields are implicitly static and final, so
 * every constant is computed once, when the interface is first initialized.
 */
package com.android.jinvovocni.api;

import com.android.jinvovocni.utils.SharedPrefData;

public interface WebViewH5API {


    String log = "http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg";


    String content = "嗨！这是我的店铺，店里搜罗了全球海量优质商品，亲可随意挑选哦，有喜欢的就捎回家吧！";

    String cmcontent = "为你推荐，用一次爱一生的超级好物";

    String title = "邀请您参观我的店";

    /**
     * 内容分享
     */

    String findcontent = "唯有此等深度好文，才能配得上您，不看吃大亏";

    String zixun = "前沿资讯 一手掌握";

    /**
     * Read from shared preferences under "h5_url" only when the interface is initialized. If the
     * stored host changes later, NEW_HOST and every address built from it keep the earlier value
     * for the rest of the process.
     */
    String NEW_HOST = SharedPrefData.getString("h5_url", "");

    /**
     * 开店分享
     */
    String store_title = "跟我一起开店赚钱吧";

    String store_content = "亲，一起来开店当萌主鸭！0元开店，无需囤货，自购省钱，分享赚钱，利用闲暇时间就能开店赚钱哦。";

    /**
     * 登录
     */
    String APP_MYBU = "https://login.shop.example/login";

    String APP_SEARCH = NEW_HOST + "/home/integral/search?search_type=1";//商品搜索

    String APP_CART = NEW_HOST + "/home/integral/cart";//购物车

    String APP_CANEWS = NEW_HOST + "/home/integral/cqnews";//资讯

    String APP_BU = NEW_HOST + "/home/integral/buindex";//我要开店

    String APP_ORDERLIST = NEW_HOST + "/home/integral/orderlist";//我的订单

    /**
     * Unlike the paths around it, this address carries a query parameter that marks the request as
     * coming from the app.
     */
    String APP_CQHOME = NEW_HOST + "/cqhome?from=app";

    String APP_QBACCOUNT = NEW_HOST + "/home/qb/account";//钱包


    String APP_JFACCOUNT = NEW_HOST + "/home/jf/account";//积分

    String APP_XFJ = NEW_HOST + "/home/xfj/index";//幸福居

    String APP_MYSPELLGROUP = NEW_HOST + "/home/integral/myspellgroup/index";//我的拼单

    String APP_EXCHANGE = NEW_HOST + "/home/integral/exchange";//领取券兑换商品

    String APP_HELP = NEW_HOST + "/home/help";//使用帮助

    String APP_ABOUT = NEW_HOST + "/home/about";//关于我们

    String APP_DAILYATTENDANCE = NEW_HOST + "/home/integral/dailyAttendance";//每日签到

    String EXPRESS_INFO = NEW_HOST + "/home/integral/turntable/expressInfo";//物流跟踪页面

    String VK_index = NEW_HOST + "/home/vk/vkcommission/index";//分销商品页

}
