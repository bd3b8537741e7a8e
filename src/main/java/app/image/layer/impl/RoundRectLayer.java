/*
 * Fills a rounded rectangle with fixed bounds, color and corner radius onto the canvas.
 */
package app.image.layer.impl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.image.layer.ImageLayer;

public class RoundRectLayer implements ImageLayer {

    private int color;
    private float left, top, right, bottom;
    private int radius;

    public RoundRectLayer(float left, float top, float right, float bottom, int color, int radius) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.color = color;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) throws Exception {
        // Sets the color on the caller's Paint, so later layers using the same Paint keep this
        // color unless they set their own.
        paint.setColor(color);
        RectF rect = new RectF();
        rect.left = left;
        rect.right = right;
        rect.top = top;
        rect.bottom = bottom;
        // The single int radius serves as both corner radii, giving circular corners.
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
