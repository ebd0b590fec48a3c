// Stand-in for SmartRefreshLayout 1.0 (not served): a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 经典加载尾部：转圈 + 状态文字
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar mProgress;
    private final TextView mTitle;
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        int size = (int) (20 * density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = (int) (10 * density);
        addView(mProgress, lp);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setTextColor(0xff666666);
        mTitle.setText("上拉加载更多");
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 本替代只会平移，样式记下即可
     */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) mTitle.setTextColor(colors[1]);
    }

    @Override
    public void onPulling(int offset, int height) {
        mProgress.setVisibility(GONE);
        mTitle.setText(offset >= height ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onLoading() {
        mProgress.setVisibility(VISIBLE);
        mTitle.setText("正在加载...");
    }

    @Override
    public void onFinish() {
        mProgress.setVisibility(GONE);
        mTitle.setText("加载完成");
    }
}
