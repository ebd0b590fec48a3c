// Stand-in for UMeng share/sign-in (com.umeng.socialize, not served): a plain stand-in with only the members this app calls; no WeChat/QQ/Weibo here, so every sign-in and share ends in the listener's onError.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享的回调，在主线程调用
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
