/*
 * Keeps an EditText's editing and keyboard but paints its own face: onDraw draws six cells and one
 * dot per character of the current text, never the text itself. A TextWatcher redraws after each
 * edit. When a listener is set, it reports the text on every edit and reports it again when it
 * reaches full length.
 */
package com.example.appframework.recyclerview.weigth.gridpasswordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 6 位数字密码输入框：画成 6 个格子，每输入一位显示一个圆点。
 * 每次变化回调 onTextChanged，输满 6 位时再回调 onInputFinish。
 */
public class GridPasswordView extends AppCompatEditText {

    /**
     * Sets the length filter, the cell count and the length that triggers onInputFinish.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPasswordChangedListener mListener;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    public GridPasswordView(Context context) {
        super(context);
        init();
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Numeric password input.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The text is capped at six characters, so extra digits are dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        // The cursor, the long-press menu and the background are turned off, since onDraw paints
        // the whole face.
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundDrawable(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws even with no listener, so the dots track every edit.
                invalidate();
                if (mListener == null) {
                    return;
                }
                String psw = s.toString();
                mListener.onTextChanged(psw);
                // onInputFinish follows onTextChanged on any edit that leaves six characters.
                if (psw.length() == PASSWORD_LENGTH) {
                    mListener.onInputFinish(psw);
                }
            }
        });
    }

    public String getPassWord() {
        return getText() == null ? "" : getText().toString();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first; its result is then replaced by setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 默认每格 40dp 见方
        int cell = (int) (40 * getResources().getDisplayMetrics().density);
        int width = resolveSize(cell * PASSWORD_LENGTH, widthMeasureSpec);
        // The height is a sixth of the width, so the cells are square: a width of 480px gives a
        // height of 80px.
        setMeasuredDimension(width, resolveSize(width / PASSWORD_LENGTH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density;
        float cellWidth = getWidth() / (float) PASSWORD_LENGTH;
        canvas.drawColor(Color.WHITE);
        // 外框与格子间的竖线
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#CCCCCC"));
        // Inset by half the stroke so the whole border line falls inside the view.
        canvas.drawRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, mPaint);
        // Five inner lines split the width into six cells.
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, getHeight(), mPaint);
        }
        // 已输入的位数画成圆点
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        int length = getPassWord().length();
        // The dot radius is an eighth of the cell's shorter side, and dot i is centred in cell i.
        float radius = Math.min(cellWidth, getHeight()) / 8;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2, getHeight() / 2f, radius, mPaint);
        }
    }
}
