/*
 * Assorted helpers: regex checks for phone numbers and password strength, the current time as
 * text, saving a bitmap as a PNG file, and decoding an image from a content Uri. saveBitmap
 * returns null on failure instead of throwing, while decodeUri lets FileNotFoundException from
 * opening the Uri propagate.
 */
package com.example.appframework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具类
 */
public class MyUtils {

    /**
     * 手机号：1开头，第二位3到9，共11位数字
     */
    public static boolean isPhoneNumber(String phone) {
        // matches must fit the whole string; for example, 13912345678 passes, but the same number
        // with a leading +86 fails.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 密码强度：6到20位，且同时包含字母和数字
     */
    public static boolean isPasswordStrong(String password) {
        // The lookaheads require at least one letter and one digit, and every character must be
        // printable ASCII from ! to ~. So "abc123" passes, while "abcdef" and anything containing
        // a space fail.
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}$");
    }

    /**
     * 当前时间，格式yyyy-MM-dd HH:mm
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * 把图片保存为应用图片目录下的PNG，返回文件路径，失败返回null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Millisecond timestamps give each call its own file name, unless two calls land in the
        // same millisecond.
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.logErrorWithException("MyUtils", "saveBitmap failed", e);
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 读取Uri指向的图片，读完关闭输入流；不是图片返回null
     */
    public static Bitmap decodeUri(Context context, Uri uri) throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
