/*
 * Keeps a row of equal-width title TextViews in step with a ViewPager. Tab clicks call
 * setCurrentItem, onPageSelected recolours the titles, and onPageScrolled stores the page position
 * and offset that dispatchDraw turns into the underline's place. Titles must be set before
 * setViewPager for the first highlight to land, because highLightTextView only recolours children
 * that already exist.
 */
package com.example.appframework.recyclerview.weigth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * ViewPager 的标题指示器：每个标题平分宽度，当前页标题高亮，下方横线随页面滑动；点击标题切换页面。
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int COLOR_TEXT_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_TEXT_HIGHLIGHT = Color.parseColor("#FF4A4A");

    /**
     * Paint for the underline, set to the highlight colour in the constructor.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    /**
     * Index of the page at the left of the current scroll, and the fraction from 0 to 1 scrolled
     * toward the next page.
     */
    private int mPosition;
    private float mOffset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPaint.setColor(COLOR_TEXT_HIGHLIGHT);
    }

    /**
     * 按顺序添加标题，第 i 个对应 ViewPager 的第 i 页
     */
    public void setTabItemTitles(List<String> titles) {
        // titles must not be null; each title becomes a zero-width TextView with weight 1, so all
        // titles share the row equally.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(COLOR_TEXT_NORMAL);
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before setViewPager do nothing.
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * 关联 ViewPager，并显示第 pos 页
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highLightTextView(position);
            }
        });
        // Position and offset are set directly so the underline and highlight are right before any
        // scroll callback arrives.
        viewPager.setCurrentItem(pos);
        mPosition = pos;
        mOffset = 0;
        highLightTextView(pos);
    }

    private void highLightTextView(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(i == position ? COLOR_TEXT_HIGHLIGHT : COLOR_TEXT_NORMAL);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first so the underline lies over them.
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        // 横线宽为标题宽度的一半，居中在当前标题下
        float tabWidth = getWidth() / (float) getChildCount();
        float lineHeight = 2 * getResources().getDisplayMetrics().density;
        // With width 400 and 4 titles, tabWidth is 100; position 1 at offset 0.5 gives left 175
        // and right 225.
        float left = (mPosition + mOffset) * tabWidth + tabWidth / 4;
        canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth / 2, getHeight(), mPaint);
    }
}
