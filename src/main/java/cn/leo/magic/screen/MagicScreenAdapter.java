/*
 * Static entry points for width-based screen adaptation. Each adapt overload resolves an Activity
 * and passes it, with a design width, to ScreenAdapter.setDensity. Each cancelAdapt overload
 * resolves an Activity and restores system density through ScreenAdapter. A design width of 0
 * means the shared default in ScreenAdapter.designWidth, which setDesignWidth replaces for all
 * later calls. The support Fragment overloads do nothing while the fragment has no Activity. The
 * platform Fragment overloads pass a possibly null Activity on, and ScreenAdapter ignores it.
 */
package cn.leo.magic.screen;

import android.app.Activity;
import android.app.Fragment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;

/**
 * Magic今日头条屏幕适配
 *
 */
public class MagicScreenAdapter {

    /**
     * Private, so the class is used only through its static methods.
     */
    private MagicScreenAdapter() {

    }

    /**
     * 设置设计图宽度,默认360dp
     *
     * @param designWidth 单位dp
     */
    public static void setDesignWidth(int designWidth) {
        // Replaces the shared default; a density already applied keeps its value until adapt or
        // cancelAdapt runs again.
        ScreenAdapter.designWidth = designWidth;
    }

    /**
     * 给Activity适配用默认的设计图宽度
     *
     * @param activity 需要适配的Activity
     */
    @RequiresApi(api = 4)
    public static void adapt(@NonNull final Activity activity) {
        adapt(activity, 0);
    }

    /**
     * 给Fragment适配用默认的设计图宽度
     *
     * @param fragment 需要适配的Fragment
     */
    @RequiresApi(api = 11)
    public static void adapt(@NonNull final Fragment fragment) {
        // getActivity() is null for a detached fragment, and setDensity then returns without
        // changing anything.
        adapt(fragment.getActivity(), 0);
    }

    /**
     * 给support.v4.Fragment适配用默认的设计图宽度
     *
     * @param fragment 需要适配的Fragment
     */
    @RequiresApi(api = 4)
    public static void adapt(@NonNull final android.support.v4.app.Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            adapt(activity, 0);
        }
    }

    /**
     * 给Activity适配
     *
     * @param activity    需要适配的Activity
     * @param designWidth 需要适配的设计图的密度宽度,单位dp,如果是0取默认设计图的宽度
     */
    @RequiresApi(api = 4)
    public static void adapt(@NonNull final Activity activity, int designWidth) {
        ScreenAdapter.setDensity(activity, designWidth);
    }

    /**
     * 给Fragment适配
     *
     * @param fragment    需要适配的Fragment
     * @param designWidth 需要适配的设计图的密度宽度,单位dp,如果是0取默认设计图的宽度
     */
    @RequiresApi(api = 11)
    public static void adapt(@NonNull final Fragment fragment, int designWidth) {
        adapt(fragment.getActivity(), designWidth);
    }

    /**
     * 给support.v4.Fragment适配
     *
     * @param fragment    需要适配的Fragment
     * @param designWidth 需要适配的设计图的密度宽度,单位dp,如果是0取默认设计图的宽度
     */
    @RequiresApi(api = 4)
    public static void adapt(@NonNull final android.support.v4.app.Fragment fragment, int designWidth) {
        if (fragment.getActivity() != null) {
            adapt(fragment.getActivity(), designWidth);
        }
    }

    /**
     * 取消适配
     *
     * @param activity Activity实例
     */
    @RequiresApi(api = 4)
    public static void cancelAdapt(@NonNull final Activity activity) {
        // Restores only when the application density differs from the system density, so a cancel
        // without an earlier adapt leaves the metrics alone.
        if (ScreenAdapter.isDensityChanged(activity)) {
            ScreenAdapter.restoreDensity(activity);
        }
    }


    /**
     * 取消适配
     *
     * @param fragment Fragment实例
     */
    @RequiresApi(api = 11)
    public static void cancelAdapt(@NonNull final Fragment fragment) {
        // A null Activity reaches isDensityChanged, which returns false, so nothing is restored.
        cancelAdapt(fragment.getActivity());
    }


    /**
     * 取消适配
     *
     * @param fragment Fragment实例
     */
    @RequiresApi(api = 4)
    public static void cancelAdapt(@NonNull final android.support.v4.app.Fragment fragment) {
        if (fragment.getActivity() != null) {
            cancelAdapt(fragment.getActivity());
        }
    }
}
