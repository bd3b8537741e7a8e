/*
 * Adapts the ArcSoft FaceEngine, initialized in video detection mode, to FaceEngineApi. It mirrors
 * ImageFaceEngine except for that mode and for dropping the engine reference on release.
 * Detection, extraction and comparison delegate directly and return the engine's codes. An
 * instance has to be discarded after release, because the engine field is then null and any later
 * call throws NullPointerException.
 */
package face.engine;

import android.content.Context;

import app.face.image.DebugLog;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.FaceSimilar;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;

import java.util.List;

public class VideoFaceEngine implements FaceEngineApi {

    private FaceEngine engine;
    /**
     * Init result code, checked by release before uninitializing.
     */
    private int mAfCode;

    public static VideoFaceEngine create(Context context) {
        return new VideoFaceEngine(context);
    }

    private VideoFaceEngine(Context context) {
        engine = new FaceEngine();
        mAfCode = engine.init(context,
                DetectMode.ASF_DETECT_MODE_VIDEO,
                DetectFaceOrientPriority.ASF_OP_ALL_OUT,
                16, 1,
                5);
        DebugLog.error("initCode:" + mAfCode);

    }

    @Override
    public int detectFaces(byte[] data, int width, int height, int imageFormat, List<FaceInfo> faceInfoList) {
        return engine.detectFaces(data, width, height, imageFormat, faceInfoList);
    }

    @Override
    public int extractFeature(byte[] data, int width, int height, int imageFormat, FaceInfo faceInfo, FaceFeature faceFeature) {
        return engine.extractFaceFeature(data, width, height, imageFormat, faceInfo, faceFeature);
    }

    @Override
    public int compareFeature(FaceFeature faceFeature1, FaceFeature faceFeature2, FaceSimilar faceSimilar) {
        return engine.compareFaceFeature(faceFeature1, faceFeature2, faceSimilar);
    }

    @Override
    public void release() {
        if (mAfCode == ErrorInfo.MOK) {
            engine.unInit();
            // Drops the engine reference once it has been uninitialized.
            engine = null;
        }
    }
}
