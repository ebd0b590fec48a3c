// Stand-in for CalendarView (com.haibin.calendarview, not served): a small working replacement with only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * 月视图：今天所在月份的格子（周日开头，前后补齐整周），每一天经子类的钩子绘制
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /**
     * This always lays out today's month with Sunday first. The library's month view instead
     * follows the month the calendar is showing and the week start it is set to.
     */
    @Override
    void setup(java.util.Calendar today) {
        java.util.Calendar start = (java.util.Calendar) today.clone();
        start.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int leading = start.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = start.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        start.add(java.util.Calendar.DAY_OF_MONTH, -leading);
        fill(start, (leading + days + 6) / 7 * 7, today.get(java.util.Calendar.MONTH) + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepareDraw();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + i % 7 * mItemWidth;
            int y = getPaddingTop() + i / 7 * mItemHeight;
            boolean hasScheme = loadScheme(calendar);
            boolean isSelected = calendar.equals(mSelected);
            boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /**
     * 每次绘制前调用，格子尺寸已算好
     */
    protected abstract void onPreviewHook();

    /**
     * 画选中的一天，返回 true 时接着画它的标记
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * 画一天的标记（calendar.getSchemes() 非空）
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * 画一天的文字
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
