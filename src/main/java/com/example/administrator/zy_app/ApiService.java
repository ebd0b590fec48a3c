package com.example.administrator.zy_app;

import com.example.administrator.zy_app.activitys.classification.bean.ClassificationNewTreeBean;
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationTreeBean;
import com.example.administrator.zy_app.activitys.home.bean.AddShopcarResult;
import com.example.administrator.zy_app.activitys.home.bean.AdvertiseInfoBean;
import com.example.administrator.zy_app.activitys.home.bean.AdvertiseListBean;
import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.BaoKuanImageBean;
import com.example.administrator.zy_app.activitys.home.bean.ConfirmOrderDetailBean;
import com.example.administrator.zy_app.activitys.home.bean.CreateOrderResult;
import com.example.administrator.zy_app.activitys.home.bean.CreateRedPacketOrderResult;
import com.example.administrator.zy_app.activitys.home.bean.HomeNoticeBean;
import com.example.administrator.zy_app.activitys.home.bean.MessageBean;
import com.example.administrator.zy_app.activitys.home.bean.NewsQueryListBean;
import com.example.administrator.zy_app.activitys.home.bean.NoticeDetailBean;
import com.example.administrator.zy_app.activitys.home.bean.NoticeListBannerBean;
import com.example.administrator.zy_app.activitys.home.bean.NoticeListBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductDetailBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductHotBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductModuleBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.RedPacketBean;
import com.example.administrator.zy_app.activitys.home.bean.RedPacketOrderDeleteBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInCardBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInCardUseBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInConfirmBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInGoodsListBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInListBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInPreGoodsBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.activitys.invitation.InvitationDetailBean;
import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.administrator.zy_app.activitys.login.bean.RegistResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.administrator.zy_app.activitys.market.bean.AlevaluationListBean;
import com.example.administrator.zy_app.activitys.market.bean.AlevaluationOneBean;
import com.example.administrator.zy_app.activitys.market.bean.ProductStoreListBean;
import com.example.administrator.zy_app.activitys.market.bean.SellerDetailBean;
import com.example.administrator.zy_app.activitys.message.adapter.MessageListBean;
import com.example.administrator.zy_app.activitys.mine.bean.AddressChangeResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.BankcardBean;
import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.administrator.zy_app.activitys.mine.bean.CouponsListBean;
import com.example.administrator.zy_app.activitys.mine.bean.DeleteShopcartResult;
import com.example.administrator.zy_app.activitys.mine.bean.FavoritesListBean;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.administrator.zy_app.activitys.mine.bean.OrderDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.PointDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.RecommendBusinessBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedOrderDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketAccountBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketBonusBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketOrderBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketWithdrawBean;
import com.example.administrator.zy_app.activitys.mine.bean.RefundDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.RefundMoneyBean;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.administrator.zy_app.activitys.mine.bean.UpdateShopcartResult;
import com.example.administrator.zy_app.activitys.mine.bean.UploadResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserRedTeamBean;
import com.example.administrator.zy_app.activitys.mine.bean.WithdrawalAccountBean;
import com.example.administrator.zy_app.activitys.mine.bean.WithdrawlrecordBean;
import com.example.administrator.zy_app.activitys.search.bean.SearchHistoryBean;
import com.example.administrator.zy_app.activitys.search.bean.SearchResultList;
import com.example.administrator.zy_app.activitys.shopcar.bean.ShopcarListBean;
import com.example.administrator.zy_app.activitys.splash.VersionData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 获取接口
 */
public interface ApiService {


    /*******************************************************************用户模块*******************************************************************/

    /**
     * 注册
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<RegistResultBean> getRegistResult(@FieldMap Map<String, String> map);

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<LoginResultBean> getLoginResult(@FieldMap HashMap<String, String> map);

    /**
     * 获取验证码
     *
     * @param phone
     * @param type  0是注册1是找回密码
     * @return
     */
    @GET("sms/sendCode")
    Observable<VerificationCodeBean> getVerificationCode(@Query("phone") String phone, @Query("type") int type);

    /**
     * 重置密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/resetPass")
    Observable<ProductOrSroreResultBean> resetPass(@FieldMap HashMap<String, Object> map);

    /**
     * 猜你喜欢
     *
     * @param page
     * @param rows
     * @param productRecommad
     * @return
     */
    @GET("product/list")
    Observable<ProductListBean> getProductList(@Query("page") int page, @Query("rows") int rows, @Query("productRecommad") int productRecommad);

    /**
     * 更新手机号
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/updatePersonPhone")
    Observable<ProductOrSroreResultBean> updatePersonPhone(@FieldMap HashMap<String, Object> params);

    /**
     * 获取用户详情
     *
     * @param userid
     * @return
     */
    @GET("user/getDetail")
    Observable<UserDetailBean> getUserDetail(@Query("userid") int userid);

    /**
     * 获取用户积分
     *
     * @param userid
     * @param type   （0：平台红包、1：商城红包、2：平台积分、3：商城积分、4：配送积分、5：钱包余额）
     * @return
     */
    @GET("user/gettotalList")
    Observable<PointDetailBean> getTotalList(@Query("userid") int userid, @Query("type") int type);

    /**
     * 绑定手机
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/registerWithWechat")
    Observable<RegistResultBean> registWithWechat(@FieldMap Map<String, String> params);

    /**
     * 微信登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/loginByWechat")
    Observable<LoginResultBean> loginByWechat(@FieldMap HashMap<String, String> params);


    /**
     * 更新用户实名认证信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateIdentification")
    Observable<ProductOrSroreResultBean> updateIdentification(@FieldMap HashMap<String, Object> params);

    /**
     * 修改头像
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/updatePersonImage")
    Observable<ProductOrSroreResultBean> updatePersonImage(@FieldMap HashMap<String, Object> params);

    /**
     * 余额转账
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("jjpay/transferByjj")
    Observable<ProductOrSroreResultBean> doTtransferByjj(@FieldMap HashMap<String, Object> params);

    /**
     * 设置用户金额支付密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateSecurityPass")
    Observable<ProductOrSroreResultBean> updateSecurityPass(@FieldMap HashMap<String, Object> params);

    /**
     * 修改用户金额支付密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/restSecurityPass")
    Observable<ProductOrSroreResultBean> restSecurityPass(@FieldMap HashMap<String, Object> params);

    /**
     * 忘记用户金额支付密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/forgetSecurityPass")
    Observable<ProductOrSroreResultBean> forgetSecurityPass(@FieldMap HashMap<String, Object> params);

    /**
     * 版本信息查询
     *
     * @return
     */
    @GET("version/querylist")
    Observable<VersionData> checkVersion();


    /**
     * 本期收益明细
     *
     * @return
     */
    @FormUrlEncoded
    @POST("profit/queryList")
    Observable<BonusDetailListBean> getBonusDetail(@FieldMap HashMap<String, Object> params);

    /**
     * 后台加载数据回显专辑、红色前台编辑、顶部浮层数据回显
     *
     * @param imageId 1 等于红色前台编辑，2等于顶部浮层数据回显，3等于专辑
     */
    @GET("advertise/getLogo")
    Observable<NoticeListBannerBean> getNoticeListBanner(@Query("imageId") int imageId);

    /*******************************************************************首页模块*******************************************************************/

    /**
     * 获取首页产品列表
     *
     * @param map
     * @return
     */
    @GET("product/list")
    Observable<ProductListBean> getHotProductList(@QueryMap HashMap<String, Object> map);

    /**
     * 获取首页产品列表(新)
     *
     * @param map
     * @return
     */
    @GET("product/listActivity")
    Observable<ProductListBean> getHotProductListNew(@QueryMap HashMap<String, Object> map);

    /**
     * 获取产品列表
     *
     * @param map
     * @return
     */
    @GET("product/list")
    Observable<ProductListBean> getProductProductList(@QueryMap HashMap<String, Object> map);

    /**
     * 获取产品详情
     *
     * @param productid
     * @return
     */
    @GET("product/getDetail")
    Observable<ProductDetailBean> getProductDetail(@Query("productid") long productid);

    /**
     * 获取产品属性
     *
     * @param productid
     * @return
     */
    @GET("product/selectModel")
    Observable<ProductModuleBean> getProductModule(@Query("productid") long productid);

    /**
     * 查看产品评价
     *
     * @param map
     * @return
     */
    @GET("assess/list")
    Observable<AlevaluationListBean> getAlevaluationList(@QueryMap HashMap<String, Object> map);

    /**
     * 获取第一条产品评价
     *
     * @param productId
     * @return
     */
    @GET("assess/getOneAsscess")
    Observable<AlevaluationOneBean> getOneAlevaluation(@Query("productId") int productId);

    /**
     * 发表评价
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("assess/save")
    Observable<ProductOrSroreResultBean> publishEvaluation(@FieldMap HashMap<String, Object> map);

    /**
     * 产品分类
     *
     * @param parentItemid
     * @return
     */
    @GET("productItem/list")
    Observable<ProductItemBean> getProductItem(@Query("parentItemid") long parentItemid);

    /**
     * 查看店铺产品列表
     *
     * @param map
     * @return
     */
    @GET("product/searchList")
    Observable<ProductStoreListBean> getProductStoreList(@QueryMap HashMap<String, Object> map);

    /**
     * 保存店铺产品
     *
     * @param map
     * @return
     */
    @GET("store/saveStore")
    Observable<ProductOrSroreResultBean> saveProduct(@QueryMap HashMap<String, Object> map);

    /**
     * 取消店铺产品
     *
     * @param map
     * @return
     */
    @GET("store/cancelStore")
    Observable<ProductOrSroreResultBean> cancelProduct(@QueryMap HashMap<String, Object> map);

    /**
     * 查看是否收藏了该产品或商铺
     *
     * @param map
     * @return
     */
    @GET("store/isStore")
    Observable<ProductOrSroreResultBean> getIsFavorites(@QueryMap HashMap<String, Object> map);

    /**
     * 获取收藏列表
     *
     * @param userid
     * @param storeinfotype 0：产品、1:商品
     * @return
     */
    @GET("store/list")
    Observable<FavoritesListBean> getFavorutesList(@Query("userid") int userid, @Query("storeinfotype") int storeinfotype);

    /**
     * 删除收藏
     *
     * @param map
     * @return
     */
    @GET("store/deleteStore")
    Observable<ProductOrSroreResultBean> deleteFavorutes(@QueryMap HashMap<String, Object> map);

    /**
     * 获取广告商品列表
     *
     * @param map
     * @return
     */
    @GET("product/list")
    Observable<ProductListBean> getHotProductSearch(@QueryMap HashMap<String, Object> map);

    /**
     * 广告商品详情
     *
     * @param advertisePositon
     * @return
     */
    @GET("advertise/getInfo")
    Observable<AdvertiseInfoBean> getAdvertiseInfo(@Query("advertisePositon") long advertisePositon);

    /**
     * 广告列表
     *
     * @return
     */
    @GET("advertise/list")
    Observable<AdvertiseListBean> getAdvertiseList();

    /**
     * 上传反馈图片
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("feed/save")
    Observable<ApiResponseBean> upLoadFeedBack(@PartMap Map<String, RequestBody> params);


    /**
     * 获取活动产品
     *
     * @return
     */
    @GET("dict/queryActivity")
    Observable<ProductHotBean> getHotProduct();


    /*******************************************************************营销模块*******************************************************************/
    /**
     * 消息类型列表
     *
     * @param userid
     * @return
     */
    @GET("sys/message/getmessageTypelist")
    Observable<MessageListBean> getMessageTypelist(@Query("userid") int userid);

    /**
     * 删除一条消息
     *
     * @param messageid
     * @return
     */
    @GET("sys/message/delete")
    Observable<ProductOrSroreResultBean> deleteMessage(@Query("userid") int messageid);

    /**
     * 删除所有消息
     *
     * @param messageid
     * @return
     */
    @GET("sys/message/clear")
    Observable<ProductOrSroreResultBean> clearMessage(@Query("userid") int messageid);

    /**
     * 确认收货
     *
     * @param orderid
     * @param userid
     * @return
     */
    @GET("order/todelivery")
    Observable<ProductOrSroreResultBean> confirmGoods(@Query("orderid") String orderid, @Query("userid") int userid);

    /**
     * 积分专区
     *
     * @param page
     * @param rows
     * @param subarea
     * @return
     */
    @GET("product/list")
    Observable<ProductListBean> getUpgradesZoneData(@Query("page") int page, @Query("rows") int rows, @Query("subarea") int subarea);

    /**
     * 产品分类
     *
     * @return
     */
    @GET("advertise/flList")
    Observable<ProductOrSroreResultBean> getClassifyImage();

    /**
     * 首页图片
     *
     * @return
     */
    @GET("advertise/hdList")
    Observable<ProductOrSroreResultBean> getHotAdvertise();

    /**
     * 加入购物车
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("shopcart/add")
    Observable<AddShopcarResult> addToShopcar(@FieldMap HashMap<String, Object> map);

    /**
     * 通过用户查找指定产品
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("product/getSellerDetail")
    Observable<SellerDetailBean> getSellerDetail(@Field("sellerid") int map);

    /*******************************************************************提货模块*******************************************************************/
    /**
     * 产品分类
     *
     * @param parentItemId
     * @return
     */
    @GET("productItem/getTreeList")
    Observable<ClassificationTreeBean> getProductItemlist(@Query("parentItemid") int parentItemId);
    /**
     * 新版产品分类
     * @param parentItemId
     * @return
     */
    @GET("productItem/getTreeList")
    Observable<ClassificationNewTreeBean> getNewProductItemlist(@Query("parentItemid") int parentItemId);

    /**
     * 订单列表
     *
     * @param map
     * @return
     */
    @GET("order/orderlist")
    Observable<MineOrderBean> getOrderList(@QueryMap HashMap<String, Object> map);

    /**
     * 订单详情
     *
     * @param orderid
     * @return
     */
    @GET("order/orderDetail")
    Observable<OrderDetailBean> getOrderDetail(@Query("userid") int userid, @Query("orderid") String orderid);

    /**
     * 取消订单
     *
     * @param orderid
     * @param orderstatus
     * @param type
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("order/cancelOrder")
    Observable<ProductOrSroreResultBean> cancelOrder(@Field("orderid") String orderid,
                                                     @Field("orderstatus") int orderstatus,
                                                     @Field("type") int type,
                                                     @Field("userid") int userid);

    /**
     * 支付宝支付
     *
     * @param orderid
     * @return
     */
    @FormUrlEncoded
    @POST("alipay/appPay")
    Observable<AlipayResultBean> payByAlipay(@Field("orderid") String orderid);

    /**
     * 支付宝返回
     *
     * @param orderid
     * @return
     */
    @FormUrlEncoded
    @POST("weixin/alipay/alipayReturnApp")
    Observable<ProductOrSroreResultBean> weichatPayReturn(@Field("orderid") String orderid);

    /**
     * 留言
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sellmsg/add")
    Observable<ProductOrSroreResultBean> leaveMessages(@FieldMap HashMap<String, Object> map);

    /**
     * 留言列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sellmsg/list")
    Observable<MessageBean> getMessageList(@FieldMap HashMap<String, Object> map);

    /**
     * 推荐商家
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("recommend/addseller")
    Observable<ProductOrSroreResultBean> addRecommendSeller(@FieldMap Map<String, Object> map);

    /**
     * 推荐商家列表
     *
     * @param userid
     * @return
     */
    @GET("recommend/getList")
    Observable<RecommendBusinessBean> getRecommendList(@Query("userid") int userid);

    /*******************************************************************购物车*******************************************************************/
    /**
     * 我的购物车列表
     *
     * @param userid
     * @return
     */
    @GET("shopcart/list")
    Observable<ShopcarListBean> getShopcartList(@Query("userid") int userid);

    /**
     * 删除购物车商品
     *
     * @param map
     * @return
     */
    @GET("shopcart/deleteShopCart")
    Observable<DeleteShopcartResult> deleteShopcart(@QueryMap HashMap<String, Object> map);

    /**
     * 更新购物车数量
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("shopcart/updateShopCart")
    Observable<UpdateShopcartResult> updateShopcartNum(@FieldMap HashMap<String, Object> map);

    /**
     * 批量删除购物车商品
     *
     * @param map
     * @return
     */
    @GET("shopcart/batchDeleteShopCart")
    Observable<DeleteShopcartResult> batchDeleteShopCar(@QueryMap HashMap<String, Object> map);

    /*******************************************************************生意模块*******************************************************************/
    /**
     * 邀请码查看列表
     *
     * @param userid
     * @return
     */
    @GET("user/queryqcode")
    Observable<InvitationDetailBean> getInvitationDetail(@Query("userid") int userid);

    /**
     * 邀请码删除
     *
     * @param yqcodeid
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("user/deletecode")
    Observable<ProductOrSroreResultBean> deletecode(@Field("yqcodeid") int yqcodeid, @Field("userid") int userid);


    /*******************************************************************公告模块*******************************************************************/
    /**
     * 获取公告列表
     *
     * @param currentPage
     * @return
     */
    @GET("notice/list")
    Observable<NoticeListBean> getNoticeList(@Query("currentPage") int currentPage);

    /**
     * 获取详情
     *
     * @param noticeId
     * @return
     */
    @GET("notice/detail")
    Observable<NoticeDetailBean> getNoticeDetail(@Query("noticeId") int noticeId);


    /*******************************************************************营销模块*******************************************************************/
    /**
     * 使用规则
     *
     * @return
     */
    @GET("news/queryList")
    Observable<NewsQueryListBean> getQueryList();

    /**
     * 资讯
     *
     * @param newsid
     * @return
     */
    @GET("news/queryContent")
    Observable<ProductItemBean> getShouyeNewsQuerycontent(@Query("newsid") long newsid);

    /**
     * 优惠劵
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("personcard/getPersonCoupon")
    Observable<CouponsListBean> getPersonCoupon(@FieldMap HashMap<String, Object> map);

    /**
     * 领券
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("personcard/addPersonCoupon")
    Observable<ProductOrSroreResultBean> receiveCoupon(@FieldMap HashMap<String, Object> map);

    /**
     * 删除他人优劵
     *
     * @return
     */
    @GET("personcard/deletePersonCoupon")
    Observable<ProductOrSroreResultBean> deletePersonCoupon(@Query("pcouponid") String pcouponid);

    /*******************************************************************签到模块*******************************************************************/
    /**
     * 获取签到信息
     *
     * @return
     */
    @GET("sign/signList")
    Observable<SignInListBean> getSignInList(@Query("userid") int userid);

    /**
     * 查看可领取赠品情况
     *
     * @param userid
     * @return
     */
    @GET("sign/selectReceive1")
    Observable<SignInPreGoodsBean> preSignInGoods(@Query("userid") int userid);

    /**
     * 支付宝支付赠品
     *
     * @param map
     * @return
     */
    @GET("sign/selectReceive2")
    Observable<AlipayResultBean> signInGoodsConfrimByAli(@QueryMap HashMap<String, Object> map);

    /**
     * 微信支付赠品
     *
     * @param map
     * @return
     */
    @GET("sign/selectReceive2")
    Observable<WeiChatPayResult> signInGoodsConfrimByWechat(@QueryMap HashMap<String, Object> map);

    /**
     * 赠品领取记录
     *
     * @param userid
     * @return
     */
    @GET("sign/receiveList")
    Observable<SignInGoodsListBean> signInGoodsList(@Query("userid") int userid);

    /**
     * 获取签到卡信息
     *
     * @return
     */
    @GET("sign/selectShopSign")
    Observable<SignInCardBean> getSignInCard();

    /**
     * 购买签到卡（微信支付）
     *
     * @return
     */
    @GET("sign/shopSignPay")
    Observable<WeiChatPayResult> buySignInCardByWechat(@Query("userid") int userid, @Query("nums") int nums,
                                                       @Query("dictionid") int dictionid, @Query("type") int type);

    /**
     * 购买签到卡（支付宝支付）
     *
     * @return
     */
    @GET("sign/shopSignPay")
    Observable<AlipayResultBean> buySignInCardByAli(@Query("userid") int userid, @Query("nums") int nums,
                                                    @Query("dictionid") int dictionid, @Query("type") int type);

    /**
     * 确认领取或兑换购买签到卡
     *
     * @param map
     * @return
     */
    @GET("sign/confirmSign")
    Observable<SignInConfirmBean> signInConfirm(@QueryMap HashMap<String, Object> map);

    /**
     * 使用签到卡并创建订单
     *
     * @param map
     * @return
     */
    @GET("sign/useSign")
    Observable<SignInCardUseBean> useSignInCard(@QueryMap HashMap<String, Object> map);

    /*******************************************************************退货模块*******************************************************************/

    /**
     * 退货列表
     *
     * @param userid
     * @param orderid
     * @return
     */
    @GET("returnmoney/returdetail")
    Observable<RefundDetailBean> getReturdetail(@Query("userid") int userid, @Query("orderid") String orderid);

    /**
     * 获取退货信息
     *
     * @param orderid
     * @return
     */
    @GET("returnmoney/returnmoney")
    Observable<RefundMoneyBean> getReturnmoney(@Query("orderid") String orderid);

    /**
     * 申请退货
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("returnmoney/returnInfo")
    Observable<ProductOrSroreResultBean> applyRefundResult(@FieldMap HashMap<String, Object> map);

    /**
     * 修改退货原因
     *
     * @param preturnid
     * @param preturncontent
     * @return
     */
    @GET("returnmoney/returupdate")
    Observable<ProductOrSroreResultBean> returupdate(@Query("preturnid") int preturnid, @Query("preturncontent") String preturncontent);

    /**
     * 删除退货订单
     *
     * @param preturnid
     * @return
     */
    @GET("returnmoney/returdelete")
    Observable<ProductOrSroreResultBean> returdelete(@Query("preturnid") int preturnid);

    /*******************************************************************搜索模块*******************************************************************/
    /***
     * 搜索
     *
     * @param map
     * @return
     */
    @GET("product/searchList")
    Observable<SearchResultList> searchList(@QueryMap HashMap<String, Object> map);

    /***
     * 分类进来的搜索
     *
     * @param map
     * @return
     */
    @GET("product/searchListByProductKey")
    Observable<SearchResultList> searchListByProductKey(@QueryMap HashMap<String, Object> map);

    /**
     * 获取搜索历史记录
     *
     * @param userid
     * @return
     */
    @GET("product/getSearHistoryList")
    Observable<SearchHistoryBean> getSearchHistory(@Query("userid") int userid);

    /**
     * 删除搜索历史纪录
     *
     * @param userid
     * @return
     */
    @GET("product/delSearHistoryList")
    Observable<ProductOrSroreResultBean> deleateSearchHistory(@Query("userid") int userid);

    /**
     * 获取银行卡号
     *
     * @return
     */
    @FormUrlEncoded
    @POST("personcard/getcardlist")
    Observable<BankcardBean> getCardList(@FieldMap HashMap<String, Object> map);

    /**
     * 首页公告
     *
     * @return
     */
    @GET("notice/getTop")
    Observable<HomeNoticeBean> getHomeNotice();

    /**
     * 新增银行卡
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("personcard/addcard")
    Observable<ProductOrSroreResultBean> addcard(@FieldMap HashMap<String, Object> map);

    /**
     * 删除银行卡
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("personcard/deletecard")
    Observable<ProductOrSroreResultBean> deleteCard(@FieldMap HashMap<String, Object> map);


    /*******************************************************************地址模块*******************************************************************/
    /**
     * 获取地址列表
     *
     * @param userid
     * @return
     */
    @GET("addr/list")
    Observable<ShippingAddressListBean> getAddrList(@Query("userid") int userid);

    /**
     * 新增地址
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("addr/save")
    Observable<AddressChangeResultBean> addrSave(@FieldMap HashMap<String, Object> map);

    /**
     * 编辑地址
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("addr/update")
    Observable<AddressChangeResultBean> addrUpdate(@FieldMap HashMap<String, Object> map);

    /**
     * 删除地址
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("addr/delete")
    Observable<AddressChangeResultBean> addrDelete(@FieldMap HashMap<String, Object> map);

    /*******************************************************************确认订单模块*******************************************************************/
    /**
     * 确认支付密码
     *
     * @param orderid
     * @return
     */
    @FormUrlEncoded
    @POST("jjpay/getproductcount")
    Observable<ProductOrSroreResultBean> jpayGetproductcount(@Field("orderid") String orderid);

    /**
     * 确认订单、立即购买
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("order/confirmView")
    Observable<ConfirmOrderDetailBean> confirmOrderInfo(@FieldMap HashMap<String, Object> map);

    /**
     * 创建订单
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<CreateOrderResult> createOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 用户积分或钱包付款
     *
     * @param orderid
     * @param securcode
     * @return
     */
    @FormUrlEncoded
    @POST("jjpay/payByjj")
    Observable<ProductOrSroreResultBean> payByjj(@Field("orderid") String orderid, @Field("securcode") String securcode);

    /**
     * 微信支付
     *
     * @param orderids
     * @return
     */
    @FormUrlEncoded
    @POST("weixin/alipay/appPay")
    Observable<WeiChatPayResult> payByWeiChat(@Field("orderids") String orderids);

    /*******************************************************************提现模块*******************************************************************/
    /**
     * 后台余额提现列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("withdrawal/applylogs")
    Observable<WithdrawlrecordBean> getWithdrawalAapplylogs(@FieldMap HashMap<String, Integer> params);

    /**
     * 获取用户提现的支付宝账号
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("withdrawal/account")
    Observable<WithdrawalAccountBean> getWithdrawalAccount(@FieldMap HashMap<String, Object> params);

    /**
     * 提现申请
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("withdrawal/withdrawal/apply")
    Observable<ProductOrSroreResultBean> withdrawalApply(@FieldMap HashMap<String, Object> params);


    /*******************************************************************红包模块*******************************************************************/
    /**
     * 查询红包商品ID
     *
     * @param userId
     * @return
     */
    @GET("red/order/getRedProductId")
    Observable<RedPacketBean> getRedPacketInfo(@Query("userId") int userId);

    /**
     * 创建订单
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("red/order/creat")
    Observable<CreateRedPacketOrderResult> createRedPacketOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 微信支付红包
     *
     * @param redOrderId
     * @return
     */
    @FormUrlEncoded
    @POST("red/pay/webchatpay")
    Observable<WeiChatPayResult> payRedPacketByWeiChat(@Field("redOrderId") String redOrderId);

    /**
     * 微信异步通知
     *
     * @param orderid
     * @return
     */
    @FormUrlEncoded
    @POST("red/pay/webchatnotify")
    Observable<ProductOrSroreResultBean> weichatPayRedPacketReturn(@Field("orderid") String orderid);

    /**
     * 支付宝支付红包
     *
     * @param redOrderId
     * @return
     */
    @FormUrlEncoded
    @POST("red/pay/alipay")
    Observable<AlipayResultBean> payRdePacketByAlipay(@Field("redOrderId") String redOrderId);

    /**
     * 查询红包订单列表
     *
     * @param page
     * @param userId
     * @param status
     * @return
     */
    @GET("red/order/list")
    Observable<RedPacketOrderBean> getRedPacketOrderList(@Query("page") int page, @Query("userId") int userId,
                                                         @Query("status") int status);

    /**
     * 红包确认收货
     *
     * @return
     */
    @FormUrlEncoded
    @POST("red/order/todelivery")
    Observable<ProductOrSroreResultBean> confirmRedPacketDelivery(@Field("userId") int userId, @Field("orderId") int orderId);

    /**
     * 获取红包订单详情
     *
     * @param userid
     * @param redOrderId
     * @return
     */
    @GET("red/order/getRedOrderDetail")
    Observable<RedOrderDetailBean> getRedOrderDetail(@Query("userid") int userid, @Query("redOrderId") String redOrderId);

    /**
     * 获取用户账户总额
     *
     * @param userId
     * @return
     */
    @GET("red/account/RedAmountMoney")
    Observable<RedPacketAccountBean> getRedPacketAccount(@Query("userId") int userId);

    /**
     * 获取用户红包明细
     *
     * @param page
     * @param userId
     * @return
     */
    @GET("red/bonus/redMoneyList")
    Observable<RedPacketBonusBean> getRedPacketBonusList(@Query("page") int page, @Query("userId") int userId);

    /**
     * 获取用户提现列表
     *
     * @param params
     * @return
     */
    @GET("red/withdraw/widthDrawList")
    Observable<RedPacketWithdrawBean> getRedPacketWithdrawList(@QueryMap HashMap<String, Object> params);

    /**
     * 红包提现申请
     *
     * @param params
     * @return
     */
    @GET("red/account/ApplyWithdraw")
    Observable<ProductOrSroreResultBean> redPacketWithdrawApply(@QueryMap HashMap<String, Object> params);

    /**
     * 获取红包团队数据
     *
     * @param userId
     * @return
     */
    @GET("red/account/count")
    Observable<UserRedTeamBean> getUserRedTeam(@Query("userId") int userId, @Query("isService") boolean isService);

    /**
     * 删除红包订单
     *
     * @param userId
     * @param orderId
     * @return
     */
    @GET("red/order/deleteById")
    Observable<RedPacketOrderDeleteBean> deleteRedPacketOrder(@Query("userId") int userId, @Query("orderId") int orderId);


    /**
     * 确认红包订单
     *
     * @return
     */
    @GET("red/order/confirmView")
    Observable<ConfirmOrderDetailBean> confirmRedPacketOrderInfo(@QueryMap HashMap<String, Object> params);

    /**
     * 保存图片
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("attach/upload")
    Observable<UploadResultBean> upload(@PartMap HashMap<String, MultipartBody> params);

    /*******************************************************************广告支付模块*******************************************************************/
    /**
     * 广告支付宝支付
     *
     * @param orderid
     * @return
     */
    @FormUrlEncoded
    @POST("alipay/deal")
    Observable<ProductOrSroreResultBean> alipayDeal(@Field("orderid") String orderid);


    /*******************************************************************关于我们模块*******************************************************************/
    @GET("advertise/getLogo")
    Observable<BaoKuanImageBean> getBaoKuanImageLogo(@Query("imageId") Long imageId);

}
