/*
 * Shows a short or long toast from any thread. Every public method passes into show, which drops a
 * null context or blank message and builds the toast on the application context. On the main
 * thread show runs it inline; elsewhere it posts it through one main-looper Handler created on
 * first need. The info, success, warning and error variants differ only in name.
 */
package com.example.appframework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast工具类：可在任意线程调用，Toast总是在主线程显示
 */
public class ToastUtils {

    /**
     * Built lazily by the first off-main-thread call and reused after that; the class lock around
     * its creation keeps two threads from each building one.
     */
    private static Handler mainHandler;

    public static void showToast(Context context, String msg) {
        show(context, msg, false);
    }

    /**
     * @param isLong true时显示较长时间
     */
    public static void showToast(Context context, String msg, boolean isLong) {
        show(context, msg, isLong);
    }

    public static void showInfo(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showInfo(Context context, String msg, boolean isLong) {
        show(context, msg, isLong);
    }

    public static void showSuccess(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showWarning(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showError(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showError(Context context, String msg, boolean isLong) {
        show(context, msg, isLong);
    }

    /**
     * context为null或msg为空时不显示
     */
    private static void show(Context context, final String msg, final boolean isLong) {
        if (context == null || StringUtils.isEmpty(msg)) {
            return;
        }
        // A posted runnable holds the application context rather than a passed-in activity; the
        // given context is used when getApplicationContext answers null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showRunnable.run();
        } else {
            synchronized (ToastUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(showRunnable);
        }
    }
}
