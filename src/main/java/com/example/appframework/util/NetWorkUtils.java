/*
 * Checks device connectivity through ConnectivityManager. isNetworkConnected reports whether any
 * network is in the CONNECTED state. isNetworkAvailable looks only at the mobile and Wi-Fi network
 * types, and it logs any exception through LogUtils and returns false.
 */
package com.example.appframework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络判断工具类
 */
public class NetWorkUtils {

	// 网络连接状态提示
	public static String wifiTip = "正在使用无线网络";
	public static String mobileTip = "正在使用数据网络";

	/**
	 * 返回网络是否已连接
	 *
	 * @param context  上下文
	 * @return 网络是否已连接
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mConnectivityManager != null) {
			// Returns true on the first network found in the CONNECTED state, and false if none
			// is.
			NetworkInfo[] infos = mConnectivityManager.getAllNetworkInfo();
			for (int i = 0; i < infos.length; i++) {
				NetworkInfo.State state = infos[i].getState();
				if (NetworkInfo.State.CONNECTED == state) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 返回网络是否可用
	 *
	 * @param context  上下文
	 * @return 网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			// 判断是否有网络
			ConnectivityManager cManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cManager != null) {
				// 获取手机所有连接管理对象（包括对wi—fi,net等连接的管理）
				NetworkInfo gprs = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // 获取网络连接管理的对象
				NetworkInfo wifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

				String state = null; // 显示联网状态
				// The tip strings serve only as a non-null flag. When both networks are connected
				// the mobile tip overwrites the Wi-Fi one, but the result is true either way.
				if (wifi != null && wifi.isConnected()) {
					// 无线网络
					state = wifiTip;
				}
				if (gprs != null && gprs.isConnected()) {
					// 数据网络
					String type = gprs.getTypeName();
					state = mobileTip;
				}
				if (state != null) {
					return true;
				}
				return false;
			}
		} catch (Exception e) {
			// Any failure, including a null context, is logged and reported as no network.
			LogUtils.logError("Exception Log", e.toString());
		}
		return false;
	}
}
