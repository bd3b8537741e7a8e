/*
 * One-shot preview callback: requestPreviewFrame arms it with a handler and message code, and the
 * next camera frame is posted to that handler with the current camera resolution, after which the
 * callback disarms itself.
 */
package com.garlanix.tg.ent.common.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

final class PreviewFrameCallback implements Camera.PreviewCallback {
    private final CameraConfigManager cameraManager;
    private Handler handler;
    private int message;


    PreviewFrameCallback(CameraConfigManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void requestPreviewFrame(Handler handler, int message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = cameraManager.getCameraResolution();
        Handler thePreviewHandler = handler;
        if (thePreviewHandler != null) {
            // arg1 and arg2 carry the resolution width and height, and obj carries the raw frame
            // bytes.
            Message handlerMessage = thePreviewHandler.obtainMessage(message, cameraResolution.x, cameraResolution.y, data);
            handlerMessage.sendToTarget();
            // Clearing the handler makes each request deliver one frame; later frames are dropped
            // until requestPreviewFrame is called again.
            handler = null;
        }
    }
}
