/*
 * Process-wide singleton holding one PopupWindow at a time. create builds and sizes the window
 * under an anchor view and replaces any window from an earlier create. showAsDropDown then shows
 * that window below the anchor and dims the activity until it is dismissed. create must run before
 * showAsDropDown, since popupWindow is null until then. The listener set with
 * setOnDissmissListener stays on the singleton and runs after the dimming is undone.
 */
package com.example.appframework.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopWindowUtil {
    private static PopWindowUtil instance;
    public static PopWindowUtil getInstance(){
        // Lazy creation; the second check inside the lock stops two threads that both saw null
        // from each building an instance.
        if (instance == null){
            synchronized (PopWindowUtil.class){
                if (instance == null){
                    instance = new PopWindowUtil();
                }
            }
        }
        return instance;
    }
    private PopupWindow popupWindow;
    private PopWindowUtil(){

    }

    /**
     * 创建PopWindow
     *
     * @param context
     * @param relateView 相对显示的View
     * @param contentView 显示的内容布局
     *
     */
    public PopWindowUtil create(final Context context, final View relateView, View contentView, int alpha){

        // 获取屏幕的高度
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        popupWindow = new PopupWindow(context);

        // The int is read as an ARGB colour, so 0 gives a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(alpha)); //设置背景
        //设置布局内容
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The popup is exactly as wide as the anchor view.
        popupWindow.setWidth(relateView.getWidth());
        // E.g. screen height 1920 and relateView bottom 400 give 2 * 1520 / 3 = 1013 px. The bottom
        // is measured on the screen, not within the parent.
        int[] anchorLocation = new int[2];
        relateView.getLocationOnScreen(anchorLocation);
        popupWindow.setHeight(2 * (screenHeight -  (anchorLocation[1] + relateView.getHeight()))/3);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // 设置触摸外面时消失
        popupWindow.setOutsideTouchable(true);

        // Returns the singleton so that showAsDropDown can be chained.
        return instance;
    }

    /**
     * 显示PopWindow，显示期间背景变暗
     * @param context
     * @param relateView 相对显示的View
     * @param xOffset 距离左边的距离
     * @param yOffset 相对底部的距离
     * @param animationStyle
     */
    public PopupWindow showAsDropDown(final Context context, final View relateView,
                                       int xOffset, int yOffset, int animationStyle){

        //设置显示的动画
        popupWindow.setAnimationStyle(animationStyle);

        //设置pop显示时，背景颜色
        final Activity activity = (Activity) context;
        // Requires an Activity context; the cast throws ClassCastException for any other Context.
        // Alpha 0.5 dims the whole window while the popup shows.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        int[] location = new int[2];
        relateView.getLocationOnScreen(location);

        popupWindow.showAsDropDown(relateView, xOffset, yOffset);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity before the caller's listener runs.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
                if (dismissListener != null){
                    dismissListener.onDismiss();
                }
            }
        });
        return popupWindow;
    }

    private OnDissmissListener dismissListener;

    public void setOnDissmissListener(OnDissmissListener listener){
        dismissListener = listener;
    }

    public interface OnDissmissListener{
        void onDismiss();
    }
}
