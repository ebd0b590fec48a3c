// Stand-in for PictureSelector (com.luck.picture.lib, not served): a small working replacement with only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * 选中的一个媒体文件：本地路径
 */
public class LocalMedia implements Serializable {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
