// Stand-in for UMeng share/sign-in (com.umeng.socialize, not served): a plain stand-in with only the members this app calls; no WeChat/QQ/Weibo here, so every sign-in and share ends in the listener's onError.
package com.umeng.socialize.media;

/**
 * 分享内容的标题、缩略图、描述
 */
public abstract class BaseMediaObject {

    protected String title;
    protected UMImage thumb;
    protected String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
