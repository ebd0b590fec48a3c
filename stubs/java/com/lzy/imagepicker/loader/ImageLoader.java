// Stand-in for ImagePicker (com.lzy.imagepicker, not served): a small working replacement with only the members this app calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 图片选择器用的本地图片加载器，由 App 实现并交给 ImagePicker.setImageLoader
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
