/*
 * A Glide bitmap transformation that redraws the source, through a BitmapShader, into a bitmap of
 * the same size clipped to a rounded rectangle with roundingRadius pixel corners, leaving the
 * corners transparent. The target is taken from Glide's BitmapPool when one fits and is created
 * otherwise. It is returned as a BitmapResource tied to that pool.
 */
package com.example.appframework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

// 图片圆角式Transformation
public class RoundedCornersTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private int roundingRadius;

    public RoundedCornersTransformation(Context context, int roundingRadius) {
        // Uses the BitmapPool of the app's shared Glide instance.
        this(Glide.get(context).getBitmapPool(), roundingRadius);
    }

    public RoundedCornersTransformation(BitmapPool bitmapPool, int roundingRadius) {
        this.bitmapPool = bitmapPool;
        this.roundingRadius = roundingRadius;
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // A pooled bitmap may hold old pixels; drawRoundRect only covers the rectangle, so the
        // corners show whatever the pool bitmap already held.
        Bitmap target = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (target == null) {
            target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0f, 0f, width, height);
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        return BitmapResource.obtain(target, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
