/*
 * When the height is not exact, it is set to the measured width before normal measuring, which
 * makes the pager square.
 */
package com.example.appframework.recyclerview.weigth;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 商品图片 ViewPager：放在 ScrollView 里时高度不定，此时取与宽度相同的高度（正方形）。
 */
public class IdeaViewPager extends ViewPager {

    public IdeaViewPager(Context context) {
        super(context);
    }

    public IdeaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: width 1080 with an UNSPECIFIED height inside a ScrollView gives height 1080; a
        // height the layout already gives exactly is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
