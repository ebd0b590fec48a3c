package com.example.administrator.zy_app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信配置
 */
public class WXEntryActivity extends WXCallbackActivity {

}
