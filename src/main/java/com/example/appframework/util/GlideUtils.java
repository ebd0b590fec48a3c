/*
 * Static helpers that start a Glide request, bound to the given context, and load an image from a
 * resource id, file path or URL into an ImageView. Most variants first check that the context and
 * view are non-null and skip the load otherwise. When the URL is empty, they load the placeholder
 * resource itself as the image. Some variants add request options: a placeholder, skipping the
 * memory cache, or a rounded or circle transformation.
 */
package com.example.appframework.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Glide相关工具类
 */
public class GlideUtils {

    public static void prepare(Context context, ImageView imageView, String path) {

    }

    /**
     * 加载引用资源
     *
     * @param context
     * @param resId
     * @param imageView
     */
    public static void loadResource(Context context, ImageView imageView, int resId) {
        // Boxing the id picks Glide's resource-id overload of load instead of treating the value
        // as a generic model.
        Glide.with(context).load(Integer.valueOf(resId)).into(imageView);
    }

    /**
     * 加载File资源
     *
     * @param context
     * @param path
     * @param imageView
     */
    public static void loadFile(Context context, ImageView imageView, String path) {
        // The path is wrapped in a File with no existence or null check before loading.
        File file = new File(path);
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * 加载Url资源
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadUrl(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载Url并设置占位图
     *
     * @param context
     * @param imageView
     * @param url
     * @param placeholderResId
     */
    public static void loadWithPlaceholder(Context context, ImageView imageView, String url, int placeholderResId) {
        // Nothing happens unless the context and view are non-null and the placeholder id is
        // positive. For example, a placeholderResId of 0 makes the call a no-op.
        if (context != null && imageView != null && placeholderResId > 0) {
            if (StringUtils.isEmpty(url)) {
                // An empty URL shows the placeholder resource as the final image, not just as a
                // placeholder.
                Glide.with(context).load(placeholderResId).into(imageView);
            } else {
                Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderResId)).into(imageView);
            }
        }
    }

    /**
     * 加载Url,配置参数
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void loadWithOptions(Context context, ImageView imageView, String url, int placeholderResId) {
        // Unlike the other placeholder variants, this one does not require a positive placeholder
        // id.
        if (context != null && imageView != null) {
            // skipMemoryCache bypasses Glide's in-memory cache on every call made through this
            // helper.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .placeholder(placeholderResId);
            if (StringUtils.isEmpty(url)) {
                Glide.with(context).load(placeholderResId).apply(options).into(imageView);
            } else {
                Glide.with(context).load(url).apply(options).into(imageView);
            }

        }
    }

    /**
     * 加载引用资源
     *
     * @param context
     * @param imageView
     * @param resId
     */
    public static void loadResourceChecked(Context context, ImageView imageView, int resId) {
        // Null-guarded form of loadResource; the int id goes to the same resource overload.
        if (context != null && imageView != null) {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    /**
     * 加载圆角
     *
     * @param context
     * @param imageView
     */
    public static void loadRounded(Context context, ImageView imageView, String url, int placeholderResId) {
        if (context != null && imageView != null && placeholderResId > 0) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholderResId)
                    .transform(new GlideRoundTransform(context));
            if (StringUtils.isEmpty(url)) {
                Glide.with(context).load(placeholderResId).apply(options).into(imageView);
            } else {
                Glide.with(context).load(url).apply(options).into(imageView);
            }
        }
    }

    /**
     * 加载圆形
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void loadCircle(Context context, ImageView imageView, String url, int placeholderResId) {
        if (context != null && imageView != null && placeholderResId > 0) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholderResId)
                    .centerCrop()
                    .transform(new GlideCircleTransform(context));
            if (StringUtils.isEmpty(url)) {
                Glide.with(context).load(placeholderResId).apply(options).into(imageView);
            } else {
                Glide.with(context).load(url).apply(options).into(imageView);
            }
        }
    }

    /**
     * 加载带监听的
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void loadWithListener(Context context, ImageView imageView, String url, int pleaceHolder) {
        // There is no empty-URL fallback here, and the placeholder id is passed through without a
        // range check.
        if (context != null && imageView != null) {
            // Both callbacks return false, so Glide still performs its normal handling of the
            // result or failure on the target.
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            })
                    .apply(new RequestOptions().placeholder(pleaceHolder))
                    .into(imageView);
        }
    }
}
