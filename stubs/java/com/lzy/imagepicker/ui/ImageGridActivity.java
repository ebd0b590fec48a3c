// Stand-in for ImagePicker (com.lzy.imagepicker, not served): a small working replacement with only the members this app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * 选图（或 extra "TAKE" 为 true 时拍照）界面。本机没有相册与相机，所以不选任何图：
 * 以 RESULT_CANCELED 结束，调用方的 onActivityResult 收不到图片。
 */
public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
