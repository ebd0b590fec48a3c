// Stand-in for SmartRefreshLayout 1.0 (not served): a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * 刷新头部：SmartRefreshLayout 把它放在内容上方，按拉动状态通知它
 */
public interface RefreshHeader {

    View getView();

    /**
     * 颜色值（不是资源 id）：背景色、文字色
     */
    void setPrimaryColors(int... colors);

    /**
     * 下拉中，offset 为已拉出的高度，height 为头部高度
     */
    void onPulling(int offset, int height);

    /**
     * 开始刷新
     */
    void onRefreshing();

    /**
     * 刷新结束
     */
    void onFinish();
}
