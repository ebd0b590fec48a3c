/*
 * Fetches an image over HttpURLConnection with equal connect and read timeouts, decodes the body
 * into a Bitmap, then reports to the listener on the thread that runs it. A blank URL, a non-200
 * answer, an undecodable body or any exception all end in onFailure, and an opened connection is
 * disconnected in finally whatever happens.
 */
package com.example.appframework.util.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.appframework.util.LogUtils;
import com.example.appframework.util.StringUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片为Bitmap，结果在下载线程中交给listener
 */
public class DownloadImageBitmapRunnable implements Runnable {

    /**
     * Milliseconds, applied to both connecting and reading, so a stalled server fails after 15
     * seconds at each stage.
     */
    private static final int TIMEOUT = 15000;

    private Context context;
    private String imageUrl;
    private DownloadImageListener<Bitmap> listener;

    public DownloadImageBitmapRunnable(Context context, String imageUrl, DownloadImageListener<Bitmap> listener) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        if (!StringUtils.isEmpty(imageUrl)) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                connection.setConnectTimeout(TIMEOUT);
                connection.setReadTimeout(TIMEOUT);
                // Only a 200 answer is decoded; any other status leaves bitmap null and leads to
                // onFailure.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream is = connection.getInputStream();
                    // decodeStream answers null for data it cannot decode, which also ends in
                    // onFailure.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
            } catch (Exception e) {
                LogUtils.logErrorWithException("DownloadImage", "download " + imageUrl + " failed", e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // A null listener still lets the download run; its result is then dropped.
        if (listener == null) {
            return;
        }
        if (bitmap != null) {
            listener.onSuccess(bitmap);
        } else {
            listener.onFailure();
        }
    }
}
