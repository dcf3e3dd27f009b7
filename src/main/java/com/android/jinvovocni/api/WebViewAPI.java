package com.android.jinvovocni.api;

/**
 * 商城网页地址，与 WebViewH5API 一样是 NEW_HOST 加固定路径，在类加载时定下。调用方在前缀后拼店铺、商品或文章 id。
 */
public interface WebViewAPI {

    String OPEN_STORE = WebViewH5API.NEW_HOST + "/home/store/openStore";//我要开店（邀请开店时后接 "/" + 邀请码）

    String STORE_PROTOCOL = WebViewH5API.NEW_HOST + "/home/store/protocol?product_id=";//萌主开店协议，后接商品id

    String APP_STORE = WebViewH5API.NEW_HOST + "/home/store";//我的店铺，后接 "/" + 店铺id

    String STORE_GOODS = APP_STORE + "/";//店铺商品，后接 店铺id + "/goods/" + 商品id

    String STORE_SERVICE = APP_STORE + "/";//店铺服务，后接 店铺id + "/service/" + 服务id

    String STORE_CONFIRM_ORDER = WebViewH5API.NEW_HOST + "/home/store/confirmOrder?store_id=";//店铺下单，后接店铺id

    String GOODS = WebViewH5API.NEW_HOST + "/home/integral/goods/";//商品详情，后接商品id

    String NEWS_DETAIL = WebViewH5API.NEW_HOST + "/home/news/detail/";//资讯详情，后接文章id

    String NOVICE_RAIDERS = WebViewH5API.NEW_HOST + "/home/help/noviceRaiders";//新手攻略

}
