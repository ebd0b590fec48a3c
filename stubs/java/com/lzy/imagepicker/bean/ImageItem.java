// Stand-in for ImagePicker (com.lzy.imagepicker, not served): a small working replacement with only the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * 一张选中的图片：本地文件路径
 */
public class ImageItem implements Serializable {

    public String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }
}
