/*
 * Hides the soft keyboard for each given view's window and clears each view's focus, skipping null
 * entries.
 */
package com.example.appframework.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * 软键盘工具类
 */
public class SoftKeyboardUtil {

    /**
     * 隐藏views所在窗口的软键盘，并清除它们的焦点
     */
    public static void hideSoftKeyboard(Context context, List<View> views) {
        if (context == null || views == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : views) {
            if (view == null) {
                continue;
            }
            if (imm != null) {
                // A view not attached to a window has a null token, and this hide request then has
                // no effect.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            view.clearFocus();
        }
    }
}
