/*
 * Each pay call starts a new thread that builds a PayTask bound to the given activity and blocks
 * in payV2 with the order string. The result map is then posted to a main-looper handler, which
 * reads resultStatus and memo from it. It calls paySuccess only when the status equals the success
 * code, and payFailure with the status and memo in every other case.
 */
package com.example.administrator.zy_app.thirdparty.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：payV2 会阻塞到支付流程结束，所以在子线程里调用，结果回到主线程交给回调。
 */
public class AliPay {

    /**
     * resultStatus 为9000则代表支付成功
     */
    private static final String PAY_SUCCESS = "9000";

    private Activity activity;
    /**
     * Bound to the main looper, so callbacks always run on the UI thread, whichever thread called
     * pay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    public void pay(final String orderInfo, final AliPayCallback callback) {
        // 必须异步调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                final Map<String, String> result = alipay.payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result map gives a null status and memo, which ends in
                        // payFailure(null, null).
                        String resultStatus = result == null ? null : result.get("resultStatus");
                        String memo = result == null ? null : result.get("memo");
                        // Without a callback, the result is read and then dropped.
                        if (callback == null) {
                            return;
                        }
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, PAY_SUCCESS)) {
                            // TextUtils.equals handles null, so a missing status compares unequal
                            // and goes to the failure branch.
                            callback.paySuccess();
                        } else {
                            callback.payFailure(resultStatus, memo);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 支付结果回调
     */
    public interface AliPayCallback {
        void paySuccess();

        void payFailure(String resultCode, String resultMsg);
    }
}
