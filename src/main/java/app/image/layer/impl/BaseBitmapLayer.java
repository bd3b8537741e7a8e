/*
 * Draws a bitmap that a subclass supplies, translated to a fixed offset, after passing it through
 * an optional chain of BitmapFilter steps. Subclasses decide how loadBitmap gets the image, and
 * width and height are stored here for them to use.
 */
package app.image.layer.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.List;

import app.image.filter.BitmapFilter;
import app.image.layer.ImageLayer;
import app.image.util.MatrixUtils;

public abstract class BaseBitmapLayer implements ImageLayer {
    protected float offsetX, offsetY;
    protected int width, height;
    protected List<BitmapFilter> filters;

    public BaseBitmapLayer(float offsetX, float offsetY, int width, int height) {
        this(offsetX, offsetY, width, height, null);
    }

    public BaseBitmapLayer(float offsetX, float offsetY, int width, int height, List<BitmapFilter> filters) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.filters = filters;
    }

    /**
     * Called on every draw, so the image is fetched anew each time the layer is drawn.
     */
    protected abstract Bitmap loadBitmap() throws Exception;

    @Override
    public void draw(Canvas canvas, Paint paint) throws Exception {
        // MatrixUtils resets and returns one shared instance, so the matrix holds only the
        // translation added next.
        Matrix matrix = MatrixUtils.obtain();
        matrix.postTranslate(offsetX, offsetY);
        Bitmap bitmap = loadBitmap();
        // A null or empty list draws the loaded bitmap unchanged; otherwise each filter receives
        // the previous filter's output.
        if (filters != null && !filters.isEmpty()) {
            for (BitmapFilter filter : filters) {
                bitmap = filter.apply(bitmap);
            }
        }
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
