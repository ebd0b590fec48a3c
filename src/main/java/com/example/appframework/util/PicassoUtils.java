/*
 * Static helpers that load an image into an ImageView with Picasso. Each returns silently when the
 * context or view is null, and most of them also when the fallback drawable id is not positive.
 * For a string source, an empty uri (by StringUtils.isEmpty) loads the fallback drawable itself.
 * Otherwise the uri is loaded with that drawable as both placeholder and error image. The variants
 * differ in sizing (none, a square of the screen width, or fit to the view) and in transformation:
 * a rounded-corner one written out inline three times, or the circle crop built by
 * circleTransformation. Each transformation draws into a new bitmap, recycles its source bitmap
 * and returns the new one.
 */
package com.example.appframework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;

public class PicassoUtils {

    /**
     * Loads at the image's decoded size with no resize, leaving any scaling to the ImageView.
     */
    public static void loadImage(Context context, ImageView imageView, String uri, int drawableResId) {
        // A drawable id of 0 or less skips the load entirely, even when the uri is valid.
        if (context != null && imageView != null && drawableResId > 0) {
            if (StringUtils.isEmpty(uri)) {
                Picasso.with(context)
                        .load(drawableResId)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .into(imageView);
            } else {
                Picasso.with(context)
                        .load(uri)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .into(imageView);
            }
        }
    }

    public static void loadImageScreenWidth(Context context, ImageView imageView, String uri, int drawableResId) {
        // Returns early because the display metrics below need the context; the context != null
        // check further down is therefore always true.
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int height = dm.heightPixels;
        int width = dm.widthPixels;

        if (context != null && imageView != null && drawableResId > 0) {
            // resize(width, width) targets a square of the screen width, e.g. 1080x1080 on a 1080
            // px wide screen, and centerCrop trims the longer side of the image to fill that
            // square.
            if (StringUtils.isEmpty(uri)) {
                Picasso.with(context)
                        .load(drawableResId)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .resize(width, width)
                        .centerCrop()
                        .into(imageView);
            } else {
                Picasso.with(context)
                        .load(uri)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .resize(width, width)
                        .centerCrop()
                        .into(imageView);
            }
        }
    }

    public static void loadImageCropped(Context context, ImageView imageView, String uri, int drawableResId) {
        // fit() resizes to the ImageView's measured size, so Picasso waits for the view to be laid
        // out before it decodes.
        if (context != null && imageView != null && drawableResId > 0) {
            if (StringUtils.isEmpty(uri)) {
                Picasso.with(context)
                        .load(drawableResId)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .fit()
                        .into(imageView);
            } else {
                Picasso.with(context)
                        .load(uri)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .fit()
                        .into(imageView);
            }
        }
    }

    /**
     * A null uri, or a path with no existing file, falls back to the drawable.
     */
    public static void loadFileImage(Context context, ImageView imageView, String uri, int drawableResId) {
        if (context != null && imageView != null && drawableResId > 0) {
            // The null check avoids the NullPointerException that new File(null) throws; a path
            // that does not exist loads the fallback drawable instead.
            File temp = new File(uri == null ? "" : uri);
            if (!temp.exists()) {
                Picasso.with(context)
                        .load(drawableResId)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .fit()
                        .into(imageView);
            } else {
                Picasso.with(context)
                        .load(temp)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .fit()
                        .into(imageView);
            }
        }
    }

    /**
     * No placeholder, no error image and no check on resId.
     */
    public static void loadResImage(Context context, ImageView imageView, int resId) {
        if (context != null && imageView != null) {
            Picasso.with(context)
                    .load(resId)
                    .into(imageView);
        }
    }

    public static void loadRoundedImage(Context context, ImageView imageView, String uri, int drawableResId) {
        if (context != null && imageView != null && drawableResId > 0) {
            if (StringUtils.isEmpty(uri)) {
                Picasso.with(context)
                        .load(drawableResId)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .fit()
                        .centerCrop()
                        .transform(new Transformation() {
                            // Picasso makes the cache key from the transformation key. This key is
                            // the same in all three rounded copies and does not depend on the
                            // radius.
                            private static final String transformationKey = "roundImageTransformation";

                            @Override
                            public Bitmap transform(Bitmap source) {
                                int x = source.getWidth();
                                int y = source.getHeight();
                                int radius = TextSizeUtils.dp2px(context,5);
                                Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                                        Bitmap.Config.ARGB_8888);
                                // Draws an opaque rounded rectangle first; SRC_ATOP then paints
                                // source pixels only where that rectangle already has alpha, so
                                // the corners stay transparent.
                                Canvas canvas = new Canvas(target);
                                Paint paint = new Paint();
                                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                                RectF rect = new RectF(new Rect(0, 0, x, y));
                                // The corner radius comes from TextSizeUtils.dp2px(context, 5) and
                                // is applied to the source at its loaded size, here after fit and
                                // centerCrop.
                                canvas.drawRoundRect(rect, radius, radius, paint); //radius为圆角大小
                                Paint paint2 = new Paint();
                                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                                canvas.drawBitmap(source, 0, 0, paint2);
                                // Picasso requires a transformation that returns a new bitmap to
                                // recycle its input, and the source is fully drawn by this point.
                                source.recycle();
                                return target;
                            }

                            @Override
                            public String key() {
                                return transformationKey;
                            }
                        })
                        .into(imageView);
            } else {
                // Same rounding as the branch above, applied to the image loaded from the uri.
                Picasso.with(context)
                        .load(uri)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .fit()
                        .centerCrop()
                        .transform(new Transformation() {
                            private static final String transformationKey = "roundImageTransformation";

                            @Override
                            public Bitmap transform(Bitmap source) {
                                int x = source.getWidth();
                                int y = source.getHeight();
                                int radius = TextSizeUtils.dp2px(context,5);
                                Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                                        Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(target);
                                Paint paint = new Paint();
                                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                                RectF rect = new RectF(new Rect(0, 0, x, y));
                                canvas.drawRoundRect(rect, radius, radius, paint); //radius为圆角大小
                                Paint paint2 = new Paint();
                                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                                canvas.drawBitmap(source, 0, 0, paint2);
                                source.recycle();
                                return target;
                            }

                            @Override
                            public String key() {
                                return transformationKey;
                            }
                        })
                        .into(imageView);
            }
        }
    }

    /**
     * Without fit or centerCrop the corners are cut at the decoded size, so when the ImageView
     * scales the result the corners scale with it.
     */
    public static void loadRoundedResImage(Context context, ImageView imageView, int resId) {
        if (context != null && imageView != null) {
            Picasso.with(context)
                    .load(resId)
                    .transform(new Transformation() {
                        private static final String transformationKey = "roundImageTransformation";

                        @Override
                        public Bitmap transform(Bitmap source) {
                            int x = source.getWidth();
                            int y = source.getHeight();
                            int radius = TextSizeUtils.dp2px(context,5);
                            Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(target);
                            Paint paint = new Paint();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            RectF rect = new RectF(new Rect(0, 0, x, y));
                            canvas.drawRoundRect(rect, radius, radius, paint); //radius为圆角大小
                            Paint paint2 = new Paint();
                            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                            canvas.drawBitmap(source, 0, 0, paint2);
                            source.recycle();
                            return target;
                        }

                        @Override
                        public String key() {
                            return transformationKey;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * fit and centerCrop run before the circle transform, so its square crop comes from an image
     * already cropped to the view's shape.
     */
    public static void loadCircleImage(Context context, ImageView imageView, String uri, int drawableResId) {
        if (context != null && imageView != null && drawableResId > 0) {
            if (StringUtils.isEmpty(uri)) {
                Picasso.with(context)
                        .load(drawableResId)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .fit()
                        .centerCrop()
                        .transform(circleTransformation())
                        .into(imageView);
            } else {
                Picasso.with(context)
                        .load(uri)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .fit()
                        .centerCrop()
                        .transform(circleTransformation())
                        .into(imageView);
            }
        }
    }

    /**
     * No fit, so the circle is cut from the full decoded image and its diameter is that image's
     * shorter side.
     */
    public static void loadCircleResImage(Context context, ImageView imageView, int resId) {
        if (context != null && imageView != null) {
            Picasso.with(context)
                    .load(resId)
                    .transform(circleTransformation())
                    .into(imageView);
        }
    }

    /**
     * Unlike loadFileImage, a non-empty path is not checked for existence; a missing file fails
     * inside Picasso, which then shows the error drawable.
     */
    public static void loadCircleFileImage(Context context, ImageView imageView, String uri, int drawableResId) {
        if (context != null && imageView != null && drawableResId > 0) {
            if (StringUtils.isEmpty(uri)) {
                Picasso.with(context)
                        .load(drawableResId)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .fit()
                        .centerCrop()
                        .transform(circleTransformation())
                        .into(imageView);
            } else {
                File temp = new File(uri);
                Picasso.with(context)
                        .load(temp)
                        .placeholder(drawableResId)
                        .error(drawableResId)
                        .fit()
                        .centerCrop()
                        .transform(circleTransformation())
                        .into(imageView);
            }
        }
    }

    /**
     * Returns a new instance on each call, all sharing one cache key.
     */
    private static Transformation circleTransformation() {
        return new Transformation() {
            private static final String transformationKey = "circleImageTransformation";

            @Override
            public Bitmap transform(Bitmap source) {
                // Takes the largest centred square, e.g. 300x200 gives size 200, x = 50, y = 0.
                int size = Math.min(source.getWidth(), source.getHeight());
                int x = (source.getWidth() - size) / 2;
                int y = (source.getHeight() - size) / 2;

                Shader shader =
                        new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                // Shifts the shader so that the square's top-left corner lands at the target's
                // origin; drawing the oval inside size x size then gives a circle of the centre of
                // the image.
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(shader);

                // A square target of the source's pixel config; the oval leaves the corners
                // outside the circle untouched.
                Bitmap target = Bitmap.createBitmap(size, size, source.getConfig());
                Canvas canvas = new Canvas(target);
                canvas.drawOval(new RectF(0, 0, size, size), paint);
                source.recycle();
                return target;
            }

            @Override
            public String key() {
                return transformationKey;
            }
        };
    }
}
