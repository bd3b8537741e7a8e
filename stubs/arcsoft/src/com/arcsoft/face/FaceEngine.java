// Stand-in for the ArcSoft face engine (vendor SDK, not served): the licence activation always refuses (no licence server), so init reports
// "not activated" and every detection, extraction and comparison reports "not initialized".
package com.arcsoft.face;

import android.content.Context;
import android.graphics.ImageFormat;

import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;

import java.util.List;

public class FaceEngine {
    public static final int CP_PAF_NV21 = ImageFormat.NV21;

    /** Activates the engine's licence for this device: always refused here. */
    public static int active(Context context, String appId, String sdkKey) {
        return ErrorInfo.MERR_ASF_ACTIVATION_FAIL;
    }

    public int init(Context context, DetectMode detectMode, DetectFaceOrientPriority orientPriority,
                    int detectFaceScaleVal, int detectFaceMaxNum, int combinedMask) {
        return ErrorInfo.MERR_ASF_NOT_ACTIVATED;
    }

    public int detectFaces(byte[] data, int width, int height, int format, List<FaceInfo> faceInfoList) {
        return ErrorInfo.MERR_ASF_NOT_INITIALIZED;
    }

    public int extractFaceFeature(byte[] data, int width, int height, int format, FaceInfo faceInfo, FaceFeature feature) {
        return ErrorInfo.MERR_ASF_NOT_INITIALIZED;
    }

    public int compareFaceFeature(FaceFeature feature1, FaceFeature feature2, FaceSimilar faceSimilar) {
        return ErrorInfo.MERR_ASF_NOT_INITIALIZED;
    }

    public int unInit() {
        return ErrorInfo.MOK;
    }
}
