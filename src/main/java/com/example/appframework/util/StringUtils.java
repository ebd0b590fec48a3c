/*
 * Reports whether a character sequence is null or trims down to zero length.
 */
package com.example.appframework.util;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * null、空串或只含空白字符时为true
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }
}
