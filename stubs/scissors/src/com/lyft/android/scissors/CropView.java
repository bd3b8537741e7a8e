// Stand-in for the Scissors library (com.lyft, not served by the registry): shows an image and crops the largest
// centred window of the viewport's aspect ratio (the user can't pan or zoom here).
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class CropView extends ImageView {
    private Bitmap bitmap;
    private float viewportRatio = 1f;

    public CropView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Width divided by height of the window that is cropped. */
    public void setViewportRatio(float viewportRatio) {
        this.viewportRatio = viewportRatio;
    }

    public float getViewportRatio() {
        return viewportRatio;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /** The image inside the viewport, or null when there is no image. */
    public Bitmap crop() {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = w, ch = Math.round(w / viewportRatio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * viewportRatio);
        }
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    public Extensions extensions() {
        return new Extensions(this);
    }

    public static class Extensions {
        private final CropView cropView;

        Extensions(CropView cropView) {
            this.cropView = cropView;
        }

        /** Loads an image file (a path or a File) into the view. */
        public void load(Object model) {
            String path = model instanceof File ? ((File) model).getAbsolutePath() : String.valueOf(model);
            Bitmap decoded = BitmapFactory.decodeFile(path);
            if (decoded != null) cropView.setImageBitmap(decoded);
        }

        public CropRequest crop() {
            return new CropRequest(cropView);
        }
    }

    public static class CropRequest {
        private final CropView cropView;
        private int quality = 100;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        CropRequest(CropView cropView) {
            this.cropView = cropView;
        }

        public CropRequest quality(int quality) {
            this.quality = quality;
            return this;
        }

        public CropRequest format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /** Crops now and writes the picture to file on a worker thread; the future ends when it is written. */
        public Future<Void> into(final File file) {
            final Bitmap cropped = cropView.crop();
            FutureTask<Void> task = new FutureTask<>(new Callable<Void>() {
                @Override
                public Void call() throws IOException {
                    if (cropped == null) throw new IOException("No image to crop");
                    try (OutputStream out = new FileOutputStream(file)) {
                        if (!cropped.compress(format, quality, out)) throw new IOException("Cannot write " + file);
                    }
                    return null;
                }
            });
            new Thread(task, "CropView-save").start();
            return task;
        }
    }
}
