/*
 * Draws one element onto a shared canvas using a caller-supplied Paint.
 */
package app.image.layer;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface ImageLayer {
    void draw(Canvas canvas, Paint paint) throws Exception;
}
