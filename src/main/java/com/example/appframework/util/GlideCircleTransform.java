/*
 * Glide bitmap transformation that takes the centre square of the source and draws it as an
 * anti-aliased circle on a bitmap taken from Glide's pool. The requested output size is ignored,
 * so the result's side always equals the source's shorter side. equals, hashCode and the disk
 * cache key depend only on a constant id, so every instance counts as the same transformation for
 * caching.
 */
package com.example.appframework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆形图片：取源图居中的正方形，画成圆形
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.example.appframework.util.GlideCircleTransform";

    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // 边长取短边，偏移量使正方形居中
        int size = Math.min(source.getWidth(), source.getHeight());
        // Example: a 300x200 source gives size 200, x 50 and y 0, so the middle 200x200 area is
        // kept.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        // A circle centred at (r, r) with radius r touches all four edges of the size-by-size
        // bitmap, and the shader fills it with the squared image at the same offsets.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
