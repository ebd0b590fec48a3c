// Stand-in for CalendarView (com.haibin.calendarview, not served): a small working replacement with only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * MonthView 与 WeekView 的共同部分：画笔、格子尺寸、格子里的日期、点击选中。
 * 显示今天所在的月（或周），今天初始为选中。
 */
abstract class BaseView extends View {

    /** 本月日期文字 */
    protected Paint mCurMonthTextPaint;
    /** 其它月日期文字 */
    protected Paint mOtherMonthTextPaint;
    /** 今天文字 */
    protected Paint mCurDayTextPaint;
    /** 有标记的日期文字 */
    protected Paint mSchemeTextPaint;
    /** 标记 */
    protected Paint mSchemePaint;
    /** 选中背景 */
    protected Paint mSelectedPaint;
    /** 格子高、宽（宽在绘制前按 View 宽度 / 7 算出） */
    protected int mItemHeight;
    protected int mItemWidth;
    /** 文字基线，相对格子顶部 */
    protected float mTextBaseLine;

    /** 格子里的日期，7 个一行，周日开头 */
    final List<Calendar> mItems = new ArrayList<>();
    /** 所在的 CalendarView，单独使用时为 null */
    CalendarView mCalendarView;
    Calendar mSelected;

    BaseView(Context context) {
        super(context);
        mCurMonthTextPaint = textPaint(0xff111111);
        mOtherMonthTextPaint = textPaint(0xffe1e1e1);
        mCurDayTextPaint = textPaint(0xffff4444);
        mSchemeTextPaint = textPaint(0xffffffff);
        mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xff40db25);
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80cfcfcf);
        // The cell height is fixed at 56dp here, whereas the library's CalendarView reads it from
        // its calendar_height attribute.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());

        // The view is always built around today's date and never moves to another month, unlike
        // the library's CalendarView, whose month pages can be swiped through.
        java.util.Calendar today = java.util.Calendar.getInstance();
        setup(today);
        for (Calendar item : mItems) {
            if (item.isCurrentDay()) mSelected = item;
        }
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        return paint;
    }

    /**
     * 按今天填 mItems（用 fill）
     */
    abstract void setup(java.util.Calendar today);

    /**
     * 从 start 起连续 count 天放进格子，shownMonth（1..12）之外的标为其它月
     */
    void fill(java.util.Calendar start, int count, int shownMonth) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        mItems.clear();
        for (int i = 0; i < count; i++) {
            Calendar item = new Calendar();
            item.setYear(start.get(java.util.Calendar.YEAR));
            item.setMonth(start.get(java.util.Calendar.MONTH) + 1);
            item.setDay(start.get(java.util.Calendar.DAY_OF_MONTH));
            item.setCurrentMonth(item.getMonth() == shownMonth);
            item.setCurrentDay(item.getYear() == today.get(java.util.Calendar.YEAR)
                    && item.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                    && item.getDay() == today.get(java.util.Calendar.DAY_OF_MONTH));
            mItems.add(item);
            start.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (mItems.size() + 6) / 7;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows * mItemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * 绘制前算格子宽度与文字基线
     */
    void prepareDraw() {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    /**
     * 把 CalendarView 标记表里这一天的标记放到 item 上，返回是否有标记
     */
    boolean loadScheme(Calendar item) {
        Map<String, Calendar> schemeDates = mCalendarView == null ? null : mCalendarView.mSchemeDates;
        Calendar marked = schemeDates == null ? null : schemeDates.get(item.toString());
        item.setSchemes(marked == null ? null : marked.getSchemes());
        return item.getSchemes() != null && !item.getSchemes().isEmpty();
    }

    /**
     * 点本月的一天：选中它并通知 CalendarView 的监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int column = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
            int row = (int) ((event.getY() - getPaddingTop()) / mItemHeight);
            int index = row * 7 + column;
            if (column >= 0 && column < 7 && row >= 0 && index < mItems.size() && mItems.get(index).isCurrentMonth()) {
                mSelected = mItems.get(index);
                invalidate();
                performClick();
                if (mCalendarView != null) mCalendarView.onDaySelected(mSelected);
            }
        }
        return true;
    }
}
