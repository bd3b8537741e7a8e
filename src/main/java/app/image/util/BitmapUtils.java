/*
 * Static helpers for decoding resources without density scaling, measuring text width, loading URL
 * images synchronously through Glide and building resource URIs.
 */
package app.image.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextPaint;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.common.base.BaseApplication;

public class BitmapUtils {

    public static Bitmap decodeResource(Context context, int resourceId) {
        return decodeResource(context, resourceId, false);
    }

    public static Bitmap decodeResource(Context context, int resourceId, boolean mutable) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Equal density values of 1 stop BitmapFactory from scaling, so the bitmap keeps the
        // resource file's own pixel size.
        options.inDensity = 1;
        options.inTargetDensity = 1;
        options.inScreenDensity = 1;
        options.inMutable = mutable;
        return BitmapFactory.decodeResource(context.getResources(), resourceId, options);
    }

    public static float measureTextWidth(String text, float textSize) {
        // A fresh TextPaint with only the size set, so the width reflects the default typeface.
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    public static Bitmap loadUrlBitmap(String url, int width, int height) throws Exception {
        // Scales and center-crops to exactly width by height, then waits on the returned future;
        // load failures surface as exceptions from get().
        return Glide.with(BaseApplication.getInstance())
                .asBitmap()
                .load(url)
                .override(width, height)
                .centerCrop()
                .submit(width, height)
                .get();
    }

    public static Uri getResourceUri(Context ctx, int resId) {
        Resources resources = ctx.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(resId)
                + '/' + resources.getResourceTypeName(resId)
                + '/' + resources.getResourceEntryName(resId));
    }
}
