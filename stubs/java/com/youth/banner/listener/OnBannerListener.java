// Stand-in for Banner 1.4 (not served): a small working replacement with only the members this app calls.
package com.youth.banner.listener;

/**
 * 轮播图点击监听，position 是图片在 setImages 列表中的下标
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
