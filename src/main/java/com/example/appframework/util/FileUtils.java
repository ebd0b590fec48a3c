/*
 * Shared single instance that streams an OkHttp response body into a named file in the app's
 * external files directory, or in internal storage when external storage is unavailable. It closes
 * the body and both streams before returning. It returns the file on success and null when an
 * input is missing or writing fails.
 */
package com.example.appframework.util;

import android.content.Context;

import com.example.appframework.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 文件工具类
 */
public class FileUtils {

    private static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 把ResponseBody保存为应用文件目录（优先外部存储）下的fileName，失败返回null
     */
    public File saveFile(ResponseBody responseBody, String fileName) {
        Context context = BaseApplication.getAppContext();
        if (context == null || responseBody == null || fileName == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it.
        File file = new File(dir, fileName);
        InputStream is = null;
        OutputStream os = null;
        try {
            is = responseBody.byteStream();
            os = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
            return file;
        } catch (Exception e) {
            LogUtils.logErrorWithException("FileUtils", "saveFile " + fileName, e);
            return null;
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (Exception ignored) {
            }
            // The body is closed on success and on failure alike, so the caller must not read it
            // after this method returns.
            responseBody.close();
        }
    }
}
