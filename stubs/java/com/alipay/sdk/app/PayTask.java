// Stand-in for the Alipay SDK (com.alipay.sdk.app, not served): a plain stand-in with only the members this app calls; there is no Alipay here, so every payment ends unpaid as a user cancel.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付（须在子线程调用）：本机没有支付宝，总是答“用户中途取消”（resultStatus 6001），订单不会被支付
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
