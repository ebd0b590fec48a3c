/*
 * Holds process-wide app state in static fields: the Application, a weak reference to the current
 * Activity, a 10-thread pool, a main-thread Handler and a LocalBroadcastManager, plus a few values
 * kept in one SharedPreferences file. init must run first, because every other method reads a
 * field it sets and would hit null before it. After that, callers use submit or execute for
 * background work and post, postDelayed or removeCallbacks for main-thread work.
 */
package com.example.appframework.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.example.appframework.util.MiscUtils;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class LSConfig {

    /**
     * One preferences file holds both the first-launch time under key ft and the login flag under
     * key login_state.
     */
    private static final String prefsName = "_sp.fw.core.config_";

    private static Application application;
    private static WeakReference<Activity> activityRef;
    private static ExecutorService executor;
    private static Handler mainHandler;
    private static LocalBroadcastManager broadcastManager;

    public static void init(Application application){
        broadcastManager = LocalBroadcastManager.getInstance(application);
        executor = Executors.newFixedThreadPool(10);
        // The application field must be set before getFirstLaunchTime runs below, because that
        // method opens preferences through it.
        LSConfig.application = application;
        // Record the first launch time if not yet stored
        getFirstLaunchTime();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Application getApplication(){
        return application;
    }

    public static String getPackageName(){
        Context context = getApplication();
        return context != null ? context.getPackageName() : null;
    }

    public static Activity getCurrentActivity(){
        return activityRef != null ? activityRef.get() : null;
    }

    public static void setCurrentActivity(Activity activity){
        // Only a weak reference is kept, so a finished Activity can still be collected;
        // getCurrentActivity then returns null.
        activityRef = new WeakReference<>(activity);
    }

    public static LocalBroadcastManager getBroadcastManager() {
        return broadcastManager;
    }

    public static <T> Future<T> submit(Callable<T> callable){
        return executor.submit(callable);
    }

    public static void post(Runnable runnable){
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis){
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable){
        executor.execute(runnable);
    }

    public static void removeCallbacks(Runnable runnable){
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Returns the stored string if present. On the first call after install the stored value is
     * empty, so it formats the current time as yyyy-MM-dd HH:mm:ss, saves it with commit (which
     * writes synchronously) and returns it. Later calls keep returning that first value.
     */
    public static String getFirstLaunchTime(){
        SharedPreferences sp = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String ft = sp.getString("ft", "");
        if (MiscUtils.isEmpty(ft)) {
            ft = MiscUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("ft", ft);
            editor.commit();
        }
        return ft;
    }

    /**
     * 设置登录状态
     * @param state 状态值
     */
    public static void setLoginState(boolean state){
        SharedPreferences sp = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("login_state", state);
        editor.commit();
    }

    /**
     * 获取登录状态
     */
    public static boolean  isLoggedIn(){
        SharedPreferences sp = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Defaults to false when setLoginState has never been called.
        return sp.getBoolean("login_state", false);
    }

}
