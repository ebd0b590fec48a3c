/*
 * Stores values in the "share_data" preferences file. Objects are saved as Gson JSON, with their
 * class name under a companion key that getObject uses to rebuild the object through reflection.
 * putObject with null and remove both delete the JSON key and the class key together, so these
 * methods keep the two in step.
 */
package com.example.appframework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences工具类，对象以Gson的JSON保存
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "share_data";
    /**
     * 对象的类名保存在key加上此后缀的键下，读取时按类名还原对象
     */
    private static final String CLASS_SUFFIX = "_class";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存对象，object为null时删除
     */
    public static void putObject(Context context, String key, Object object) {
        if (object == null) {
            remove(context, key);
            return;
        }
        getSp(context).edit()
                .putString(key, new Gson().toJson(object))
                .putString(key + CLASS_SUFFIX, object.getClass().getName())
                .apply();
    }

    /**
     * 读取putObject保存的对象，没有或无法还原时返回null
     */
    public static Object getObject(Context context, String key) {
        SharedPreferences sp = getSp(context);
        String json = sp.getString(key, null);
        String className = sp.getString(key + CLASS_SUFFIX, null);
        // Both keys must be present. A string stored under the key without a class entry reads
        // back as null.
        if (json == null || className == null) {
            return null;
        }
        try {
            // Class.forName fails if the class has been renamed or removed. Generic arguments are
            // not recorded, so a stored list comes back with Gson's default element types.
            return new Gson().fromJson(json, Class.forName(className));
        } catch (Exception e) {
            LogUtils.logErrorWithException("SharePreferenceUtils", "getObject " + key, e);
            return null;
        }
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).remove(key + CLASS_SUFFIX).apply();
    }
}
