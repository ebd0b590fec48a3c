/*
 * Sets up process-wide state when the app starts and tracks open activities so they can be closed
 * together. A static block registers SmartRefreshLayout's default header and footer as soon as the
 * class loads, before any refresh layout is built. attachBaseContext installs MultiDex. onCreate
 * then publishes the instance, the application context and the package name through statics and
 * starts the typeface and crash helpers. Activities register through addActivity and
 * removeActivity, and exitApp or exitAppToLogin walk that set to finish every activity except one
 * whose class is named LoginActivity.
 */
package com.example.appframework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.example.appframework.util.CrashHandler;
import com.example.appframework.util.typeface.TypefaceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** 应用程序 */
public class BaseApplication extends Application{
    /**
     * Both statics stay null until onCreate runs, so callers must not read them earlier.
     */
    private static BaseApplication instance;
    private static Context appContext;

    public Set<Activity> getAllActivities() {
        return allActivities;
    }

    /**
     * Created on the first addActivity call and null until then, which every reader checks.
     */
    private Set<Activity> allActivities;

    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext(){
        return appContext;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Sets the colors on the layout being built, so each refresh layout that uses this
                // default header gets white and dark gray.
                layout.setPrimaryColorsId(android.R.color.white, android.R.color.darker_gray);//全局设置主题颜色
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Comes right after super.attachBaseContext so classes in secondary dex files can load
        // before onCreate uses them.
        MultiDex.install(this);
    }

    @Override public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = instance.getApplicationContext();
        ApplicationParams.packageName=getPackageName();
        //字体库
        TypefaceHelper.init(this);
        //启动错误输出日志
        CrashHandler.getInstance().init(this);
    }

    public void addActivity(Activity activity) {
        if (allActivities == null)
            allActivities = new HashSet<>();
        allActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (allActivities == null)
            return;
        allActivities.remove(activity);
    }

    /**
     * A HashSet has no order, so this returns an arbitrary registered activity, or null when none
     * is registered.
     */
    public Activity getFirstActivity() {
        if (allActivities != null && allActivities.size() > 0)
            for (Activity a : allActivities) {
                return a;
            }
        return null;
    }

    public void exitApp() {
        if (allActivities != null) {
            synchronized (allActivities) {
                for (Activity a : allActivities) {
                    String localClassName = a.getClass().getSimpleName();
                    Log.e("localClassName", localClassName);
                    // Activities are matched by simple class name, so any class named
                    // LoginActivity stays open, whatever its package.
                    if (!localClassName.equals("LoginActivity")) {
                        a.finish();
                    }
                }
            }
        }
        // Ends the process after the loop, so no activity survives, including a LoginActivity.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * Finishes every tracked activity except one named LoginActivity and, unlike exitApp, leaves
     * the process running.
     */
    public void exitAppToLogin() {
        if (allActivities != null) {
            synchronized (allActivities) {
                for (Activity a : allActivities) {
                    String localClassName = a.getClass().getSimpleName();
                    Log.e("localClassName", localClassName);
                    if (!localClassName.equals("LoginActivity")) {
                        a.finish();
                    }
                }
            }
        }
    }
}
