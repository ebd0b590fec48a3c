/*
 * Callback pair a download reports through: onSuccess with the decoded result, or onFailure.
 */
package com.example.appframework.util.download;

/**
 * 图片下载回调，在下载线程中回调
 */
public interface DownloadImageListener<T> {

    void onSuccess(T result);

    void onFailure();
}
