/*
 * Reads the logged-in user from the object that SharePreferenceUtils stores under the key
 * USERINFO, and maps a membership level string to a badge drawable and a title. Each user accessor
 * reads storage again on every call, so results follow the latest saved login. parseLevel turns
 * the string into a level from 0 to 5, and getLevelIcon and getLevelName use that number to index
 * parallel arrays.
 */
package com.example.administrator.zy_app;

import android.content.Context;

import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.appframework.util.SharePreferenceUtils;

public class UserUtil {

    private static UserUtil instance;
    private Context context;

    private UserUtil(Context context) {
        this.context = context;
    }

    public static UserUtil getInstance(Context context) {
        // The first Context passed in is kept for all later calls.
        if (instance == null) {
            instance = new UserUtil(context);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        LoginResultBean.DataBean userInfo = (LoginResultBean.DataBean) SharePreferenceUtils.getObject(context, "USERINFO");
        if (null != userInfo) {
            return true;
        }
        return false;
    }

    public LoginResultBean.DataBean getUserInfo() {
        LoginResultBean.DataBean userInfo = (LoginResultBean.DataBean) SharePreferenceUtils.getObject(context, "USERINFO");
        if (null != userInfo) {
            return userInfo;
        }
        return null;
    }

    public int getUserId() {
        LoginResultBean.DataBean userInfo = (LoginResultBean.DataBean) SharePreferenceUtils.getObject(context, "USERINFO");
        if (null != userInfo) {
            return userInfo.getUserid();
        }
        // -1 means no stored user; the invitation shares then show -1 as the code.
        return -1;
    }

    /**
     * Entries line up by index with levelNames, and both must keep six items for levels 0 to 5.
     */
    public static final int levelIcons[] = new int[]{R.drawable.huiyuan0,//0
            R.drawable.huiyuan1,//1
            R.drawable.huiyuan2,//2
            R.drawable.huiyuan3,//3
            R.drawable.huiyuan4,//4
            R.drawable.huiyuan5};//5

    public static final String levelNames[] = new String[]{"普通用户",
            "推广精英",
            "业务主管",
            "业务高管",
            "业务总监",
            "销售副总"};

    public static int getLevelIcon(String levelStr) {
        int level = parseLevel(levelStr);
        if (level < 0 || level > 5) {
            return R.drawable.huiyuan0;
        }
        return levelIcons[level];
    }

    public static String getLevelName(String levelStr) {
        int level = parseLevel(levelStr);
        if (level < 0 || level > 5) {
            return "普通用户";
        }
        return levelNames[level];
    }


    /**
     * Checks run in order and the first match wins, so "VIP3会员" gives 3. A string with no known
     * marker also gives 0, and a null string throws NullPointerException.
     */
    public static int parseLevel(String levelStr) {
        if (levelStr.contains("免费用户")) {
            return 0;
        } else if (levelStr.contains("VIP1")) {
            return 1;
        } else if (levelStr.contains("VIP2")) {
            return 2;
        } else if (levelStr.contains("VIP3")) {
            return 3;
        } else if (levelStr.contains("VIP4")) {
            return 4;
        } else if (levelStr.contains("VIP5")) {
            return 5;
        }
        return 0;
    }
}
