// Stand-in for SmartRefreshLayout 1.0 (not served): a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

/**
 * 经典加载尾部：转圈 + 状态文字
 */
public class ClassicsFooter extends ClassicsView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, "上拉加载更多", "释放立即加载", "正在加载...", "加载完成");
    }

    /**
     * 本替代只会平移，样式不起作用
     */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    @Override
    public void onLoading() {
        show(true, 2);
    }
}
