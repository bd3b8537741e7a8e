/*
 * Matches one stored face feature against the request's feature pool and reports which students it
 * resembles. doWork reads the probe feature from the file path carried in the request's person id.
 * compareFeatures scores that feature against each pool entry with the inherited detector, and
 * resolves every entry at or above the request's threshold to a student through the face-info
 * table and FaceInfoCache. Hits for the same student collapse into one FaceMatch holding the best
 * score, and the outcome goes out through deliverResult as a FaceSearchResult labeled with the
 * request's course id.
 */
package app.face.capture;

import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceSimilar;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntity;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntityDao;
import com.garlanix.tg.ent.ui.face.core.model.FaceRegisterFeature;

import app.attendance.model.StudentProfile;
import app.face.image.DebugLog;
import app.face.image.StoragePaths;
import app.face.recognition.FaceInfoCache;
import app.face.recognition.FaceManager;
import app.face.recognition.RecognizeRequest;
import app.face.recognition.ResultListener;
import app.face.recognition.db.DatabaseProvider;
import app.face.recognition.result.FaceMatch;
import app.face.recognition.result.FaceSearchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人脸识别（从特征池中识别）
 */

public class FaceCompareTask extends FaceCaptureTask {
    /**
     * When this is null, findStudentInfo resolves no student, so every above-threshold hit ends as
     * code -403.
     */
    private StudentFaceInfoEntityDao faceInfoDao;
    private FaceManager featureCache;

    public FaceCompareTask(int debounceMs, RecognizeRequest frameSource,
                           ResultListener resultListener) {
        super(debounceMs, frameSource, resultListener);
        faceInfoDao = DatabaseProvider.getInstance().getFaceInfoDao();
        featureCache = FaceManager.getInstance();
    }

    /**
     * The list is filled only when the returned code is -200.
     */
    protected int compareWithFile(String imgPath, List<FaceMatch> list) {
        FaceFeature feature = extractFeature(imgPath);
        return compareFeatures(feature, list);
    }

    /**
     * Finds the face-info row whose feature path equals registerPath, then looks the profile up in
     * FaceInfoCache by the row's student-name field, which FaceRegisterTask fills with the student
     * id. Returns null when the DAO is missing, no row matches or the cache has no entry.
     */
    protected StudentProfile findStudentInfo(String registerPath) {
        StudentProfile data = null;
        if (faceInfoDao != null) {
            StudentFaceInfoEntity info = faceInfoDao.queryBuilder()
                    .where(StudentFaceInfoEntityDao.Properties.FeaturePath.eq(registerPath))
                    .build()
                    .unique();
            DebugLog.error("getStudentInfoFromFeature,featurePath:" + registerPath + ",entity:" + info);
            if (info == null) {
                return null;
            }
            data = FaceInfoCache.getInstance().getStudentFace(info.getStudentName());
        }

        return data;
    }

    @Override
    protected void doWork() {
        List<FaceMatch> results = new ArrayList<>();

        FaceSearchResult result = new FaceSearchResult();
        int compareCode = compareWithFile(frameSource.getPersonId(), results);
        DebugLog.error("onPostExecute compareCode:" + compareCode);
        result.setLabel(frameSource.getCourseId());
        // Only a success code carries matches; for -403 and -407 the match list stays unset.
        if (compareCode == -200) {
            DebugLog.error("onPostExecute result:" + results.toString());
            result.setCode(-200);
            result.setMatches(results);
        } else {
            result.setCode(compareCode);
        }
        deliverResult(result);
    }

    protected List<FaceRegisterFeature> getFeatureList() {
        return frameSource.getFeatures();
    }

    /**
     * The source file must hold at least 1032 bytes, otherwise System.arraycopy throws
     * IndexOutOfBoundsException; bytes past 1032 are ignored.
     */
    protected FaceFeature extractFeature(String imgPath) {
        FaceFeature feature = new FaceFeature();
        // 特征数据固定取文件前1032字节
        byte[] tempData = new byte[1032];
        byte[] featureData = FileUtils.readBytes(imgPath);
        System.arraycopy(featureData, 0, tempData, 0, 1032);
        feature.setFeatureData(tempData);
        return feature;
    }

    /**
     * Returns -407 when no pool entry reaches the threshold, -403 when some do but none resolves
     * to a student, and -200 after appending one FaceMatch per student to results. Example with
     * threshold 0.8: scores 0.85 and 0.92 for two entries of student S and 0.5 for another entry
     * give one match for S with similar 0.92 and code -200.
     */
    protected int compareFeatures(FaceFeature imgFeature, List<FaceMatch> results) {
        // One FaceFeature is reused for the whole loop and reloaded with each entry's bytes.
        FaceFeature targetFeature = new FaceFeature();
        FaceSimilar faceSimilar = new FaceSimilar();
        List<FaceRegisterFeature> featureList = getFeatureList();
        // Keyed by student id, so several registered faces of one student merge into a single
        // match.
        Map<String, FaceMatch> tempMap = new HashMap<>();
        // The first score at or above the threshold clears this, whether or not that entry
        // resolves to a student; this is what separates -407 from -403.
        boolean isFindRegister = true;

        float similar = frameSource.getThreshold();

        DebugLog.error("getCompareResult featureList size:" + featureList.size() + ",similar:" + similar);

        FaceMatch data;
        for (int i = 0; i < featureList.size(); i++) {
            byte[] tmp = featureList.get(i).getFaceFeature().getFeatureData();
            targetFeature.setFeatureData(tmp);

            int compareCode = detector.compareFeature(imgFeature, targetFeature, faceSimilar);
            DebugLog.error("compareCode:" + compareCode + ",score:" + faceSimilar.getScore());

            DebugLog.error("compare facePath:" + StoragePaths.facePath(FileUtils.getFileName(featureList.get(i).getFeaturePath())));

            if (faceSimilar.getScore() >= similar) {
                isFindRegister = false;
                FaceRegisterFeature featureData = featureList.get(i);
                if (featureData != null) {
                    StudentProfile userData = findStudentInfo(featureData.getFeaturePath());
                    if (userData != null) {
                        String id = userData.getId();
                        data = tempMap.get(id);
                        if (data == null) {
                            data = new FaceMatch();
                            tempMap.put(id, data);
                        }
                        data.setStudentId(id);
                        data.setStudentInfo(userData);
                        // A new FaceMatch starts at similarity 0 and is only ever raised here, so
                        // each student's match ends holding the highest score among its entries.
                        if (faceSimilar.getScore() > data.getSimilar()) {
                            data.setSimilar(faceSimilar.getScore());
                        }
                    }
                }
            }
        }

        if (isFindRegister) {
            return -407;
        }
        if (tempMap.isEmpty()) {
            return -403;
        }
        results.addAll(tempMap.values());
        return -200;
    }

}
