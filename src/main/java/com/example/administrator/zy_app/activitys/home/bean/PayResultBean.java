/*
 * Copies two keys, resultStatus and result, out of a raw string map. A null map or a missing key
 * leaves that field null.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.Map;

/**
 * 支付宝同步返回的结果
 */
public class PayResultBean {

    private String resultStatus;
    private String result;

    public PayResultBean(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
