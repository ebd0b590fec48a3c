/*
 * Rewrites the density values of an Activity's and its Application's display metrics so that the
 * design width in dp spans the screen, and copies the system values back to undo it. setDensity
 * and restoreDensity always change both metric objects together. isDensityChanged detects an
 * adaptation by comparing the application density with the system density. designWidth is the
 * package-wide default used when a caller passes 0 or less.
 */
package cn.leo.magic.screen;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;

/**
 * 屏幕适配
 *
 */
class ScreenAdapter {
    /**
     * 默认设计图宽度,单位dp
     */
    static int designWidth = 360;


    /**
     * 设置宽度
     *
     * @param activity    Activity
     * @param designWidth designWidth
     */
    @RequiresApi(api = 4)
    static void setDensity(Activity activity, int designWidth) {
        if (activity == null) return;
        // A width of 0 or less falls back to the shared default; without this the division below
        // would give Infinity or a negative density.
        if (designWidth <= 0) designWidth = ScreenAdapter.designWidth;
        DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        // Portrait divides widthPixels by the design width, and any other orientation divides
        // heightPixels; for example 1080 px / 360 dp gives a density of 3.0.
        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        final float targetDensity;
        if (isPortrait) {
            //竖屏情况下以屏幕宽度作为适配的基准
            targetDensity = activityDisplayMetrics.widthPixels / (float) designWidth;
        } else {
            //横屏情况下以屏幕高度作为适配的基准
            targetDensity = activityDisplayMetrics.heightPixels / (float) designWidth;
        }
        // Keeps the system ratio of scaledDensity to density so the user's font scale carries
        // over: with a system ratio of 1.1, a density of 3.0 becomes a scaledDensity of 3.3.
        final float targetScaleDensity = targetDensity * (systemMetrics.scaledDensity / systemMetrics.density);
        // Adding 0.5 before the int cast rounds to the nearest dpi: 160 × 3.0 + 0.5 = 480.5, which
        // truncates to 480.
        final int targetDensityDpi = (int) (160 * targetDensity + 0.5);

        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;

        // The application metrics get the same three values, so lookups through the Application's
        // Resources use the adapted density too.
        appMetrics.density = activityDisplayMetrics.density;
        appMetrics.scaledDensity = activityDisplayMetrics.scaledDensity;
        appMetrics.densityDpi = activityDisplayMetrics.densityDpi;
    }

    /**
     * 恢复原来的
     *
     * @param activity Activity
     */
    @RequiresApi(api = 4)
    static void restoreDensity(Activity activity) {
        if (activity == null) return;
        DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = systemMetrics.density;
        activityDisplayMetrics.scaledDensity = systemMetrics.scaledDensity;
        activityDisplayMetrics.densityDpi = systemMetrics.densityDpi;
        appMetrics.density = systemMetrics.density;
        appMetrics.scaledDensity = systemMetrics.scaledDensity;
        appMetrics.densityDpi = systemMetrics.densityDpi;
    }

    /**
     * 判断是否发生了变化
     *
     * @param activity Activity
     * @return 是否改变了
     */
    static boolean isDensityChanged(Activity activity) {
        if (activity == null) return false;

        DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();

        // Only the application density is compared with the system's; the Activity metrics are not
        // checked here.
        return systemMetrics.density != appMetrics.density;
    }
}
