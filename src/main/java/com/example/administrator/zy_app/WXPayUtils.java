/*
 * Sends a WeChat Pay request through the WeChat open SDK, using parameters the server has already
 * prepared. WXPayBuilder collects seven strings, either through chained setters or in one step
 * from a WeiChatPayResult.DataBean. build() passes the builder itself into WXPayUtils, and pay()
 * copies every field into a PayReq and hands it to the SDK.
 */
package com.example.administrator.zy_app;

import android.content.Context;

import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务器返回的参数拼出 PayReq，交给微信 SDK 调起支付。
 * 支付结果由 wxapi.WXPayEntryActivity 收到。
 */
public class WXPayUtils {

    /**
     * Held by reference, not copied, so setter calls made on the builder after build() still
     * change what pay() sends.
     */
    private WXPayBuilder builder;

    /**
     * Private, so build() is the only way to get an instance.
     */
    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * 调起微信支付
     */
    public void pay(Context context) {
        // Created without an app id; the registerApp call below supplies builder.appId, which is
        // the same id the request carries.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        api.registerApp(builder.appId);
        // Fields are copied one to one, with no checks; a field that was never set reaches the
        // request as null.
        PayReq request = new PayReq();
        request.appId = builder.appId;
        request.partnerId = builder.partnerId;
        request.prepayId = builder.prepayId;
        request.packageValue = builder.packageValue;
        request.nonceStr = builder.nonceStr;
        request.timeStamp = builder.timeStamp;
        request.sign = builder.sign;
        api.sendReq(request);
    }

    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        /**
         * No-argument form for chained setters; every field starts as null.
         */
        public WXPayBuilder() {
        }

        /**
         * 直接用服务器返回的支付参数
         */
        public WXPayBuilder(WeiChatPayResult.DataBean data) {
            // data must be non-null. Its getters use the lower-case spellings getPartnerid,
            // getPrepayid and getPackagevalue, and each maps onto the matching camel-case setter.
            setAppId(data.getAppId());
            setPartnerId(data.getPartnerid());
            setPrepayId(data.getPrepayid());
            setPackageValue(data.getPackagevalue());
            setNonceStr(data.getNonceStr());
            setTimeStamp(data.getTimeStamp());
            setSign(data.getSign());
        }

        /**
         * Each setter returns this so that calls chain, for example new
         * WXPayBuilder().setAppId(a).setSign(s).build().
         */
        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * Each call makes a new WXPayUtils, and all of them share this one builder.
         */
        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
