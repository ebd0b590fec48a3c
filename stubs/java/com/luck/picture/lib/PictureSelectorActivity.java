// Stand-in for PictureSelector (com.luck.picture.lib, not served): a small working replacement with only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * 选图界面。本机没有相册，所以不选任何图：以 RESULT_CANCELED 结束，调用方收不到图片。
 */
public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
