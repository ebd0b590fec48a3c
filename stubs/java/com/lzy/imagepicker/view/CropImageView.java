// Stand-in for ImagePicker (com.lzy.imagepicker, not served): a small working replacement with only the members this app calls.
package com.lzy.imagepicker.view;

/**
 * 只有裁剪框形状，交给 ImagePicker.setStyle（本替代不裁剪）
 */
public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
