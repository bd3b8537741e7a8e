// Stand-in for the ArcSoft face engine (vendor SDK, not served): where a detected face lies in the frame, and its orientation.
package com.arcsoft.face;

import android.graphics.Rect;

public class FaceInfo {
    private Rect rect = new Rect();
    private int orient;

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getOrient() {
        return orient;
    }

    public void setOrient(int orient) {
        this.orient = orient;
    }
}
