// Stand-in for the Umeng share SDK (vendor SDK, not served): an image to share, from an address, a file, a resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private File file;
    private int resId;
    private Bitmap bitmap;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, File file) {
        super(file == null ? null : file.getAbsolutePath());
        this.file = file;
    }

    public UMImage(Context context, int resId) {
        super(null);
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
    }

    public File asFileImage() {
        return file;
    }

    public int getResId() {
        return resId;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
