// Stand-in for SmartRefreshLayout 1.0 (not served): a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局：监听回调拿到的就是它
 */
public interface RefreshLayout {

    /**
     * 主题色资源：第一个是头部/尾部背景色，第二个是文字色
     */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    /**
     * 结束刷新，头部收回
     */
    RefreshLayout finishRefresh();

    /**
     * 结束加载更多，尾部收回
     */
    RefreshLayout finishLoadmore();
}
