/*
 * Registers a face from the request's current frame. The image and feature file names come from
 * the elapsed-realtime milliseconds, so both files share one name, and a FaceRegisterResult with
 * both paths and the capture code is delivered whether or not the capture succeeded.
 */
package app.face.capture;

import android.os.SystemClock;

import app.face.image.StoragePaths;
import app.face.recognition.RecognizeRequest;
import app.face.recognition.ResultListener;
import app.face.recognition.result.FaceRegisterResult;

public class FeatureFaceTask extends FaceCaptureTask {

    public FeatureFaceTask(int index, RecognizeRequest frameSource,
            ResultListener listener) {
        super(index, frameSource, listener);
    }

    @Override
    public void doWork() {
        FaceRegisterResult result = new FaceRegisterResult();
        String startTime = String.valueOf(SystemClock.elapsedRealtime());
        String imagePath = StoragePaths.facePath(startTime);
        String featurePath = StoragePaths.featurePath(startTime);

        result.setFacePath(imagePath);
        result.setFeaturePath(featurePath);
        int code = extractFeatureFromStream(featurePath, imagePath, frameSource.getImageData(),
                frameSource.getImageFormat(), frameSource.getWidth(), frameSource.getHeight());
        result.setCode(code);
        deliverResult(result);

    }
}
