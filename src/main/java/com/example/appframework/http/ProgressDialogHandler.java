/*
 * Shows and hides a spinning MaterialDialog in response to Handler messages: SHOW_PROGRESS builds
 * and shows it, and DISMISS_PROGRESS dismisses it. A Handler binds to the looper of the thread
 * that creates it, so construct this on the main thread to keep all dialog work there.
 */
package com.example.appframework.http;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.example.appframework.util.StringUtils;

/**
 * 用于在Http请求开始时，自动显示一个ProgressDialog
 * 在Http请求结束是，关闭ProgressDialog
 * 调用者自己对请求数据进行处理
 */

public class ProgressDialogHandler extends Handler {



    public static final int SHOW_PROGRESS = 1;
    public static final int DISMISS_PROGRESS = 2;


    private MaterialDialog dialog;

    private Context context;
    private ProgressCancelListener cancelListener;
    private boolean cancelable;
    private String message;

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean cancelable, String message) {
        this.context = context;
        this.cancelListener = listener;
        this.cancelable = cancelable;
        // An empty or missing message falls back to a built-in loading text.
        this.message = StringUtils.isEmpty(message) ? "正在加载..." : message;
    }

    private void showDialog() {
        // The dialog is built and shown only while the field is null. Once it is set, later
        // SHOW_PROGRESS messages do nothing, even after a dismiss.
        if(dialog==null){
            dialog = new MaterialDialog.Builder(context)
                    .cancelable(cancelable)
                    .canceledOnTouchOutside(cancelable)
                    .content(message)
                    .progress(true, 0)
                    .theme(Theme.LIGHT)
                    .build();
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface di) {
                    // Cancel fires on back press or outside touch only when cancelable is true;
                    // the listener must then be non-null.
                    cancelListener.onCancelProgress();
                }
            });
            if(!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissDialog() {
        if(dialog!=null) {
            dialog.dismiss();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS:
                showDialog();
                break;

            case DISMISS_PROGRESS:
                dismissDialog();
                break;
        }
    }
}
