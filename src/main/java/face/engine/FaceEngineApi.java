/*
 * Common face engine operations: detection, feature extraction, feature comparison and release.
 * Each operation returns an integer code and writes its output into the objects passed in.
 */
package face.engine;

import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.FaceSimilar;

import java.util.List;

public interface FaceEngineApi {

    public int detectFaces(byte[] data, int width, int height, int imageFormat, List<FaceInfo> faceInfoList);

    public int extractFeature(byte[] data, int width, int height, int imageFormat,
                              FaceInfo faceInfo, FaceFeature faceFeature);

    public int compareFeature(FaceFeature faceFeature1, FaceFeature faceFeature2,
                              FaceSimilar faceSimilar);


    public void release();
}
