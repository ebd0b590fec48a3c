// Stand-in for UMeng share/sign-in (com.umeng.socialize, not served): a plain stand-in with only the members this app calls; no WeChat/QQ/Weibo here, so every sign-in and share ends in the listener's onError.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 授权/取资料的回调，在主线程调用；action 为下面的常量之一
 */
public interface UMAuthListener {

    int ACTION_AUTHORIZE = 0;
    int ACTION_DELETE = 1;
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
