// Stand-in for IDCardCamera (com.wildma.idcardcamera, not served): a plain stand-in with only the members this app calls; there is no camera here, so it takes no picture.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * 身份证拍照：本机没有相机，openCamera 不打开任何界面，调用方的 onActivityResult 收不到照片。
 * 有照片时结果码为 RESULT_CODE、请求码为拍摄类型、路径在 extra "image_path"。
 */
public class IDCardCamera {

    /** 身份证正面 */
    public static final int TYPE_IDCARD_FRONT = 1;
    /** 身份证反面 */
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 0x11;
    private static final String IMAGE_PATH = "image_path";

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        Log.w("IDCardCamera", "no camera on this device, type " + type + " not taken for " + activity.getClass().getSimpleName());
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
