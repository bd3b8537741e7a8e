/*
 * Adapts the ArcSoft FaceEngine, initialized in image detection mode, to FaceEngineApi. The
 * constructor runs init once and keeps its code. Detection, extraction and comparison pass
 * straight through to the engine and return its codes unchanged. release uninitializes only when
 * init reported success.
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

public class ImageFaceEngine implements FaceEngineApi {

    private final FaceEngine engine = new FaceEngine();
    /**
     * Kept so release can tell whether there is an initialized engine to tear down.
     */
    private final int initCode;


    private ImageFaceEngine(Context context) {
        this.initCode = engine.init(context,
                DetectMode.ASF_DETECT_MODE_IMAGE,
                DetectFaceOrientPriority.ASF_OP_ALL_OUT,
                16, 1,
                5);
        DebugLog.error("initCode:" + initCode);
    }

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static ImageFaceEngine create(Context context) {
        return new ImageFaceEngine(context);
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
        // A failed init is not uninitialized.
        if (initCode == ErrorInfo.MOK) {
            engine.unInit();
        }
    }
}
