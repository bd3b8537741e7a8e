/*
 * Camera preview service that passes selected preview frames to the shared FaceManager and hands
 * its results to one listener on the main thread. copyPreviewFrame lets a frame through only when
 * recognition has been started, is enabled and no earlier frame is still in flight.
 * executeRecognize packs that frame into a RecognizeRequest with the engine for the active camera.
 * FaceManager answers through the listener set in the constructor, which posts to handler so
 * handleRecognizeResult runs on the main looper and later clears the in-flight flag. In register
 * mode, successful detection times are summed until a one-second window is full before a real
 * registration frame is sent.
 */
package app.face.recognition;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.camera.CameraService;
import com.garlanix.tg.ent.common.camera.autofocus.AutoFocusAccelerometer;

import app.face.image.DebugLog;
import face.engine.VideoFaceEngine;
import app.face.recognition.result.BaseResult;
import app.face.recognition.result.FaceRegisterResult;
import app.face.recognition.result.FaceSearchResult;
import app.face.recognition.result.TimedResult;

public class FaceCamera extends CameraService {
    /**
     * When true, getCropRect gives each request a copy of cropRect; when false, requests carry a
     * null crop region.
     */
    private boolean cropEnabled = true;
    /**
     * 人脸框
     */
    private Rect cropRect;
    /**
     * 主线程发送消息
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The constructor's listener posts every result here with what set to 1 and the
            // BaseResult in obj.
            handleRecognizeResult(msg);
        }
    };
    /**
     * Third gate in copyPreviewFrame next to startRecognize and recognizing; turning it off drops
     * new frames but lets a request already in flight finish.
     */
    private boolean recognizeEnabled;

    /**
     * 开启或者关闭所有人脸识别的开关
     */
    public void setRecognizeEnabled(boolean enable) {
        recognizeEnabled = enable;
    }

    /**
     * 设置人脸识别模式
     */
    public void setRecognizeMode(int mode) {
        // Read per frame by getRecognizeMode, so a change applies to the next frame that passes
        // the gates.
        recognizeMode = mode;
    }

    /**
     * 识别模式
     */
    private int recognizeMode;


    /**
     * Process-wide singleton; each FaceCamera constructor replaces its result listener, so results
     * go to the most recently constructed camera.
     */
    private FaceManager faceManager;

    /**
     * FaceManager.submitRequest dispatches on these three values, and any other mode value queues
     * no task.
     */
    public static final int MODE_REGISTER = 1;
    public static final int MODE_RECOGNIZE = 2;
    public static final int MODE_DETECT = 3;
    public static final int MODE_DEFAULT = MODE_REGISTER;


    /**
     * Engine used for back-camera frames, while secondaryEngine serves the front camera;
     * executeRecognize makes the same choice by cameraId.
     */
    private VideoFaceEngine primaryEngine;
    private VideoFaceEngine secondaryEngine;

    public FaceCamera(Context context) {
        super(context);
        faceManager = FaceManager.getInstance();
        faceManager.setContext(context);
        // Results are wrapped in a what=1 message and posted to the main-looper handler, so
        // handleRecognizeResult runs on the main thread.
        faceManager.setResultListener(new ResultListener() {
            @Override
            public void onResult(BaseResult baseResult) {
                if (handler != null) {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = baseResult;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });

        // Two engines are created up front so each camera side has its own detector instance.
        primaryEngine = VideoFaceEngine.create(context);
        secondaryEngine = VideoFaceEngine.create(context);
    }


    @Override
    public void switchCamera() {
        super.switchCamera();
        // After the base class has changed cameraId, the engine of the side now in use is released
        // and created anew.
        if (cameraId == backCameraId) {
            primaryEngine.release();
            primaryEngine = VideoFaceEngine.create(context);
        }
        if (cameraId == frontCameraId) {
            secondaryEngine.release();
            secondaryEngine = VideoFaceEngine.create(context);
        }
    }

    protected Rect getCropRect() {
        // Returns a copy so a request cannot alter cropRect, or null when cropping is off.
        return cropEnabled ? new Rect(cropRect) : null;
    }

    /**
     * Milliseconds of successful detection summed in register mode; each successful TimedResult
     * adds to it, and any other detect outcome, any register result and the switch to registration
     * in getRecognizeMode reset it to 0.
     */
    private long detectCostTime;

    /**
     * Overridden with an empty body, so takePicture has no effect on this camera.
     */
    @Override
    public void takePicture(int delay) {
    }

    /**
     * Only register mode is rewritten: frames go out as MODE_DETECT until detectCostTime reaches
     * DETECT_WINDOW_MS. Example: five successful detections of 150 ms each add 200 ms apiece after
     * clampCostTime, giving 1000, so value is 0 and that frame is sent as MODE_REGISTER.
     */
    protected int getRecognizeMode() {
        int recognizeMode = this.recognizeMode;
        if (recognizeMode == MODE_REGISTER) {
            DebugLog.debug("getRecognizeMode detectCostTime:" + detectCostTime);
            long value = DETECT_WINDOW_MS - detectCostTime;
            if (value <= 0) {
                DebugLog.error("开始录入人脸");
                // Reset here so that after this registration frame the following frames fall back
                // to detection and the window has to fill again.
                detectCostTime = 0;
                return recognizeMode;
            }
            //先进行人脸检测，检测满1s以后，才进行人脸录入
            return FaceCamera.MODE_DETECT;

        } else {
            return recognizeMode;
        }
    }


    /**
     * Releases both engines and clears the fields; the null checks make a repeated call harmless.
     */
    public void releaseEngines() {
        if (primaryEngine != null) {
            primaryEngine.release();
            primaryEngine = null;
        }
        if (secondaryEngine != null) {
            secondaryEngine.release();
            secondaryEngine = null;
        }
    }

    /**
     * True from the moment a frame is accepted until handleRecognizeResult's posted runnable, or a
     * failed executeRecognize, clears it. Volatile so the value written on the main looper is
     * visible to the thread that delivers preview frames.
     */
    private volatile boolean recognizing;
    /**
     * Outer listener fed by handleRecognizeResult; while it is null, results are dropped.
     */
    private ResultListener resultListener;
    /**
     * Set 500 ms after openCamera and cleared by releaseCamera; it gates both frame submission and
     * result delivery.
     */
    private boolean startRecognize;

    public void enableRecognizeDelayed() {
        // Sets startRecognize on the main looper 500 ms from now, so frames that arrive right
        // after opening are skipped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRecognize = true;
            }
        }, 500);
    }

    public void disableRecognize() {
        startRecognize = false;
    }

    /**
     * width and height are the camera preview resolution, while the preview size is the screen
     * size. The engine follows the active camera and mirroring is on for the front one. If
     * FaceManager or the preview resolution is missing, recognizing is cleared at once, because no
     * result will come back to clear it.
     */
    private void executeRecognize(byte[] frame) {
        DebugLog.debug("executeRecognize");
        CameraSize previewResolution = getPreviewResolution();
        if (faceManager != null && previewResolution != null) {
            DebugLog.debug(String.format("targetResolution,width:%d,height:%d",
                    previewResolution.getWidth(), previewResolution.getHeight()));
            RecognizeRequest.Builder builder = new RecognizeRequest.Builder();
            builder.setSize(previewResolution.getWidth(), previewResolution.getHeight())
                    .setPreviewSize(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight())
                    .setTimeout(displayOrientation)
                    .setMode(getRecognizeMode())
                    .setCropRect(getCropRect())
                    .setDetector(cameraId == backCameraId ? primaryEngine : secondaryEngine)
                    .setImageData(frame)
                    .setMirror(frontCameraId == cameraId)
                    .setRotation(AutoFocusAccelerometer.getRotation());
            // submitRequest only queues a task; its answer arrives later through the constructor's
            // listener.
            faceManager.submitRequest(builder.build());
        } else {
            recognizing = false;
        }
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    /** The device has a camera to open; reopenCamera opens the side used last, else the back one. */
    public boolean canReopenCamera() {
        return hasAnyCamera();
    }

    @Override
    public boolean openCamera(CameraLocation location) {
        boolean isSuccess = super.openCamera(location);
        // Recognition is re-armed after every open attempt, whether or not the open succeeded.
        enableRecognizeDelayed();
        return isSuccess;
    }

    @Override
    public void releaseCamera() {
        // startRecognize is cleared before the base release, so frames and results arriving during
        // shutdown are ignored.
        disableRecognize();
        super.releaseCamera();
    }

    @Override
    protected void copyPreviewFrame(byte[] frame) {
        // All three gates must pass. recognizing is set before submission, so only one frame is in
        // flight and later frames are dropped rather than queued.
        if (!startRecognize) {
            return;
        }
        if (recognizing) {
            return;
        }
        if (!recognizeEnabled) {
            return;
        }
        recognizing = true;
        executeRecognize(frame);
    }

    public void handleRecognizeResult(Message msg) {
        // Stays true unless a known result type is delivered. It picks the delay before
        // recognizing is cleared: 500 ms after a dropped or unrecognised result, immediately
        // otherwise.
        boolean error = true;
        StringBuilder builder = new StringBuilder();
        // The cast in this log line needs msg.obj to be a BaseResult, which holds for messages
        // posted by the constructor's listener.
        builder.append("handleRecognizeResult,msg what:").append(msg.what)
                .append(",startRecognize:").append(startRecognize)
                .append(",callback is empty:").append(resultListener == null)
                .append(",errorCode:").append(((BaseResult) msg.obj).getCode());
        DebugLog.debug(builder.toString());
        if (startRecognize && resultListener != null) {
            if (msg.what == 1) {
                if (msg.obj instanceof FaceRegisterResult) {
                    // Any register result, success or not, restarts the detection window.
                    detectCostTime = 0;
                    FaceRegisterResult registerResult = (FaceRegisterResult) msg.obj;
                    // -200 is the success code for each result type here, and any other register
                    // code goes to onError.
                    if (registerResult.getCode() == -200) {
                        DebugLog.debug("handleRecognizeResult onFaceRegister");
                        resultListener.onResult(registerResult);
                    } else {
                        DebugLog.debug("handleRecognizeResult register onError:" + registerResult.getCode());
                        resultListener.onError(registerResult.getCode());
                    }
                    error = false;
                } else if (msg.obj instanceof FaceSearchResult) {
                    FaceSearchResult faceSearchResult = (FaceSearchResult) msg.obj;
                    int code = faceSearchResult.getCode();
                    if (code == -200) {
                        DebugLog.debug("handleRecognizeResult onFaceRecognize");
                        resultListener.onResult(faceSearchResult);
                    } else if (code == -403
                            || code == -407) {//過濾一些不需要回抛上层的错误
                        DebugLog.debug("handleRecognizeResult onFaceRecognize failure not compare");
                        resultListener.onResult(faceSearchResult);
                    } else {
                        DebugLog.debug("handleRecognizeResult recognize onError:" + faceSearchResult.getCode());
                        resultListener.onError(faceSearchResult.getCode());
                    }
                    error = false;
                } else if (msg.obj instanceof TimedResult) {
                    TimedResult timedResult = (TimedResult) msg.obj;
                    if (timedResult.getCode() == -200) {//成功检测到人脸
                        // Each success adds at least 200 ms. status is detectCostTime*80/1000, so
                        // it reaches 80 when the 1000 ms window is full; 600 ms gives 48.
                        long cost = timedResult.getElapsedTime();
                        detectCostTime += clampCostTime(cost);
                        float factor = 1000 * 0.08f;
                        int status = (int) (detectCostTime * factor / 1000);
                        DebugLog.error("人脸检测中,进度:" + status);
                        timedResult.setStatus(status);
                        resultListener.onResult(timedResult);
                    } else if (timedResult.getCode() == -405) {//不在人脸区域内
                        // Every non-success detect outcome resets the window and reports status 0,
                        // so registration needs an unbroken run of successful detections.
                        DebugLog.error("人脸不在检测区域内");
                        detectCostTime = 0;
                        timedResult.setStatus(0);
                        resultListener.onResult(timedResult);
                    } else if (timedResult.getCode() == -404) {//检测不到人脸
                        DebugLog.error("检测不到人脸");
                        detectCostTime = 0;
                        timedResult.setStatus(0);
                        resultListener.onResult(timedResult);
                    } else {
                        DebugLog.error("handleRecognizeResult detect onError:" + timedResult.getCode());
                        detectCostTime = 0;
                        timedResult.setStatus(0);
                        resultListener.onResult(timedResult);
                    }
                    error = false;
                }
            }
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recognizing = false;
            }
        }, error ? 500L : 0L);
    }

    /**
     * 设置人脸框
     */
    public void setCropRect(Rect rect) {
        // Stores a copy so later changes to the caller's Rect do not move the crop region.
        cropRect = new Rect(rect);
    }

    public void setCropEnabled(boolean enable) {
        this.cropEnabled = enable;
    }

    private long clampCostTime(long cost) {
        // Returns the elapsed time but never less than DETECT_WINDOW_MS/5 = 200 ms, so at most
        // five successful detections fill the window; 120 becomes 200 and 350 stays 350.
        long unit = DETECT_WINDOW_MS / 5;
        return Math.max(cost, unit);
    }

    public static final String TAG3 = "j";
    /**
     * Length of the register-mode detection window, also the base of the 200 ms floor in
     * clampCostTime.
     */
    public static final long DETECT_WINDOW_MS = 1 * 1000;
}
