// Stand-in for CalendarView (com.haibin.calendarview, not served): a small working replacement with only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 日历：显示今天所在月份，每天由月视图绘制。
 * 月视图类在布局里用属性 month_view 给出完整类名（需有 (Context) 构造方法），没给时用简单的默认样式。
 * 点击本月的一天回调 OnCalendarSelectListener.onCalendarSelect(calendar, true)。
 */
public class CalendarView extends FrameLayout {

    /** 标记日期，key 为 Calendar.toString()（yyyyMMdd） */
    final Map<String, Calendar> mSchemeDates = new HashMap<>();
    private final MonthView mMonthView;
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    monthViewClass = attrs.getAttributeValue(i);
                }
            }
        }
        mMonthView = createMonthView(context, monthViewClass);
        mMonthView.mCalendarView = this;
        // Only this one month view is added, whereas the library's CalendarView pages through
        // months and also has a week bar, a week view and a year view.
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null && className.length() > 0) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                Log.e("CalendarView", "month_view " + className, e);
            }
        }
        return new DefaultMonthView(context);
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** 1..12 */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /**
     * 换成这组标记日期，key 为 Calendar.toString()
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates.clear();
        if (schemeDates != null) mSchemeDates.putAll(schemeDates);
        mMonthView.invalidate();
    }

    /**
     * 清除所有标记日期
     */
    public void clearSchemeDate() {
        mSchemeDates.clear();
        mMonthView.invalidate();
    }

    void onDaySelected(Calendar calendar) {
        if (mListener != null) mListener.onCalendarSelect(calendar, true);
    }

    public interface OnCalendarSelectListener {

        /** 选了范围外的日期（本替代不设范围，不会回调） */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * 没有指定 month_view 时的样式：选中灰底圆、标记小圆点、日期数字
     */
    private static class DefaultMonthView extends MonthView {

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onPreviewHook() {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
