/*
 * Converts dp to pixels using the display density, rounding half up; for example, 3dp at density
 * 1.5 gives 4.5, plus 0.5 gives 5.0, truncated to 5.
 */
package com.example.appframework.util;

import android.content.Context;

/**
 * 尺寸转换工具类
 */
public class DensityUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
