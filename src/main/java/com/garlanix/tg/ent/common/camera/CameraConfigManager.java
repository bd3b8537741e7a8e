package com.garlanix.tg.ent.common.camera;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * Keeps the preview size the camera was set up with (PreviewFrameCallback sends it with each frame).
 */
final class CameraConfigManager {

    private Point cameraResolution;

    void initFromCameraParameters(Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }
}
