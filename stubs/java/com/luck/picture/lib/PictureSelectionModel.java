// Stand-in for PictureSelector (com.luck.picture.lib, not served): a small working replacement with only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/**
 * 选图设置，forResult 打开选图界面 PictureSelectorActivity
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean isCamera = true;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** 是否显示拍照入口 */
    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    /**
     * 结果经 onActivityResult(requestCode, RESULT_OK, data) 回来，用 PictureSelector.obtainMultipleResult(data) 取出
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra("mime_type", mimeType);
        intent.putExtra("max_select_num", maxSelectNum);
        intent.putExtra("is_camera", isCamera);
        activity.startActivityForResult(intent, requestCode);
    }
}
