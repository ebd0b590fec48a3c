/*
 * Turns a list of strings into one TextView page each inside a ViewFlipper; the flipping itself is
 * left to ViewFlipper's own methods.
 */
package com.example.appframework.recyclerview.weigth;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 单行文字轮播（如首页头条），每条文字一页，由 startFlipping 开始轮换。
 */
public class TextFlipper extends ViewFlipper {

    public TextFlipper(Context context) {
        super(context);
    }

    public TextFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用这些文字替换当前的全部页
     */
    public void setData(List<String> data) {
        // Old pages are removed first, so a null list leaves the flipper empty.
        removeAllViews();
        if (data == null) {
            return;
        }
        for (String text : data) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            // Each page fills the flipper and shows a single line, cut with an ellipsis at the end
            // and centred vertically.
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
