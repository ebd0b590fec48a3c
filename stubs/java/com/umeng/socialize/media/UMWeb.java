// Stand-in for UMeng share/sign-in (com.umeng.socialize, not served): a plain stand-in with only the members this app calls; no WeChat/QQ/Weibo here, so every sign-in and share ends in the listener's onError.
package com.umeng.socialize.media;

/**
 * 分享的网页链接
 */
public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
