// Stand-in for SmartRefreshLayout 1.0 (not served): a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * 加载更多尾部：SmartRefreshLayout 把它放在内容下方，按上拉状态通知它
 */
public interface RefreshFooter {

    View getView();

    /**
     * 颜色值（不是资源 id）：背景色、文字色
     */
    void setPrimaryColors(int... colors);

    /**
     * 上拉中，offset 为已拉出的高度，height 为尾部高度
     */
    void onPulling(int offset, int height);

    /**
     * 开始加载
     */
    void onLoading();

    /**
     * 加载结束
     */
    void onFinish();
}
