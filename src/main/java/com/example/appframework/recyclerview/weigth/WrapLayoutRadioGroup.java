/*
 * A RadioGroup that measures and lays out through WrapLayout's row helpers with no spacing, while
 * RadioGroup still keeps single selection.
 */
package com.example.appframework.recyclerview.weigth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 自动换行的 RadioGroup：RadioButton 一行放不下时换行，仍是单选。间距由各 RadioButton 的 margin 决定。
 */
public class WrapLayoutRadioGroup extends RadioGroup {

    public WrapLayoutRadioGroup(Context context) {
        super(context);
    }

    public WrapLayoutRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // RadioGroup.LayoutParams extends MarginLayoutParams, so the helpers' cast holds; the gaps
        // come only from margins.
        int[] size = WrapLayout.measureRows(this, widthMeasureSpec, heightMeasureSpec, 0);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        WrapLayout.layoutRows(this, r - l, 0);
    }
}
