/*
 * A vertical ticker: a ViewFlipper inside an inflated layout cycles one single-line TextView per
 * string, sliding each line in from the bottom and out the top. Flipping starts when the view is
 * built, before any text exists. setTexts or fillTexts later fills the flipper, using the text and
 * background colors held at that moment. release stops the flipper and drops both view references.
 */
package com.example.administrator.zy_app.widget.MarqueeTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.administrator.zy_app.R;

import java.util.List;

public class MarqueeTextView extends LinearLayout {
    private Context context;
    private View rootView;
    private ViewFlipper flipper;
    private List<String> texts;
    /**
     * Defaults read from resources. setColors replaces them, but the new colors only affect views
     * built by later fillTexts calls.
     */
    private int textColor = getResources().getColor(R.color.gray);
    private int backgroundColor = getResources().getColor(R.color.white);
    private MarqueeTextViewClickListener clickListener;

    public MarqueeTextView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setTexts(List<String> texts, MarqueeTextViewClickListener clickListener) {
        this.texts = texts;
        this.clickListener = clickListener;
        fillTexts(this.texts, clickListener);
    }

    public void initView() {
        // Inflated without a parent, so its size comes from the MATCH_PARENT width and
        // WRAP_CONTENT height params passed to addView.
        rootView = LayoutInflater.from(context).inflate(R.layout.marquee_textview_layout, null);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(rootView, lp);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
        flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_top));
        flipper.startFlipping();
    }

    public void setColors(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public void fillTexts(List<String> list, MarqueeTextViewClickListener clickListener) {
        // An empty list leaves the current lines and colors as they are; otherwise the old lines
        // are removed before the new ones are added.
        if (list.size() == 0) {
            return;
        }
        flipper.removeAllViews();
        rootView.setBackgroundColor(backgroundColor);

        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setTextSize(14);
            textView.setTextColor(textColor);
            textView.setText(list.get(i));
            // Every line shares one listener, so the listener tells lines apart by the View it
            // receives.
            textView.setOnClickListener(clickListener);
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            flipper.addView(textView, lp);
        }
    }

    /**
     * After this call, flipper and rootView are null, so setTexts and fillTexts must not be called
     * again on this instance.
     */
    public void release() {
        if (rootView != null) {
            if (flipper != null) {
                flipper.stopFlipping();
                flipper.removeAllViews();
                flipper = null;
            }
            rootView = null;
        }
    }
}
