// Stand-in for the Ksyun streamer SDK (vendor SDK, not served): the camera recorder/streamer. There is no camera or encoder here:
// it keeps its settings and whether it is previewing, recording or streaming, shows nothing, records nothing and reports nothing.
package com.ksyun.media.streamer.kit;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.ksyun.media.streamer.capture.CameraCapture;

public class KSYStreamer {
    public interface OnInfoListener {
        void onInfo(int what, int msg1, int msg2);
    }

    public interface OnErrorListener {
        void onError(int what, int msg1, int msg2);
    }

    private final Context context;
    private final CameraCapture cameraCapture = new CameraCapture();
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private int encodeMethod = 2;
    private int cameraFacing;
    private boolean previewing;
    private boolean recording;
    private boolean streaming;
    private String recordPath;

    public KSYStreamer(Context context) {
        this.context = context;
    }

    /**
     * These capture, encoding and preview settings are dropped in this stub, unlike the Ksyun SDK,
     * which applies them to the camera, encoder and preview.
     */
    public void setPreviewResolution(int resolution) {
    }

    public void setTargetResolution(int resolution) {
    }

    public void setCameraCaptureResolution(int resolution) {
    }

    public void setPreviewFps(int fps) {
    }

    public void setTargetFps(int fps) {
    }

    public void setVideoKBitrate(int initial, int max, int min) {
    }

    public void setAudioKBitrate(int kbps) {
    }

    public void setRotateDegrees(int degrees) {
    }

    public void setEncodeMethod(int encodeMethod) {
        this.encodeMethod = encodeMethod;
    }

    public int getVideoEncodeMethod() {
        return encodeMethod;
    }

    public void setCameraFacing(int facing) {
        this.cameraFacing = facing;
    }

    public void switchCamera() {
        cameraFacing = cameraFacing == 0 ? 1 : 0;
    }

    /**
     * Neither listener is ever called in this stub, whereas the SDK reports streaming and
     * recording events and errors through them.
     */
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setDisplayPreview(GLSurfaceView view) {
    }

    public void setUseDummyAudioCapture(boolean dummy) {
    }

    public CameraCapture getCameraCapture() {
        return cameraCapture;
    }

    /**
     * Always false here, and no torch is turned on.
     */
    public boolean toggleTorch(boolean open) {
        return false;
    }

    public void startCameraPreview() {
        previewing = true;
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    public boolean startStream() {
        streaming = true;
        return true;
    }

    public boolean stopStream() {
        streaming = false;
        return true;
    }

    public boolean startRecord(String path) {
        recordPath = path;
        recording = true;
        return true;
    }

    public void stopRecord() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    /** No camera picture exists here, so the listener is not called. */
    public void requestScreenShot(OnScreenShotListener listener) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
        previewing = false;
        recording = false;
        streaming = false;
    }
}
