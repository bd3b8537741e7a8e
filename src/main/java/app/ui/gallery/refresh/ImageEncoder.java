package app.ui.gallery.refresh;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes picked or taken pictures into bitmaps no larger than {@link #size} on either side, so
 * they can be shown and uploaded without holding the full-size image; and writes bitmaps as JPEG
 * under a byte limit.
 */
public class ImageEncoder {

    /** The longest side, in pixels, of a decoded picture. */
    public static int size = 1280;

    /**
     * Width and height of the picture at path; {0, 0} when it can't be read.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * The picture at path, sampled down by powers of two until it fits maxWidth x maxHeight;
     * null when it can't be read.
     */
    public static Bitmap encodeBitmap(String path, int maxWidth, int maxHeight) {
        int[] bounds = getImageSize(path);
        int sample = 1;
        while (bounds[0] / sample > maxWidth || bounds[1] / sample > maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap encode(String path) {
        return encodeBitmap(path, size, size);
    }

    public static Bitmap encodeImage(String path) {
        return encodeBitmap(path, size, size);
    }

    public static Bitmap decodeBitmap(String path) {
        return encodeBitmap(path, size, size);
    }

    public static Bitmap compress(String path) {
        return encodeBitmap(path, size, size);
    }

    public static Bitmap compressImage(String path) {
        return encodeBitmap(path, size, size);
    }

    /**
     * Writes bitmap to outPath as JPEG, lowering the quality step by step until the data is at most
     * maxBytes long (or the quality reaches 10).
     */
    public static void compress(Bitmap bitmap, double maxBytes, String outPath) throws IOException {
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream file = new FileOutputStream(outPath)) {
            out.writeTo(file);
        }
    }
}
