/*
 * Draws each day cell of a month grid for a sign-in calendar. onPreviewHook sizes a shared circle
 * radius from the cell size. onDrawScheme paints a filled circle or a small bold gift glyph for
 * each scheme the day carries. onDrawText writes the day number in a colour chosen from those
 * schemes. The paints are inherited from MonthView and shared by every cell, so each draw sets the
 * colour it needs before using them.
 */
package com.example.administrator.zy_app.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;

import com.example.administrator.zy_app.R;
import com.example.appframework.util.DensityUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SignInMonthView extends MonthView {

    /**
     * 强调色圆点
     */
    public static final int SCHEME_ACCENT_CIRCLE = 1;
    /**
     * 灰色圆点
     */
    public static final int SCHEME_GREY_CIRCLE = 2;
    /**
     * 礼物
     */
    public static final int SCHEME_GIFT = 3;

    /**
     * Circle radius in pixels, also used to place the gift glyph; it stays 0 until onPreviewHook
     * has run.
     */
    private int radius;

    public SignInMonthView(Context context) {
        super(context);

        //画笔使用软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // A view has a single layer type and layer paint, so this call replaces the paint set on
        // the line above; both calls ask for software rendering.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);

        // White is only the starting colour of the scheme text paint, and it stays in effect when
        // onDrawText meets a scheme type it does not match.
        mSchemeTextPaint.setColor(getResources().getColor(R.color.white));
        mCurDayTextPaint.setColor(getResources().getColor(R.color.black));
        mCurMonthTextPaint.setColor(getResources().getColor(R.color.black));

    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before the multiply: a 100x84 cell gives 84 / 5 = 16, then 32,
        // rather than 33.6.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // x and y are the cell's top-left corner, so this is the cell centre.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // Schemes draw in list order, so later ones paint over earlier ones. The shared
        // mSchemePaint is recoloured on every pass for that reason.
        if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
            for (int i = 0; i < calendar.getSchemes().size(); i++) {
                switch (calendar.getSchemes().get(i).getType()){
                    case SCHEME_ACCENT_CIRCLE:
                        mSchemePaint.setColor(getResources().getColor(R.color.colorAccent));
                        canvas.drawCircle(cx,cy,radius,mSchemePaint);
                        break;
                    case SCHEME_GREY_CIRCLE:
                        mSchemePaint.setColor(getResources().getColor(R.color.grey));
                        canvas.drawCircle(cx,cy,radius,mSchemePaint);
                        break;
                    case SCHEME_GIFT:
                        mSchemePaint.setColor(getResources().getColor(R.color.colorAccent));
                        // The bold typeface and text size stay on mSchemePaint afterwards.
                        // Circle draws ignore both.
                        mSchemePaint.setTypeface(Typeface.DEFAULT_BOLD);
                        mSchemePaint.setTextSize(DensityUtils.dp2px(getContext(), 8));
                        // The text baseline lands near the top-right of the circle's bounding
                        // square: with radius 32 and 8dp = 16px, the glyph is drawn at (cx + 18,
                        // cy - 18).
                        canvas.drawText("礼", cx + radius - DensityUtils.dp2px(getContext(), 8) + 2, cy - radius + DensityUtils.dp2px(getContext(), 8) - 2, mSchemePaint);
                        break;
                }
            }
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Month rows stack, so the baseline is shifted down by the cell's top y.
        float baseLine = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        //有标记时按标记类型设置文字颜色
        if (hasScheme) {
            // 0 matches no case, so mSchemeTextPaint keeps whatever colour it was last given.
            int schemeType = 0;
            if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
                // A day with several schemes is treated as an accent day, so its number is white,
                // as on a single circle; with exactly one scheme, that scheme's type decides.
                if (calendar.getSchemes().size() > 1) {
                    schemeType = SCHEME_ACCENT_CIRCLE;
                }else{
                    schemeType = calendar.getSchemes().get(0).getType();
                }

            }

            switch (schemeType){
                case SCHEME_ACCENT_CIRCLE:
                case SCHEME_GREY_CIRCLE:
                    mSchemeTextPaint.setColor(getResources().getColor(R.color.white));
                    break;
                case SCHEME_GIFT:
                    // The gift scheme draws no circle behind the number, so the text is dark
                    // instead of white.
                    mSchemeTextPaint.setColor(getResources().getColor(R.color.dark));
                    break;
            }
            // The typeface is reset here because this paint is shared with every other cell.
            mSchemeTextPaint.setTypeface(Typeface.DEFAULT);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSchemeTextPaint);

        } else {
            // All three paints are reset to the regular typeface before one of them is picked
            // below.
            mCurDayTextPaint.setTypeface(Typeface.DEFAULT);
            mCurMonthTextPaint.setTypeface(Typeface.DEFAULT);
            mOtherMonthTextPaint.setTypeface(Typeface.DEFAULT);
            //非标记的日期,当前月(其他月)
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
