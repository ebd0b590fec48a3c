/*
 * Process-wide handler for uncaught exceptions, kept as one shared instance. init stores an
 * application context and installs this object as the default handler, remembering the previous
 * one. On a crash it logs the throwable, writes a timestamped report under the app's files
 * directory, and then passes the crash on to the previous handler. If init was never called, no
 * report is written and no previous handler is invoked.
 */
package com.example.appframework.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把异常写入日志和应用目录下的crash文件，再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Holding the application context when one exists keeps the long-lived instance from
        // holding on to an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // 重复init时不把自己当作默认处理器
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.logErrorWithThrowable(TAG, "uncaught exception in " + thread.getName(), ex);
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            // Forwarding lets the previous handler finish dealing with the crash. Without one,
            // nothing here ends the process.
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        if (mContext == null) {
            return;
        }
        // File names have one-second resolution, so two crashes in the same second write to the
        // same file and the later one overwrites the earlier.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
        File dir = new File(mContext.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
            writer.println("MODEL=" + Build.MODEL + ", SDK_INT=" + Build.VERSION.SDK_INT);
            ex.printStackTrace(writer);
        } catch (Exception e) {
            LogUtils.logErrorWithException(TAG, "save crash info failed", e);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
