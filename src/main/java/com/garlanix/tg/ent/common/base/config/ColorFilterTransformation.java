/*
 * Glide bitmap transformation that repaints every visible pixel of an image in one colour while
 * keeping its alpha. transform draws the source through a colour filter into a bitmap of the same
 * size, taken from the pool when possible. updateDiskCacheKey folds the colour into the cache key,
 * so results with different tints are stored apart.
 */
package com.garlanix.tg.ent.common.base.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

// 颜色过滤器,用于转换图片
// Color Filter, for the image transformation
public class ColorFilterTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private int color;

    public ColorFilterTransformation(Context context, int color) {
        this(Glide.get(context).getBitmapPool(), color);
    }

    public ColorFilterTransformation(BitmapPool pool, int color) {
        this.bitmapPool = pool;
        this.color = color;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        int width = source.getWidth();
        int height = source.getHeight();

        // A null config falls back to ARGB_8888. outWidth and outHeight are ignored, so the output
        // keeps the source size.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = bitmapPool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP keeps each pixel's alpha and replaces its colour. With an opaque colour, a
        // pixel at alpha 128 becomes that colour at alpha 128.
        paint.setColorFilter(
                new PorterDuffColorFilter(color,
                        PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(source, 0, 0, paint);

        // Wrapping the result with the pool lets Glide return the bitmap to the pool when the
        // resource is released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from Glide's Key interface, so the same colour always produces the same
        // key bytes.
        messageDigest.update((ColorFilterTransformation.class.getName() + "(color=" + color + ")").getBytes(CHARSET));
    }
}
