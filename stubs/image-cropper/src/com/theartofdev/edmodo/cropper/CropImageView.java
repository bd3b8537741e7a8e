// Stand-in for Android-Image-Cropper (not served by the registry): shows an image and crops the largest centred
// window of the set aspect ratio (the user can't move the window here); loading and saving run off the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends FrameLayout {
    public enum ScaleType {
        FIT_CENTER
    }

    public enum CropShape {
        RECTANGLE
    }

    public enum Guidelines {
        ON_TOUCH
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: where it was saved, or why it failed. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;
        private final Rect cropRect;

        CropResult(Uri uri, Exception error, Rect cropRect) {
            this.uri = uri;
            this.error = error;
            this.cropRect = cropRect;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private final ImageView imageView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private int aspectX;
    private int aspectY;
    private boolean showOverlay = true;
    private boolean multiTouch;
    private boolean autoZoom = true;
    private int maxZoom = 4;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private OnSetImageUriCompleteListener setImageListener;
    private OnCropImageCompleteListener cropListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScaleType(ScaleType scaleType) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * The shape, guideline, multi-touch, auto-zoom, max-zoom and overlay settings below are only
     * stored in this stub and change neither the screen nor the crop, unlike the library, which
     * applies them to its crop overlay and zooming.
     */
    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
    }

    /** Fixes the crop window's aspect ratio to aspectX : aspectY. */
    public void setAspectRatio(int aspectX, int aspectY) {
        if (aspectX <= 0 || aspectY <= 0) throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public void setMultiTouchEnabled(boolean multiTouch) {
        this.multiTouch = multiTouch;
    }

    public void setAutoZoomEnabled(boolean autoZoom) {
        this.autoZoom = autoZoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setShowCropOverlay(boolean showOverlay) {
        this.showOverlay = showOverlay;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.setImageListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.cropListener = listener;
    }

    /** The window that a crop takes, in the image's pixels. */
    public Rect getCropRect() {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (aspectX <= 0 || aspectY <= 0) return new Rect(0, 0, w, h);
        int cw = w, ch = (int) ((long) w * aspectY / aspectX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * aspectX / aspectY);
        }
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    public void setImageUriAsync(final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                Exception error = null;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    // The image is decoded at full size and not turned by its EXIF orientation in
                    // this stub, unlike the library, which samples it down to suit the view and
                    // rotates it upright from its EXIF data.
                    decoded = BitmapFactory.decodeStream(in);
                    if (decoded == null) throw new IllegalArgumentException("Not an image: " + uri);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = decoded;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            bitmap = result;
                            imageView.setImageBitmap(result);
                        }
                        if (setImageListener != null) setImageListener.onSetImageUriComplete(CropImageView.this, uri, failure);
                    }
                });
            }
        }, "CropImageView-load").start();
    }

    /** Crops the loaded image and saves it as JPEG to saveUri, then reports to the crop listener. */
    public void saveCroppedImageAsync(final Uri saveUri) {
        final Bitmap source = bitmap;
        final Rect rect = getCropRect();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri saved = null;
                Exception error = null;
                try {
                    if (source == null) throw new IllegalStateException("No image to crop");
                    Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                    try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                        if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                            throw new IllegalStateException("Cannot write " + saveUri);
                        }
                    }
                    saved = saveUri;
                } catch (Exception e) {
                    error = e;
                }
                final CropResult result = new CropResult(saved, error, rect);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cropListener != null) cropListener.onCropImageComplete(CropImageView.this, result);
                    }
                });
            }
        }, "CropImageView-save").start();
    }
}
