/*
 * Collects the shop back end's endpoint addresses as constants, each built by appending a fixed
 * path to HOST. Interface fields are implicitly public, static and final. Because HOST and every
 * path are string literals, each address is a compile-time constant that javac copies into every
 * class that reads it. Callers pick a constant and send the request themselves; nothing here
 * builds parameters or makes a call.
 */
package com.android.jinvovocni.api;

/**
 * 商城后台接口地址：HOST 加上各接口路径，调用方经 OkhttpUtil 请求（shop.server 设置时改发到该服务）。
 */
public interface HttpAPI {

    /**
     * HOST has no trailing slash, so each path below must start with "/" to give exactly one
     * separator. Callers hold an inlined copy of this value, so changing it means recompiling
     * every class that uses these constants, not only this one.
     */
    String HOST = "https://api.shop.example";

    String STARTUPPAGE = HOST + "/api/app/startupPage";//启动页广告图
    String GEB_BANNER = HOST + "/api/app/getBanner";//轮播广告
    String GETTAB_LIST = HOST + "/api/app/getTabList";//萌主专区广告位列表

    String GET_LOGINSMSCDE = HOST + "/api/user/getLoginSmsCode";//获取短信验证码
    String GET_LOGINBYSMSCODE = HOST + "/api/user/getLoginBySmsCode";//验证码登录
    /**
     * The names do not follow the paths here: LOGIN_BYSMSCODE holds the loginByPassword path,
     * while the code login is GET_LOGINBYSMSCODE.
     */
    String LOGIN_BYSMSCODE = HOST + "/api/user/loginByPassword";//密码登录
    /**
     * This is the only entry under the wechat prefix; the other sign-in and binding calls in this
     * group sit under the user prefix.
     */
    String GETUSER_INFOBYCODE = HOST + "/api/wechat/getUserInfoByCode";//通过微信授权code获取用户信息
    String THIRD_LOGIN = HOST + "/api/user/thirdLogin";//第三方（微信）登录
    String THIRD_BIND = HOST + "/api/user/thirdBind";//第三方账号绑定手机号
    String THIRD_BINDBYTOKEN = HOST + "/api/user/thirdBindByToken";//通过token绑定微信
    String ISTHIRD_BINDING = HOST + "/api/user/isThirdBinding";//是否已绑定微信
    String DELTHIRD_BINDING = HOST + "/api/user/delThirdBinding";//解除微信绑定

    String PUSHSHARE_DATA = HOST + "/api/share/pushShareData";//分享结果上报

    String GET_USERINFO = HOST + "/api/user/getUserInfo";//获取用户信息
    String MODIFY_USERINFO = HOST + "/api/user/modifyUserInfo";//修改个人资料（头像、昵称、生日）
    /**
     * The login password and the trade password each have their own change path and their own SMS
     * code path: SENDSET_PWDSMSCODE goes with MODIFY_PASSWORD, and USERMODIFY_DEALPWDSMSCODE goes
     * with MODIFY_DEALPASSWORD.
     */
    String MODIFY_PASSWORD = HOST + "/api/user/modifyPassword";//设置/修改登录密码
    String MODIFY_DEALPASSWORD = HOST + "/api/user/modifyDealPassword";//设置/修改交易密码
    String SENDSET_PWDSMSCODE = HOST + "/api/user/sendSetPwdSmsCode";//设置登录密码的短信验证码
    String USERMODIFY_DEALPWDSMSCODE = HOST + "/api/user/userModifyDealPwdSmsCode";//修改交易密码的短信验证码
    String LOG_OUT = HOST + "/api/user/logout";//退出登录
    String CANCELLATION = HOST + "/api/user/cancellation";//注销账号
    String REALNAMEAUTHEN_TICATION = HOST + "/api/user/realNameAuthentication";//实名认证
    String CHECK_REALNAME = HOST + "/api/user/checkRealName";//提交人工实名审核
    String UPLOAD_AUTHPHOTO = HOST + "/api/user/uploadAuthPhoto";//上传证件照片

    String GET_ADDRESSLIST = HOST + "/api/address/getAddressList";//收货地址列表
    String ADD_ADDRESS = HOST + "/api/address/addAddress";//新增收货地址
    String EDIT_ADDRESS = HOST + "/api/address/editAddress";//编辑收货地址
    String DEL_ADDRESS = HOST + "/api/address/delAddress";//删除收货地址
    String SET_DEFAULTADDRESS = HOST + "/api/address/setDefaultAddress";//设为默认地址

    /**
     * These follow and account value entries use the user prefix, even though the store entries
     * further down use the store prefix.
     */
    String FOOLOW_STORE = HOST + "/api/user/followStore";//我关注的店铺
    String UNFOLLOW = HOST + "/api/user/unfollowStore";//取消关注店铺
    String GET_ACCOUNTBALANCE = HOST + "/api/user/getAccountBalance";//账户余额
    String GRADE_VALUE = HOST + "/api/user/gradeValue";//会员等级值
    String NEW_GROW_VALUE = HOST + "/api/user/newGrowValue";//成长值

    String ORODER_LISTNUM = HOST + "/api/order/orderListNum";//订单数量（按状态）

    String GET_CARTNUMS = HOST + "/api/cart/getCartNums";//购物车数量
    String ADDINTE_GRALCART = HOST + "/api/cart/addIntegralCart";//加入购物车

    String SHOP_INDEX = HOST + "/api/shop/index";//商城首页

    String CATE_LIST = HOST + "/api/goods/cateList";//商品分类列表
    String CATE_GOODS = HOST + "/api/goods/cateGoods";//分类商品列表
    String HOTPRODUCT = HOST + "/api/goods/hotProduct";//人气商品
    String XS_GOODS = HOST + "/api/goods/xsGoods";//新手专区/萌主商品

    /**
     * TIME_GOOSLIST (timeGoodsList) and TIME_GOODSLIST (goodsList) differ by one letter in their
     * names but reach different endpoints, so choose by path, not by spelling.
     */
    String TIME_TIMESLOT = HOST + "/api/seckill/timeSlot";//限时抢购时间段
    String TIME_GOOSLIST = HOST + "/api/seckill/timeGoodsList";//所选时间段的抢购商品
    String TIME_GOODSLIST = HOST + "/api/seckill/goodsList";//限时秒杀商品列表

    String TASK_INFO = HOST + "/api/task/taskInfo";//我的任务
    String SIGN_GETBU = HOST + "/api/task/signGetBu";//签到领BU

    /**
     * Store service pages are read through the news prefix. LIST_FORSTORE lists them, and
     * PUT_AWAYFORSTORE and SOLDOUT_FORSTORE add one to a store or remove one from it.
     */
    String NEWS_LIST = HOST + "/api/news/newsList";//资讯/发现列表
    String LIST_FORSTORE = HOST + "/api/news/listForStore";//店铺的资讯/服务列表
    String PUT_AWAYFORSTORE = HOST + "/api/news/putAwayForStore";//服务上架到店铺
    String SOLDOUT_FORSTORE = HOST + "/api/news/soldOutForStore";//服务从店铺下架

    String INFO_SHOW = HOST + "/api/store/infoShow";//店铺信息
    String INFO_EDIT = HOST + "/api/store/infoEdit";//修改店铺信息
    String IMAGE_UPLOAD = HOST + "/api/store/imageUpload";//店铺图片上传
    String GET_STORESTATE = HOST + "/api/store/getStoreState";//店铺状态
    String ISVALIDI_LIFE = HOST + "/api/store/isValidIlife";//是否开通i生活
    String STORE_ORDERNUM = HOST + "/api/store/storeOrderNum";//店铺订单数量
    String STORE_ORDER = HOST + "/api/store/storeOrder";//店铺订单列表
    String GOOS_STORE = HOST + "/api/store/goodsStore";//店铺商品列表
    String STORE_GOODCOUNTS = HOST + "/api/store/storeGoodCounts";//店铺上架商品总数
    String SAVE_STORE_PRODUCT = HOST + "/api/store/saveStoreProduct";//店铺商品上架/下架
    String UPDATE_CHANEL = HOST + "/api/store/updateChannel";//修改商品渠道
    String BROWE_TOP3 = HOST + "/api/store/browseTop3";//店铺浏览前三
    /**
     * Each Top3 pair differs only by the ByType suffix, and the second entry of each pair is the
     * variant narrowed by a type.
     */
    String BROW_SETOP3BYTYPE = HOST + "/api/store/browseTop3ByType";//按类型的浏览前三
    String COMMENT_TOP3 = HOST + "/api/store/commentTop3";//店铺评论前三
    String COMMENT_TOP3BYTEPE = HOST + "/api/store/commentTop3ByType";//按类型的评论前三
    String FANS_BUYTOP3 = HOST + "/api/store/fansBuyTop3";//粉丝购买前三
    String BUY_GOODSTOP3 = HOST + "/api/store/buyGoodsTop3";//热销商品前三

    String FANS_LIST = HOST + "/api/fans/fansList";//粉丝列表
    String FANS_USERINFO = HOST + "/api/fans/fansUserInfo";//粉丝资料
    /**
     * FANS_DESTORE holds the fansDestroy path. NEW_FANS_LIST, further down, lists fans under the
     * vk prefix instead of the fans prefix.
     */
    String FANS_DESTORE = HOST + "/api/fans/fansDestroy";//删除粉丝
    String FANS_LOCK = HOST + "/api/fans/fansLock";//锁定粉丝
    String FANS_UNLOCK = HOST + "/api/fans/fansUnlock";//解锁粉丝
    String FANS_SETREMARK = HOST + "/api/fans/setRemark";//粉丝备注

    String GET_VKMONEY = HOST + "/api/vk/getVkMoney";//萌主收益
    String VKGLIST_NOCHANNEL = HOST + "/api/vk/vkGoodsListNoChannel";//未分配渠道的商品
    String GETVKCHIL_DRENUSER = HOST + "/api/vk/getVkChildrenUser";//我的客户（按月）
    String GETVK_BALANCEMONEYLIST = HOST + "/api/vk/getVkBalanceMoneyList";//余额明细（按月）
    String NEW_GETVKWAIT_MONEYLIST = HOST + "/api/vk/newGetVkWaitMoneyList";//待入账明细
    String GET_VKDAYMONEYLIST = HOST + "/api/vk/getVkDayMoneyList";//每日收益明细
    String FIND_COMMISSIONBYUSERIDNEW = HOST + "/api/vk/findCommissionByUserIdNew";//佣金明细
    /**
     * COMMISSION_TXDO and PVTRANSFER_TOWALLET sit in the same vk group as the read-only detail
     * lists above.
     */
    String COMMISSION_TXDO = HOST + "/api/vk/commissionTxDo";//佣金提现
    String PVTRANSFER_TOWALLET = HOST + "/api/vk/pvTransferToWallet";//转入钱包

    String GETBANK_LIST = HOST + "/api/bank/getBankList";//开户银行列表

    String QUERYCHANNEL_AREA = HOST + "/api/channel/queryChannelArea";//查询合伙人区域
    String OPEN_CHANNEL = HOST + "/api/channel/openChannel";//申请成为合伙人

    /**
     * The vkorder entries cover store-opening orders and are kept apart from the store order
     * entries (STORE_ORDER) above.
     */
    String VK_OREDERLIST = HOST + "/api/vkorder/orderList";//开店订单列表
    String VK_ORDERDETAIL = HOST + "/api/vkorder/orderDetail";//开店订单详情
    String CANCEL_ORDER = HOST + "/api/vkorder/cancelOrder";//取消订单
    String CONFIRM_RECEIPT = HOST + "/api/vkorder/confirmReceipt";//确认收货

    String SET_INVITER = HOST + "/api/user/setInviter";//填写邀请人
    String NEW_FANS_LIST = HOST + "/api/vk/newFansList";//会员粉丝列表

}
