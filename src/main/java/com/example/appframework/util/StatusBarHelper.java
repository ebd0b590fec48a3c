/*
 * Window helpers for a transparent status bar with content drawn beneath it, and for light status
 * bar icons; each pair of alias methods forwards to one of the two real methods. On API 21 and
 * above the transparent bar uses a transparent colour plus layout-fullscreen flags, on API 19 and
 * 20 it uses the translucent flag, and below 19 nothing happens. Light icons are set by clearing
 * the light-status-bar flag, which exists only from API 23.
 */
package com.example.appframework.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：透明状态栏（内容延伸到状态栏下，需要页面自己留出状态栏高度）、浅色（白色）状态栏图标
 */
public class StatusBarHelper {

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void setTranslucentStatus(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is cleared because, while it is set, the colour set below is
            // not used.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor only takes effect while this flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            // OR keeps the flags that are already set, so icon colour settings survive this call.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 同setTranslucentStatus
     */
    public static void applyTranslucent(Activity activity) {
        setTranslucentStatus(activity);
    }

    /**
     * 同setTranslucentStatus
     */
    public static void setTransparent(Activity activity) {
        setTranslucentStatus(activity);
    }

    /**
     * 浅色（白色）状态栏图标，用于深色的页面头部
     */
    public static void setLightIcons(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Only the light-status-bar bit is cleared; every other system UI flag keeps its value.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 同setLightIcons
     */
    public static void applyLightMode(Activity activity) {
        setLightIcons(activity);
    }

    /**
     * 同setLightIcons
     */
    public static void setStatusBarColor(Activity activity) {
        setLightIcons(activity);
    }
}
