// Stand-in for PictureSelector (com.luck.picture.lib, not served): a small working replacement with only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图入口：PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())...forResult(code)
 */
public final class PictureSelector {

    /** 结果 Intent 中选中列表（ArrayList&lt;LocalMedia&gt;）的 extra 名 */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * 选中的媒体，没有时为空列表
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result != null ? result : new ArrayList<LocalMedia>();
    }
}
