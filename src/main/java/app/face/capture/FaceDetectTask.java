/*
 * Runs face detection on the request's frame and delivers a TimedResult holding the detector's
 * return code and how long detection took.
 */
package app.face.capture;

import android.os.SystemClock;

import com.arcsoft.face.FaceInfo;

import app.face.recognition.RecognizeRequest;
import app.face.recognition.ResultListener;
import app.face.recognition.result.TimedResult;

/**
 * 检测图像中的人脸，并记录检测耗时
 */
public class FaceDetectTask extends FaceCaptureTask {

    public FaceDetectTask(int debounceMs, RecognizeRequest request, ResultListener resultListener) {
        super(debounceMs, request, resultListener);
    }

    @Override
    protected void doWork(){
        TimedResult result = new TimedResult();
        // elapsedRealtime is monotonic, so wall-clock changes do not skew the duration, and only
        // the detectFaces call falls inside the timed window.
        long startTime = SystemClock.elapsedRealtime();
        int code = detectFaces(frameSource.getImageData(),
                frameSource.getWidth(), frameSource.getHeight(),
                frameSource.getImageFormat(), new FaceInfo());
        result.setCode(code);
        result.setElapsedTime(SystemClock.elapsedRealtime() - startTime);
        deliverResult(result);
    }

    @Override
    protected void onResultReady() {
    }
}
