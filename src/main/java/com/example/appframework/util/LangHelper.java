/*
 * Formats doubles with DecimalFormat using half-up rounding and US symbols, so the decimal
 * separator is a dot whatever the device locale. formatAmount and formatMoney always show two
 * decimals, while formatNumber and format(double) drop trailing zeros.
 */
package com.example.appframework.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字格式化工具类（四舍五入，小数点为"."）
 */
public class LangHelper {

    /**
     * 金额，保留两位小数，如12.5显示为12.50
     */
    public static String formatAmount(double value) {
        return format(value, "0.00");
    }

    /**
     * 钱数，保留两位小数，如0.036显示为0.04
     */
    public static String formatMoney(double value) {
        return format(value, "0.00");
    }

    /**
     * 数字，最多两位小数，去掉末尾的0，如12.50显示为12.5，3.0显示为3
     */
    public static String formatNumber(double value) {
        return format(value, "0.##");
    }

    /**
     * 同formatNumber
     */
    public static String format(double value) {
        return formatNumber(value);
    }

    private static String format(double value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // DecimalFormat's default is HALF_EVEN, which would turn 0.125 into 0.12. HALF_UP gives
        // 0.13.
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }
}
