/*
 * Wraps a string-to-string map in a Serializable object, copying it once on construction and
 * handing out that copy through getParams.
 */
package com.example.administrator.zy_app.activitys.login.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信授权返回的参数
 */
public class WechatAuthBean implements Serializable {

    private HashMap<String, String> params;

    public WechatAuthBean(Map<String, String> map) {
        // A null map throws NullPointerException here.
        this.params = new HashMap<>(map);
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
