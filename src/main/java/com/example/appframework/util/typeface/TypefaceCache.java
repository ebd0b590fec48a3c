/*
 * Keeps one process-wide cache of Typeface objects loaded from the app's assets, keyed by asset
 * path. getInstance creates the cache on its first call from the context's Application and ignores
 * the context on later calls. loadTypeface returns the cached face, or creates and stores it on
 * first use. Both methods are synchronized, so concurrent callers share one instance and one
 * loaded face per path.
 */
package com.example.appframework.util.typeface;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * 功能描述：单例的class文件
 * ======================================
 */
final class TypefaceCache {
    private static TypefaceCache instance;//单例模式下的实体类对象
    private final Application application;
    private final Hashtable<String, Typeface> typefaces = new Hashtable<String, Typeface>();//字体

    private TypefaceCache(Application application) {
        this.application = application;
    }

    /**
     * 加载字体,加入到Typeface集合
     */
    public synchronized Typeface loadTypeface(String path) {
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(application.getAssets(), path);
                typefaces.put(path, typeface);
            } catch (Exception e) {
                // A failed load is not stored, so the caller gets null and the same path is tried
                // again on the next call.
                return null;
            }
        }
        return typeface;
    }

    /**
     * 获取单例的字体缓存对象
     */
    public synchronized static TypefaceCache getInstance(Context context) {
        if (instance == null) {
            instance = new TypefaceCache((Application) context.getApplicationContext());
        }
        return instance;
    }
}
