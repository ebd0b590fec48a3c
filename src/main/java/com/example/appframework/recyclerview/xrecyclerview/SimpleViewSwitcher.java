/*
 * A FrameLayout used as a single-view slot: setView removes every current child before it adds the
 * new view, so after each call only that view is held.
 */
package com.example.appframework.recyclerview.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 只显示一个子 View 的容器，setView 换掉当前显示的 View（用于替换进度动画）。
 */
public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public SimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        addView(view);
    }
}
