/*
 * Redraws each bitmap Glide loads, at the source's own size, with rounded corners whose radius is
 * given in dp when the transform is built. Glide calls transform, which hands off to
 * toRoundBitmap. That method takes an ARGB_8888 bitmap from the pool, or creates one if the pool
 * returns null, and paints the source through a shader into a rounded rectangle.
 */
package com.example.appframework.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private float radiusPx = 0;

    public GlideRoundTransform(Context context) {
        // Falls back to a 4 dp corner radius.
        this(context, 4);
    }


    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels with the system display density rather than the passed context's
        // resources. For example, density 3.0 and 4 dp give a radius of 12 px.
        radiusPx = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        return toRoundBitmap(pool, bitmap);
    }

    private Bitmap toRoundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // The output matches the source bitmap's size; outWidth and outHeight are not used here.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps the source at the canvas origin at its natural size, so drawing the
        // full-size rounded rect shows the whole image clipped only at the corners.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radiusPx, radiusPx, paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
