/*
 * transform centre-crops to the requested size, then paints that bitmap through a shader into a
 * pooled ARGB_8888 bitmap inside a rounded rectangle, leaving the area outside it transparent.
 * Radius and margin are turned from dp into pixels once, in the constructor. Those pixel values
 * and the corner type make up the cache key, so instances built with the same inputs on the same
 * screen share cached results.
 */
package com.garlanix.tg.ent.common.base.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops a picture and rounds its corners (radius in dp); CornerType.TOP rounds only the
 * top two, margin (dp) insets the picture.
 */
public class GlideRoundTransform extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP
    }

    private final float radius;
    private final float margin;
    private final CornerType cornerType;

    public GlideRoundTransform(Context context, int radiusDp) {
        this(context, radiusDp, 0, CornerType.ALL);
    }

    public GlideRoundTransform(Context context, int radiusDp, int marginDp, CornerType cornerType) {
        // Example: at density 3.0, radiusDp 8 gives a radius of 24 px and marginDp 2 a margin of 6
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = radiusDp * density;
        this.margin = marginDp * density;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Alpha is switched on so the cut-off corners and margin stay transparent instead of
        // filling with black.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The margin insets all four sides; for a 200 px wide result with a 6 px margin the shape
        // spans x 6 to 194.
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // With radius 24 and rect.bottom 194, the extra rectangle covers y 170 to 194 across the
        // full width, hiding the rounding below.
        if (cornerType == CornerType.TOP) {
            // square off the bottom corners
            canvas.drawRect(new RectF(margin, rect.bottom - radius, rect.right, rect.bottom), paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        // Exact float comparison of the pixel values, matching the fields that getKey puts into
        // the key.
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same values as equals, so equal transforms always hash alike.
        return getKey().hashCode();
    }

    private String getKey() {
        // Example key for radius 24, no margin, all corners: the class name followed by
        // "24.0,0.0,ALL".
        return GlideRoundTransform.class.getName() + radius + "," + margin + "," + cornerType;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(Charset.forName("UTF-8")));
    }
}
