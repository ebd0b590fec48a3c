/*
 * Writes one value to the "sp_data" preferences file through the application context, choosing the
 * typed setter from the value's runtime class.
 */
package com.example.appframework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.appframework.BaseApplication;

/**
 * 使用应用Context的SharedPreferences工具类
 */
public class SPUtil {

    private static final String FILE_NAME = "sp_data";

    /**
     * 按值的类型保存，其他类型保存为toString；应用未创建时不保存
     */
    public static void put(String key, Object value) {
        Context context = BaseApplication.getAppContext();
        if (context == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // A null value removes the key, so put(key, null) is the way to clear an entry.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
