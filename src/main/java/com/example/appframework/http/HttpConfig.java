/*
 * Central table of server endpoints: relative API paths, the base URLs they are resolved against,
 * and absolute addresses of web pages and downloads. BASE_URL and KUAIDI_POLL_URL are computed
 * once, when the class loads, through server, so a zy.server system property can redirect both.
 * The absolute page and download URLs ignore that property.
 */
package com.example.appframework.http;

/**
 * Holds only static constants and one static helper; nothing is instantiated.
 */
public class HttpConfig {
    /**
     * Each value here is a path to append to BASE_URL, except BASE_HOST, which is a full host, and
     * PORT, which is the port used in BASE_URL. Paths carry no leading slash because BASE_URL
     * already ends with one, so joining them yields exactly one separator. The first segment names
     * the server module, such as product, user, shopcart, order, sign or personcard, and the red/
     * prefix marks a parallel set of order, account and payment paths. Some names share a value,
     * such as ADVERTISE_LOGO_ALT with ADVERTISE_LOGO and PRODUCT_LIST with PRODUCT_LIST_ALT, so
     * either constant reaches the same endpoint.
     */
    public static final String
            PRODUCT_LIST_ACTIVITY = "product/listActivity",//活动信息列表
            DICT_QUERY_ACTIVITY = "dict/queryActivity",//活动模版
            PRODUCT_DETAIL = "product/getDetail",//获取产品详情
            USER_REGISTER = "user/register",//注册
            USER_REGISTER_WECHAT = "user/registerWithWechat",//微信注册
            PRODUCT_PRODUCTLIST = "product/productlist",//商品列表
            USER_LOGIN = "user/login",//登陆
            USER_LOGIN_WECHAT = "user/loginByWechat",//微信登陆
            SHOPCART_LIST = "shopcart/list",//购物车列表
            SHOPCART_ADD = "shopcart/add",//添加购物车
            SHOPCART_DELETE = "shopcart/deleteShopCart",//删除购物车
            SHOPCART_UPDATE = "shopcart/updateShopCart",//更新购物车
            SHOPCART_TOTAL_PRICE = "shopcart/totalPrice",//购物车统计
            ORDER_LIST = "order/orderlist",//订单列表
            ORDER_DETAIL = "order/orderDetail",//订单明细
            RED_ORDER_DETAIL = "red/order/getRedOrderDetail",//活动订单明细
            SMS_SEND_CODE = "sms/sendCode",//发送验证码
            PRODUCT_SELECT_MODEL = "product/selectModel",//剪切线数据
            STORE_SAVE = "store/saveStore",//收藏
            STORE_CANCEL = "store/cancelStore",//取消收藏
            PRODUCT_SEARCH = "product/searchList",//搜索
            PRODUCT_SEARCH_BY_KEY = "product/searchListByProductKey",//条码搜索
            ADDR_LIST = "addr/list",//地址列表
            ADDR_SAVE = "addr/save",//地址添加
            ADDR_DELETE = "addr/delete",//地址删除
            ADDR_UPDATE = "addr/update",//地址更新
            BASE_HOST = "http://www.app-host.example",//路由
            PERSON_CARD_GET_COUPON = "personcard/getPersonCoupon",//获取个人优惠券
            PERSON_CARD_ADD_COUPON = "personcard/addPersonCoupon",//添加优惠券
            PROFIT_LIST = "profit/queryList",//收益流水
            WITHDRAWAL_APPLY_LOGS = "withdrawal/applylogs", //提现记录
            WITHDRAWAL_APPLY = "withdrawal/withdrawal/apply",//提现申请
            RED_ACCOUNT_APPLY_WITHDRAW = "red/account/ApplyWithdraw",//提现申请
            WITHDRAWAL_COUNT = "withdrawal/count",//提现统计
            RETURN_MONEY_INFO = "returnmoney/returnInfo",//返现信息
            RETURN_MONEY_APPLY = "returnmoney/returnmoney",//申请返现
            RETURN_MONEY_DETAIL = "returnmoney/returdetail",//返现详情
            RETURN_MONEY_DELETE = "returnmoney/returdelete",//取消返现
            RETURN_MONEY_UPDATE = "returnmoney/returupdate",//更新返现
            USER_QR_CODE = "user/queryqcode", //二维码查询
            SELL_MSG_ADD = "sellmsg/add",//添加卖点
            SELL_MSG_LIST = "sellmsg/list",//卖点
            JJPAY_TRANSFER = "jjpay/transferByjj",//卷卷转赠
            USER_DETAIL = "user/getDetail",//用户详情
            RED_ACCOUNT_COUNT = "red/account/count",//统计数
            USER_TOTAL_LIST = "user/gettotalList",//统计数
            ORDER_TO_DELIVERY = "order/todelivery",//正常发货
            RECOMMEND_ADD_SELLER = "recommend/addseller",//申请推荐
            PRODUCT_ITEM_TREE_LIST = "productItem/getTreeList",//商品分类树
            WITHDRAWAL_ACCOUNT = "withdrawal/account",//账户信息
            ATTACH_UPLOAD = "attach/upload",//上传文件
            RECOMMEND_LIST = "recommend/getList",//推荐商品列表
            PERSON_CARD_DELETE_COUPON = "personcard/deletePersonCoupon",//删除优惠券
            JJPAY_PAY = "jjpay/payByjj",//卷卷支付
            ASSESS_LIST = "assess/list",//评论
            ASSESS_DETAIL = "assess/getOneAsscess",//评论
            ASSESS_SAVE = "assess/save",//评论
            STORE_LIST = "store/list",//收藏列表
            STORE_IS_STORED = "store/isStore",//收藏列表
            ORDER_CREATE = "order/createOrder",//创建订单
            RED_ORDER_CREATE = "red/order/creat",//创建订单
            RED_ORDER_DELETE = "red/order/deleteById",//删除订单
            RED_ACCOUNT_AMOUNT = "red/account/RedAmountMoney",//我的余额
            RED_WITHDRAW_LIST = "red/withdraw/widthDrawList",//提现历史
            RED_BONUS_LIST = "red/bonus/redMoneyList",//分红明细
            RED_ORDER_LIST = "red/order/list",//订单列表
            RED_ORDER_TO_DELIVERY = "red/order/todelivery",//发货
            SIGN_LIST = "sign/signList",//卷卷历史
            SIGN_CONFIRM = "sign/confirmSign",//盖章
            SIGN_SHOP_SELECT = "sign/selectShopSign",//选择印章信息
            SIGN_SHOP_PAY = "sign/shopSignPay",//盖章支付
            SIGN_USE = "sign/useSign",//卷卷领取
            SIGN_RECEIVE_SELECT_1 = "sign/selectReceive1",//领取弹窗
            SIGN_RECEIVE_LIST = "sign/receiveList",//领取列表
            SIGN_RECEIVE_SELECT_2 = "sign/selectReceive2",//领取弹窗2
            PERSON_CARD_ADD = "personcard/addcard",//个人卡券添加
            PERSON_CARD_DELETE = "personcard/deletecard",//个人卡券删除
            PERSON_CARD_LIST = "personcard/getcardlist",//个人卡券列表
            USER_UPDATE_IMAGE = "user/updatePersonImage",//图片修改
            PORT = "80",//端口
            NOTICE_DETAIL = "notice/detail",//信息通知
            ADVERTISE_LOGO_ALT = "advertise/getLogo",//logo
            FEED_SAVE = "feed/save",//反馈保存
            STORE_DELETE = "store/deleteStore",//收藏删除
            USER_UPDATE_IDENTIFICATION = "user/updateIdentification",//认证
            PRODUCT_SEARCH_HISTORY = "product/getSearHistoryList",//查询搜索记录
            PRODUCT_SEARCH_HISTORY_DELETE = "product/delSearHistoryList",//删除搜索记录
            MESSAGE_CLEAR = "sys/message/clear",//信息清空
            MESSAGE_TYPE_LIST = "sys/message/getmessageTypelist",//信息列表
            MESSAGE_DELETE = "sys/message/delete",//信息删除
            SHOPCART_BATCH_DELETE = "shopcart/batchDeleteShopCart",//批量删除购物车
            USER_RESET_PASSWORD = "user/resetPass",//重置密码
            ORDER_CONFIRM_VIEW = "order/confirmView",//ORDER
            RED_ORDER_CONFIRM_VIEW = "red/order/confirmView",//ORDER
            ALIPAY_APP_PAY = "alipay/appPay",//支付
            RED_PAY_ALIPAY = "red/pay/alipay",//支付
            USER_UPDATE_SECURITY_PASS = "user/updateSecurityPass",//修改安全码
            USER_RESET_SECURITY_PASS = "user/restSecurityPass",//安全码修改
            USER_FORGET_SECURITY_PASS = "user/forgetSecurityPass",//忘记安全密码
            USER_UPDATE_PHONE = "user/updatePersonPhone",//手机信息update
            ALIPAY_DEAL = "alipay/deal",//查询支付宝订单
            USER_DELETE_CODE = "user/deletecode",//删除二维码
            ORDER_CANCEL = "order/cancelOrder",//取消订单
            WEIXIN_ALIPAY_APP_PAY = "weixin/alipay/appPay",//微信支付
            RED_PAY_WECHAT = "red/pay/webchatpay",//微信支付
            WEIXIN_ALIPAY_RETURN = "weixin/alipay/alipayReturnApp",//微信回调
            RED_PAY_WECHAT_NOTIFY = "red/pay/webchatnotify",//微信回调
            NOTICE_TOP = "notice/getTop",//头消息
            NOTICE_LIST = "notice/list";//头消息list

    /**
     * With no zy.server property, this is the fixed host, a colon, PORT 80 and then /zymate/web/.
     * With the property set to some value V, that whole host-and-port part is replaced, giving V
     * followed by /zymate/web/. The host text here is its own literal, so editing BASE_HOST does
     * not change BASE_URL. The property must be set before this class is first loaded, because the
     * value is fixed at that moment.
     */
    public static final String BASE_URL = server("http://www.app-host.example:" + PORT) + "/zymate/web/";
    /**
     * Also goes through server, so setting zy.server sends these tracking queries to that same
     * server as well. The trailing slash lets KUAIDI_QUERY_PATH be appended directly.
     */
    public final static String KUAIDI_POLL_URL = server("https://poll.kuaidi100.com") + "/";

    /** 服务器地址：设置了系统属性 zy.server（如 http://127.0.0.1:8080）时，所有接口都指向它，否则用给定的地址 */
    public static String server(String host) {
        // The property is read on every call, but the constants above capture its value only once,
        // at class initialization.
        return System.getProperty("zy.server", host);
    }
    /**
     * Relative to KUAIDI_POLL_URL, not BASE_URL. The absolute page URLs that follow are used as
     * written. REGISTER_PAGE_URL ends at userid= and PRODUCT_DETAIL_PAGE_URL ends at ?, so a
     * caller appends the id or query string to them.
     */
    public final static String KUAIDI_QUERY_PATH = "poll/query.do";

    //注册协议
    public final static String REGISTER_AGREEMENT_URL = "http://www.app-host.example/file/yszchtml/zcxy.html";
    //隐私政策
    public final static String PRIVACY_POLICY_URL = "http://www.app-host.example/file/yszchtml/yszc.html";
    //邀请注册页面
    public final static String INVITE_URL = "http://www.app-host.example/file/yq/100910370334.html";
    //定义下载页面地址
    public final static String DOWNLOAD_PAGE_URL = "http://www.app-host.example/file/by/xz.html";
    //注册H5页面地址
    public final static String REGISTER_PAGE_URL = "http://www.app-host.example/zy/web/html/register?userid=";
    //定义APK下载地址
    public static final String APK_DOWNLOAD_URL = "http://www.app-host.example/file/by/app-release.apk";
    //商品详情H5页面地址
    public final static String PRODUCT_DETAIL_PAGE_URL = "http://www.app-host.example/zy/web/html/productDetail?";
    //分享接口
    public static final String RED_PRODUCT_ID = "red/order/getRedProductId";
    //获取宣传图片
    public static final String ADVERTISE_LOGO = "advertise/getLogo";
    //获取活动广告列表
    public static final String ADVERTISE_HD_LIST = "advertise/hdList";
    //获取福利广告列表
    public static final String ADVERTISE_FL_LIST = "advertise/flList";
    //获取首页广告列表
    public static final String ADVERTISE_LIST = "advertise/list";
    //获取版本列表
    public static final String VERSION_LIST = "version/querylist";
    //获取卷卷商品库存
    public static final String JJPAY_PRODUCT_COUNT = "jjpay/getproductcount";
    //代理商品信息
    public static final String SELLER_DETAIL = "product/getSellerDetail";
    //获取广告数据
    public static final String ADVERTISE_INFO = "advertise/getInfo";
    //获取商城父集
    public static final String PRODUCT_ITEM_LIST = "productItem/list";
    //获取新闻列表
    public static final String NEWS_LIST = "news/queryList";
    //获取新闻内容
    public static final String NEWS_CONTENT = "news/queryContent";
    //获取商城列表
    public static final String PRODUCT_LIST = "product/list";
    //备用
    public static final String PRODUCT_LIST_ALT = "product/list";
}
