// Stand-in for SmartRefreshLayout 1.0 (not served): a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

/**
 * 经典刷新头部：转圈 + 状态文字
 */
public class ClassicsHeader extends ClassicsView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, "下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成");
    }

    /**
     * 本替代只会平移，样式不起作用
     */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    @Override
    public void onRefreshing() {
        show(true, 2);
    }
}
