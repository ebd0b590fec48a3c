// Stand-in for JPush (cn.jpush.android.api, not served): a plain stand-in with only the members this app calls; there is no push service here, so it only keeps what it is given.
package cn.jpush.android.api;

import android.content.Context;

/**
 * 极光推送入口：不连接推送服务，只记下设置
 */
public class JPushInterface {

    private static boolean sDebugMode;
    private static boolean sInited;
    private static String sAlias;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sInited = true;
    }

    /**
     * 设置别名，sequence 为调用方的请求序号
     */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }
}
