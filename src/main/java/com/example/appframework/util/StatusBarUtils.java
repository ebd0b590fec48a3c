/*
 * Builder that collects an optional status bar colour and applies it to an activity's window on
 * API 21 and above. Without a colour, apply makes the bar transparent and lets content extend
 * under it. With a colour, it paints the bar and removes those layout flags so content starts
 * below it. From API 23 it also shows dark icons when the colour is light by weighted brightness,
 * and light icons otherwise. getStatusBarHeight is a separate static helper for pages that draw
 * under a transparent bar.
 */
package com.example.appframework.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类：StatusBarUtils.with(activity).statusBarColor(color).apply()
 * 不设置颜色时状态栏透明，内容延伸到状态栏下面
 */
public class StatusBarUtils {

    private final Activity mActivity;
    /**
     * Boxed so that null can mean no colour was set; any int, including 0 (transparent), counts as
     * a set colour.
     */
    private Integer mStatusBarColor;

    private StatusBarUtils(Activity activity) {
        this.mActivity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils statusBarColor(int color) {
        this.mStatusBarColor = color;
        return this;
    }

    public void apply() {
        if (mActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (mStatusBarColor == null) {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            window.setStatusBarColor(mStatusBarColor);
            // Clearing these undoes a transparent setup from an earlier apply or from
            // StatusBarHelper, so content no longer sits under the coloured bar.
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // 浅色状态栏用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mStatusBarColor != null && isLightColor(mStatusBarColor)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }

    private static boolean isLightColor(int color) {
        // Weighted brightness from 0 to 1: white gives 1.0 and gets dark icons, while pure red
        // gives 0.299 and keeps light icons.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimension is not found, so callers add no padding instead of
        // failing.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
