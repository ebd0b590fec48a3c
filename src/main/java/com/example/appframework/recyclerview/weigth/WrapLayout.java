/*
 * Lays children out in rows and wraps to a new row when the next child would pass the right
 * padding edge. measureRows and layoutRows are static so WrapLayoutRadioGroup can reuse them. Both
 * walk the children in the same order with the same wrap test, so the measured size matches where
 * the children are placed. GONE children take no space, and every child must carry
 * MarginLayoutParams.
 */
package com.example.appframework.recyclerview.weigth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行布局：子 View 从左到右排列，一行放不下时换到下一行。子 View 之间留 8dp 间隔，并计入各自的 margin。
 */
public class WrapLayout extends ViewGroup {

    /**
     * Gap in pixels, used both between children in a row and between rows.
     */
    private final int mSpacing;

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = measureRows(this, widthMeasureSpec, heightMeasureSpec, mSpacing);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutRows(this, r - l, mSpacing);
    }

    /**
     * These overrides give every child MarginLayoutParams, which the casts in measureRows and
     * layoutRows rely on; checkLayoutParams rejects other types, so ViewGroup converts them
     * through generateLayoutParams(LayoutParams).
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * 量出每个子 View，返回按行排列后的 {宽, 高}。子 View 的 LayoutParams 须是 MarginLayoutParams。
     */
    static int[] measureRows(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec, int spacing) {
        int paddingH = parent.getPaddingLeft() + parent.getPaddingRight();
        int paddingV = parent.getPaddingTop() + parent.getPaddingBottom();
        // With an unspecified width there is no limit, so all children stay on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingH;
        // Children get an unspecified height spec, so each child takes the height it wants.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // The child's width spec comes from the parent's spec less the padding and the child's
            // own margins.
            child.measure(getChildMeasureSpec(widthMeasureSpec, paddingH + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(childHeightSpec, lp.topMargin + lp.bottomMargin, lp.height));
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child of a row never wraps, even when it is wider than maxWidth. With
            // maxWidth 300, spacing 20 and three 100px children, the line grows to 100, then 220,
            // then 220 + 20 + 100 = 340 > 300, so the third child starts a new row.
            if (!lineEmpty && !unbounded && lineWidth + spacing + childWidth > maxWidth) {
                // 换行
                width = Math.max(width, lineWidth);
                // A finished row adds its height plus one spacing before the next row.
                height += lineHeight + spacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineEmpty ? 0 : spacing) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            lineEmpty = false;
        }
        width = Math.max(width, lineWidth);
        height += lineHeight;
        // Padding is added back, then resolveSize fits the result to the specs.
        return new int[]{resolveSize(width + paddingH, widthMeasureSpec), resolveSize(height + paddingV, heightMeasureSpec)};
    }

    /**
     * 按 measureRows 的同样规则摆放子 View，width 为父布局宽度
     */
    static void layoutRows(ViewGroup parent, int width, int spacing) {
        int left = parent.getPaddingLeft();
        int maxRight = width - parent.getPaddingRight();
        int x = left;
        int y = parent.getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as in measureRows; x > left marks a row that already holds a child.
            if (x > left && x + spacing + childWidth > maxRight) {
                x = left;
                y += lineHeight + spacing;
                lineHeight = 0;
            } else if (x > left) {
                x += spacing;
            }
            // The child sits inside its margins; x then moves past the child's full margin box.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
