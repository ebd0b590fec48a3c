package com.example.administrator.zy_app;

import com.example.administrator.zy_app.wxapi.PaySuccessEvent;
import com.example.appframework.BaseApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application: the framework setup of BaseApplication, JPush, and the pending payment
 * that the WeChat pay callback reads back.
 */
public class ZYApplication extends BaseApplication {

    /**
     * Set by the screen that starts a payment, read by WXPayEntryActivity, and cleared (set to
     * null) once the pay answer is handled.
     */
    private static PaySuccessEvent paySuccessEvent;

    public static void setPaySuccessEvent(PaySuccessEvent event) {
        paySuccessEvent = event;
    }

    public static PaySuccessEvent getPaySuccessEvent() {
        return paySuccessEvent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //极光推送
        JPushInterface.init(this);
    }
}
