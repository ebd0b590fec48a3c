package com.example.appframework.util;

import android.util.Log;

/**
 * LOG日志工具
 */
public class LogUtils {
	/**
	 * This is a public switch; while it is false, every method below drops its message.
	 */
	public static boolean enabled = true;

	/**
	 * 输出Info级别日志
	 *
	 * @param tag
	 * @param msg
	 */
	public static void logInfo(String tag, String msg) {
		if (isLoggable(tag, msg)) {
			Log.i(tag, msg);
		}
	}

	/**
	 * 输出Verbose级别日志
	 *
	 * @param tag
	 * @param msg
	 */
	public static void logVerbose(String tag, String msg) {
		if (isLoggable(tag, msg)) {
			Log.v(tag, msg);
		}
	}

	/**
	 * 输出Error级别日志
	 *
	 * @param tag
	 * @param msg
	 */
	public static void logError(String tag, String msg) {
		if (isLoggable(tag, msg)) {
			Log.e(tag, msg);
		}
	}

	/**
	 * 输出Debug级别日志
	 *
	 * @param tag
	 * @param msg
	 */
	public static void logDebug(String tag, String msg) {
		if (isLoggable(tag, msg)) {
			Log.d(tag, msg);
		}
	}

	/**
	 * 输出Warning级别日志
	 *
	 * @param tag
	 * @param msg
	 */
	public static void logWarning(String tag, String msg) {
		if (isLoggable(tag, msg)) {
			Log.w(tag, msg);
		}
	}

	/**
	 * 带异常信息日志
	 *
	 * @param tag
	 * @param msg
	 * @param ex
	 */
	public static void logErrorWithException(String tag, String msg, Exception ex) {
		// Only tag and msg are checked; ex may be null.
		if (isLoggable(tag, msg)) {
			Log.e(tag, msg, ex);
		}
	}

	/**
	 * 带异常信息日志
	 *
	 * @param tag
	 * @param msg
	 * @param throwable
	 */
	public static void logErrorWithThrowable(String tag, String msg, Throwable throwable) {
		if (isLoggable(tag, msg)) {
			Log.e(tag, msg, throwable);
		}
	}

	/**
	 * 判断是否可输出日志（过滤）
	 *
	 * @param tag
	 * @param msg
	 * @return
	 */
	private static boolean isLoggable(String tag, String msg) {
		// A null tag or msg skips the log call silently instead of reaching android.util.Log.
		return (enabled && tag != null && msg != null);
	}
}
