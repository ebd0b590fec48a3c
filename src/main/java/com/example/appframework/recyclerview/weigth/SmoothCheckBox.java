/*
 * Draws a round check box from its mChecked flag: checked paints a filled disc with a stroked
 * tick, and unchecked paints a ring. The state changes only through setChecked or toggle, and each
 * call redraws once if the value actually changes.
 */
package com.example.appframework.recyclerview.weigth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 圆形勾选框：选中为实心圆加白色对勾，未选中为灰色圆环。
 * 点击不会自己切换，由调用者在点击监听里 setChecked。
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int COLOR_CHECKED = Color.parseColor("#FF4A4A");
    private static final int COLOR_UNCHECKED = Color.parseColor("#CCCCCC");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();
    private boolean mChecked;

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 20dp square; resolveSize keeps it unless the parent's spec forces or
        // caps another size.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the smaller side but at least 2px, so a 60px view gets stroke
        // 5 and radius 25.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Pulling the radius in by the stroke keeps the ring inside the view, because the ring
        // spreads half a stroke to each side: 25 + 2.5 = 27.5 < 30.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        mPaint.setStrokeWidth(stroke);
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(COLOR_CHECKED);
            // Adding half a stroke makes the filled disc reach the same outer edge that the
            // unchecked ring has.
            canvas.drawCircle(cx, cy, radius + stroke / 2, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            mTickPath.reset();
            // The tick points are fractions of the radius, so the tick scales with the view.
            mTickPath.moveTo(cx - radius * 0.5f, cy);
            mTickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
            mTickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
            canvas.drawPath(mTickPath, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(COLOR_UNCHECKED);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Skips invalidate when the value is unchanged.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
