package com.example.administrator.zy_app.widget.MarqueeTextView;

import android.view.View;

/**
 * Click callback handed to each marquee line as its View.OnClickListener.
 */
public interface MarqueeTextViewClickListener extends View.OnClickListener {
    void onClick(View v);
}
