package app.face.image;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/** Draws the detected face's frame on the view that is attached while it is in a window. */
public final class FaceRectDrawer {

    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static View attachedView;

    static {
        PAINT.setStyle(Paint.Style.STROKE);
        PAINT.setStrokeWidth(4f);
        PAINT.setColor(Color.GREEN);
    }

    private FaceRectDrawer() {
    }

    public static void attach(View view) {
        attachedView = view;
    }

    public static void detach() {
        attachedView = null;
    }

    public static void draw(Canvas canvas, Rect rect) {
        canvas.drawRect(rect, PAINT);
    }

    /** Orders the rect's edges so left <= right and top <= bottom. */
    public static void adjustRect(Rect rect) {
        if (rect != null) {
            rect.sort();
        }
    }
}
