// Stand-in for Banner 1.4 (not served): a small working replacement with only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图片加载器：Banner 为每一页建一个 ImageView，再交给 displayImage 显示 setImages 里的那一项
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
