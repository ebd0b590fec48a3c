/*
 * Small null-tolerant checks for strings and collections, plus a date formatter; the string check
 * just delegates to StringUtils.
 */
package com.example.appframework.util;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * 常用判断工具类
 */
public class MiscUtils {

    /**
     * 字符串为null、空串或只含空白字符时为true
     */
    public static boolean isEmpty(CharSequence str) {
        return StringUtils.isEmpty(str);
    }

    /**
     * 集合为null或没有元素时为true
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 按pattern格式化日期，如"yyyy-MM-dd HH:mm:ss"
     */
    public static String formatDate(Date date, String pattern) {
        // Uses the device's default locale and time zone. A new formatter on each call means no
        // SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
