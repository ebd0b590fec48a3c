/*
 * Converts dp values to whole pixels for a context; all three methods end in DensityUtils.dp2px,
 * so any change to scaling or rounding there affects every alias at once.
 */
package com.example.appframework.util;

import android.content.Context;

/**
 * 尺寸转换工具类
 */
public class TextSizeUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        return DensityUtils.dp2px(context, dpValue);
    }

    /**
     * 同dp2px
     */
    public static int dip2px(Context context, float dipValue) {
        return dp2px(context, dipValue);
    }

    /**
     * 同dp2px
     */
    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }
}
