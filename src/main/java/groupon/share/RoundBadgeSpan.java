/*
 * Replacement span that draws its characters in white over a rounded square filled with its color.
 * It always reports a fixed width, whatever the text. CountdownPresenter uses it for each
 * two-digit time field.
 */
package groupon.share;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBadgeSpan extends ReplacementSpan {
    private int color;
    private int radius;
    private int width;

    public RoundBadgeSpan(int color, int radius, int width) {
        this.color = color;
        this.radius = radius;
        this.width = width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(color);
        paint.setAntiAlias(true);
        // The square is width by width from the line top. The text starts one radius in from the
        // left edge, so the digits sit inside the badge. The paint is left white after drawing.
        RectF oval = new RectF(x, top, x + width, top + width);
        canvas.drawRoundRect(oval, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawText(text, start, end, x + radius, y, paint);
    }
}
