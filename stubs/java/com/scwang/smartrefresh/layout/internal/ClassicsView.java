// Stand-in for SmartRefreshLayout 1.0 (not served): a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 经典头部与尾部共用的视图：转圈 + 状态文字（空闲、可释放、进行中、完成四种）
 */
public abstract class ClassicsView extends LinearLayout {

    private final ProgressBar mProgress;
    private final TextView mTitle;
    private final String[] mTexts;

    protected ClassicsView(Context context, AttributeSet attrs, String... texts) {
        super(context, attrs);
        mTexts = texts;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        // Only a progress bar and one title line are built here; the library's classic header and
        // footer also show an arrow that turns while pulling, which this stub never draws.
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        int size = (int) (20 * density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = (int) (10 * density);
        addView(mProgress, lp);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setTextColor(0xff666666);
        mTitle.setText(texts[0]);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getView() {
        return this;
    }

    /**
     * 颜色值（不是资源 id）：背景色、文字色
     */
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) mTitle.setTextColor(colors[1]);
    }

    public void onPulling(int offset, int height) {
        show(false, offset >= height ? 1 : 0);
    }

    public void onFinish() {
        show(false, 3);
    }

    protected void show(boolean working, int text) {
        mProgress.setVisibility(working ? VISIBLE : GONE);
        mTitle.setText(mTexts[text]);
    }
}
