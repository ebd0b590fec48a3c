/*
 * Single callback that ProgressDialogHandler calls from its dialog's cancel listener.
 */
package com.example.appframework.http;

/**
 * Http请求进度框被取消时的回调
 */

public interface ProgressCancelListener {
    void onCancelProgress();
}
