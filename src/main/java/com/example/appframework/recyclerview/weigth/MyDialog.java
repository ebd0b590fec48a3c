/*
 * The constructor applies the theme, sets the content view, then updates the window's attributes
 * for centre gravity and size.
 */
package com.example.appframework.recyclerview.weigth;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 以给定 View 为内容、居中显示的对话框。width、height 为 0 时按内容大小。
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Sizes are in pixels; zero or negative values become WRAP_CONTENT.
            params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
