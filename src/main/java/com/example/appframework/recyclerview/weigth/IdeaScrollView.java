/*
 * On every scroll change, the scroll offset over (pager height − header height) gives a fraction
 * from 0 to 1. That fraction is reported whole and also as one of its two halves. The code then
 * finds the last section whose start offset is at or below the scroll offset, and calls the
 * listener only when that index changes. setPosition smooth-scrolls to a stored offset, and the
 * scroll it starts reaches the same section callback.
 */
package com.example.appframework.recyclerview.weigth;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.List;

/**
 * 商品详情的 ScrollView：
 * 滚动时按顶部图片 ViewPager 被标题栏遮住的比例回调颜色渐变（0 到 1）；
 * 按各分区的起始滚动距离回调当前分区下标，setPosition 滚动到某分区。
 */
public class IdeaScrollView extends ScrollView {

    private ViewPager mViewPager;
    private int mHeaderHeight;
    private List<Integer> mArrayDistance;
    /**
     * The last section index reported; it starts at 0, so no callback fires until the scroll
     * leaves section 0.
     */
    private int mPosition = 0;
    private OnScrollChangedColorListener mOnScrollChangedColorListener;
    private OnSelectedIndicateChangedListener mOnSelectedIndicateChangedListener;

    public interface OnScrollChangedColorListener {
        /**
         * @param percentage 渐变比例，0 为顶部，1 为图片已全部滚过标题栏
         */
        void onChanged(float percentage);

        /**
         * 渐变的前半段（比例 0 到 0.5），percentage 为这半段内的 0 到 1
         */
        void onChangedFirstColor(float percentage);

        /**
         * 渐变的后半段（比例 0.5 到 1），percentage 为这半段内的 0 到 1
         */
        void onChangedSecondColor(float percentage);
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int index);
    }

    public IdeaScrollView(Context context) {
        super(context);
    }

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param viewPager    顶部图片
     * @param headerHeight 标题栏高度，图片滚动到被标题栏完全遮住时渐变为 1
     */
    public void setViewPager(ViewPager viewPager, int headerHeight) {
        mViewPager = viewPager;
        mHeaderHeight = headerHeight;
    }

    /**
     * 各分区开始的滚动距离，按分区顺序从小到大
     */
    public void setArrayDistance(List<Integer> arrayDistance) {
        mArrayDistance = arrayDistance;
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        mOnScrollChangedColorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        mOnSelectedIndicateChangedListener = listener;
    }

    /**
     * 平滑滚动到第 position 个分区
     */
    public void setPosition(int position) {
        // An unset list or an index out of range is ignored.
        if (mArrayDistance != null && position >= 0 && position < mArrayDistance.size()) {
            smoothScrollTo(0, mArrayDistance.get(position));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedColorListener != null) {
            // Example: pager 750 and header 150 give distance 600, so t = 300 gives 0.5.
            int distance = (mViewPager == null ? 0 : mViewPager.getHeight()) - mHeaderHeight;
            // Clamping keeps overscroll inside 0 to 1; when distance is zero or negative the value
            // jumps from 0 at the top straight to 1 once scrolled at all.
            float percentage = distance > 0 ? Math.min(1f, Math.max(0f, t / (float) distance)) : (t > 0 ? 1f : 0f);
            mOnScrollChangedColorListener.onChanged(percentage);
            // Exactly 0.5 falls in the first half as 1.0; e.g. 0.75 goes to the second half as
            // 0.5.
            if (percentage <= 0.5f) {
                mOnScrollChangedColorListener.onChangedFirstColor(percentage * 2);
            } else {
                mOnScrollChangedColorListener.onChangedSecondColor((percentage - 0.5f) * 2);
            }
        }
        if (mArrayDistance != null && !mArrayDistance.isEmpty()) {
            int index = 0;
            // The last match wins, which relies on the offsets being in ascending order: e.g. [0,
            // 800, 1600] with t = 1000 gives index 1, and t below the first offset leaves index 0.
            for (int i = 0; i < mArrayDistance.size(); i++) {
                if (t >= mArrayDistance.get(i)) {
                    index = i;
                }
            }
            if (index != mPosition) {
                mPosition = index;
                if (mOnSelectedIndicateChangedListener != null) {
                    mOnSelectedIndicateChangedListener.onSelectedChanged(index);
                }
            }
        }
    }
}
