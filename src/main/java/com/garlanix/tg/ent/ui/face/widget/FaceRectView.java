/*
 * Overlay view that stores a face rectangle and hands its drawing to FaceRectDrawer, attaching and
 * detaching the drawer along with the window lifecycle.
 */
package com.garlanix.tg.ent.ui.face.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.face.image.FaceRectDrawer;

public class FaceRectView extends View {
    private static final String TAG = "FaceRectView";
    private Rect faceRect;

    public FaceRectView(Context context) {
        this(context, null);
    }

    public void setFaceRect(Rect faceRect) {
        this.faceRect = faceRect;
        // postInvalidate lets the rectangle be updated from a thread other than the main thread.
        postInvalidate();
    }

    public FaceRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FaceRectDrawer.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FaceRectDrawer.detach();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null rectangle leaves the overlay empty on the next draw.
        if (faceRect != null) {
            FaceRectDrawer.draw(canvas, faceRect);
        }
    }
}
