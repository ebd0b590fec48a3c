// Stand-in for CalendarView (com.haibin.calendarview, not served): a small working replacement with only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * 周视图：今天所在的一周（周日开头），每一天经子类的钩子绘制。
 * 本替代的 CalendarView 只显示月视图，周视图可单独放进布局使用。
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /**
     * This always shows the week holding today, starting on Sunday. The library's week view
     * follows the week the calendar is on and the week start it is set to.
     */
    @Override
    void setup(java.util.Calendar today) {
        java.util.Calendar start = (java.util.Calendar) today.clone();
        start.add(java.util.Calendar.DAY_OF_MONTH, -(start.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        fill(start, 7, today.get(java.util.Calendar.MONTH) + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepareDraw();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + i * mItemWidth;
            boolean hasScheme = loadScheme(calendar);
            boolean isSelected = calendar.equals(mSelected);
            boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, hasScheme);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    /**
     * 每次绘制前调用，格子尺寸已算好
     */
    protected abstract void onPreviewHook();

    /**
     * 画选中的一天，返回 true 时接着画它的标记
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /**
     * 画一天的标记（calendar.getSchemes() 非空）
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /**
     * 画一天的文字
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
