// Stand-in for PictureSelector (com.luck.picture.lib, not served): a small working replacement with only the members this app calls.
package com.luck.picture.lib.config;

/**
 * 选择的媒体类型
 */
public final class PictureMimeType {

    /** 只选图片 */
    public static int ofImage() {
        return 1;
    }
}
