/*
 * Draws each day cell of a single-week row: a filled circle behind the selected day, a small dot
 * for a day with schemes, and the day number. The row holds one line of cells, so vertical
 * positions use mItemHeight and mTextBaseLine directly with no y offset, while x is the cell's
 * left edge. onPreviewHook sets the radius from which both the selection circle and the scheme dot
 * are sized.
 */
package com.example.administrator.zy_app.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.example.administrator.zy_app.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * Week-row version of the sign-in cell renderer. It paints with mSelectedPaint and sizes the
 * radius the same way as the month view.
 */
public class SignInWeekView extends WeekView {

    /**
     * Pixels; 0 until onPreviewHook has run.
     */
    private int radius;

    public SignInWeekView(Context context) {
        super(context);

        //画笔使用软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // The view keeps one layer paint, so this replaces the one set on the line above.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);

        mSchemeTextPaint.setColor(getResources().getColor(R.color.white));
        mCurDayTextPaint.setColor(getResources().getColor(R.color.black));
        mCurMonthTextPaint.setColor(getResources().getColor(R.color.black));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The row starts at y 0, so half the row height is the vertical centre.
        int cy = mItemHeight / 2;
        //绘制背景色
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);

        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        //绘制标记圆点
        int cx = x + mItemWidth / 2;
        // The dot is centred on the cell's bottom edge, and its radius is an eighth of the circle
        // radius by integer division: radius 32 gives 4px, and any radius under 8 gives 0.
        canvas.drawCircle(cx, mItemHeight,radius/8, mSelectedPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (hasScheme) {
            // Days with a scheme in the current month use mSchemeTextPaint, which the constructor
            // sets to white.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Today always uses mCurDayTextPaint, with or without a scheme; other days of the
            // current month use mCurMonthTextPaint here.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onPreviewHook() {
        // Same sizing as the month view: min(width, height) / 5 * 2, with integer division first.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }
}
