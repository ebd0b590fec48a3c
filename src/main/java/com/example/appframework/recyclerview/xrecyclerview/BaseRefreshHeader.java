package com.example.appframework.recyclerview.xrecyclerview;

/**
 * 下拉刷新头部：XRecyclerView 把手指的移动与松开交给它。
 */
public interface BaseRefreshHeader {

    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    /**
     * 手指下拉（delta 为正）或上推（delta 为负）了 delta 像素
     */
    void onMove(float delta);

    /**
     * 手指松开；返回 true 表示这次松开开始了刷新
     */
    boolean onRelease();

    /**
     * 刷新结束，收起头部
     */
    void onRefreshComplete();
}
