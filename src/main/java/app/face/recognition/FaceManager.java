/*
 * Process-wide coordinator that runs face tasks on background executors and turns their outcomes
 * into results for one ResultListener. submitRequest sends register and detect frames straight to
 * a task that reports to that listener. Recognize frames first extract a feature; compareListener
 * then spreads comparisons across the course features loaded by loadCourseFaces and merges them in
 * onCompareFinish. submitCompareTask queues per-student registration tasks tracked in
 * pendingTasks, and when the last one finishes the course faces are reloaded and the StateListener
 * is told through mainHandler. setContext must be called before the first submit, because
 * initExecutors builds the image engine from appContext.
 */
package app.face.recognition;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.arcsoft.face.FaceFeature;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntity;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntityDao;
import com.garlanix.tg.ent.ui.face.core.model.FaceRegisterFeature;

import app.face.image.DebugLog;
import app.attendance.model.StudentProfile;
import app.face.capture.FaceCompareTask;
import app.face.capture.FaceDetectTask;
import app.face.capture.FacePriorityExecutor;
import app.face.capture.FaceRegisterTask;
import app.face.capture.FeatureFaceTask;
import app.face.recognition.db.DatabaseProvider;
import face.engine.FaceEngineApi;
import face.engine.ImageFaceEngine;
import app.face.recognition.result.BaseResult;
import app.face.recognition.result.FaceMatch;
import app.face.recognition.result.FaceRegisterResult;
import app.face.recognition.result.FaceSearchResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class FaceManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile FaceManager instance;
    private Context appContext;
    private FaceEngineApi faceEngine;
    private ResultListener resultListener;
    private ExecutorService registerExecutor;
    private ExecutorService recognizeExecutor;
    private ExecutorService compareExecutor;
    /**
     * Futures of queued registration tasks keyed by student id and guarded by pendingLock. An
     * entry blocks a second submit for the same student, and an empty map marks the batch
     * finished.
     */
    private Map<String, Future> pendingTasks;
    private final Object pendingLock = new Object();
    private AutoRegisterListener autoRegisterListener;
    private StateListener stateListener;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * first called getInstance.
     */
    private Handler mainHandler = new Handler();
    /**
     * Set by TaskFinishCallback when no registration tasks remain; only reset clears it.
     */
    private boolean finished;
    /**
     * Features compared against in recognize mode. loadCourseFaces makes it a
     * CopyOnWriteArrayList, so comparison tasks can iterate while the loading thread appends.
     */
    private volatile List<FaceRegisterFeature> registeredFeatures;//已录入的课堂照片
    private final AtomicInteger taskIdCounter = new AtomicInteger();
    /**
     * Sets the size of the recognize pool and decides how features are split across comparison
     * tasks.
     */
    private int recognizeThreadCount = Runtime.getRuntime().availableProcessors();
    private String courseId;
    private TaskFinishCallback taskFinishCallback;
    /**
     * Set when a recognize request is submitted and read only for the elapsed-time log in
     * onCompareFinish.
     */
    private long startTime = 0;
    private float threshold = 0.8f;
    /**
     * Runs one recognize round: the extracted-feature result starts the comparison tasks, and each
     * comparison result is collected until count of them have arrived. count and allList belong to
     * the current round and are reset by the next feature result.
     */
    private ResultListener compareListener = new ResultListener() {

        private List<FaceSearchResult> allList;
        private int count = 0;

        @Override
        public void onResult(BaseResult baseResult) {
            if (baseResult instanceof FaceRegisterResult) {
                // The FaceManager lock is held while tasks start, and comparison results take the
                // same lock, so none can be collected before count is set.
                synchronized (FaceManager.this) {
                    count = 0;
                    if (allList == null) {
                        allList = new ArrayList<FaceSearchResult>();
                    } else {
                        allList.clear();
                    }
                    FaceRegisterResult registerResult = (FaceRegisterResult) baseResult;
                    if (registerResult.getCode() == -200) {
                        count = startRecognizeTasks(registerResult.getFacePath(), registerResult.getFeaturePath());
                    } else if (resultListener != null) {
                        // A failed extraction becomes a FaceSearchResult with the same code and
                        // the face path as label, so the outer listener sees it as a recognition
                        // outcome.
                        FaceSearchResult faceSearchResult = new FaceSearchResult();
                        faceSearchResult.setCode(registerResult.getCode());
                        faceSearchResult.setLabel(registerResult.getFacePath());
                        resultListener.onResult(faceSearchResult);
                    }
                }
            } else if (baseResult instanceof FaceSearchResult) {
                FaceSearchResult faceSearchResult = (FaceSearchResult) baseResult;
                synchronized (FaceManager.this) {
                    collectResult(count, faceSearchResult, allList);
                }
            }
        }

        @Override
        public void onError(int errorCode) {

        }
    };

    private FaceManager() {
        autoRegisterListener = new AutoRegisterListener();
        taskFinishCallback = new TaskFinishCallback();
    }

    /**
     * 获取单例实例
     *
     * @return 该类的单例实例
     */
    public static FaceManager getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (FaceManager.class) {
                if (instance == null) {
                    instance = new FaceManager();
                }
            }
        }
        return instance;
    }

    public boolean isFinished() {
        return finished;
    }

    public void reset() {
        finished = false;
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public void setContext(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public void submitRequest(RecognizeRequest request) {
        if (request == null) {
            return;
        }
        initExecutors();

        // All three modes go to the single-thread compareExecutor, so frames are handled one at a
        // time in submission order. Register and detect tasks report straight to resultListener;
        // recognize tasks report to compareListener.
        if (request.getMode() == FaceCamera.MODE_REGISTER) {
            DebugLog.debug("//人脸注册");
            compareExecutor.submit(new FeatureFaceTask(
                    taskIdCounter.getAndIncrement(),
                    request,
                    resultListener
            ));
        } else if (request.getMode() == FaceCamera.MODE_RECOGNIZE) {
            startTime = System.currentTimeMillis();
            compareExecutor.submit(new FeatureFaceTask(
                    taskIdCounter.getAndIncrement(),
                    request,
                    compareListener
            ));
        } else if (request.getMode() == FaceCamera.MODE_DETECT) {
            DebugLog.debug("//人脸检测");
            compareExecutor.submit(new FaceDetectTask(
                    taskIdCounter.getAndIncrement(),
                    request,
                    resultListener));
        }
    }

    private synchronized void collectResult(int count, FaceSearchResult faceSearchResult, List<FaceSearchResult> list) {
        list.add(faceSearchResult);
        DebugLog.error(String.format(
                "count:%d,result size:%d", count, list.size()));
        // The round completes exactly when the number of collected results equals count; with 4
        // comparison tasks, onCompareFinish runs on the fourth addition.
        if (count == list.size()) {
            onCompareFinish(list);
        }
    }

    /**
     * Merges matches from every successful chunk, keeping for each student id the match with the
     * highest similarity; on a tie the first one seen stays. The label comes from the last result
     * in the list. A single chunk with code -200 and matches is enough for -200; otherwise the
     * merged result carries -402.
     */
    private void onCompareFinish(List<FaceSearchResult> results) {
        DebugLog.error("onCompareFinish before");
        FaceSearchResult result = new FaceSearchResult();
        Map<String, FaceMatch> localMap = new HashMap<>();

        boolean hasSuccess = false;
        for (FaceSearchResult faceSearchResult : results) {
            DebugLog.error("onCompareFinish result:" + faceSearchResult.getCode());
            if (faceSearchResult.getCode() == -200
                    && !CollectionUtils.isEmpty(faceSearchResult.getMatches())) {
                hasSuccess = true;
                for (FaceMatch faceMatch : faceSearchResult.getMatches()) {
                    String key = faceMatch.getStudentId();
                    if (localMap.containsKey(key) &&
                            !(faceMatch.getSimilar() > localMap.get(key).getSimilar())) {
                        continue;
                    }
                    localMap.put(key, faceMatch);
                }
            }
            result.setLabel(faceSearchResult.getLabel());
        }

        //如果有一个不叫失败
        if (hasSuccess) {
            result.setMatches(new ArrayList<FaceMatch>(localMap.values()));
            result.setCode(-200);
        } else {
            result.setCode(-402);
        }
        DebugLog.error("onCompareFinish filter after");
        if (resultListener != null) {
            Log.e("FaceLogger", "onCompareFinish cost time:" + (System.currentTimeMillis() - startTime));
            startTime = 0;
            resultListener.onResult(result);
        }
    }

    public List<FaceRegisterFeature> getRegisteredFeatures() {
        return registeredFeatures;
    }

    /**
     * Returns how many comparison tasks were started, which compareListener stores as count. With
     * no loaded features, a -402 result labelled with the face path is reported and 0 is returned.
     * Example with 8 processors: 5 features run as one task, while 20 features are split into
     * chunks of 3, giving 7 tasks.
     */
    private int startRecognizeTasks(String facePath, String feature) {
        List<FaceRegisterFeature> features = this.registeredFeatures;
        if (CollectionUtils.isEmpty(features)) {
            if (resultListener != null) {
                FaceSearchResult faceSearchResult = new FaceSearchResult(-402);
                faceSearchResult.setLabel(facePath);
                resultListener.onResult(faceSearchResult);
            }
            return 0;
        }
        int count = 0;
        if (features.size() < recognizeThreadCount) {
            startRecognizeTask(facePath, feature, features);//人脸小于线程个数，使用一个任务进行比对
            count = 1;
        } else {
            List<List<FaceRegisterFeature>> lists = splitFeatures(features);
            for (List<FaceRegisterFeature> list : lists) {
                startRecognizeTask(facePath, feature, list);
                count++;
            }
        }
        return count;
    }

    private void startRecognizeTask(String facePath, String feature, List<FaceRegisterFeature> features) {
        DebugLog.error("startRecognizeTask");
        // The probe's face path travels in the request's courseId field and its feature path in
        // personId, together with this chunk of features and the shared image engine.
        RecognizeRequest.Builder builder = new RecognizeRequest.Builder()
                .setCourseId(facePath)
                .setPersonId(feature)
                .setFeatures(features)
                .setDetector(faceEngine);
        recognizeExecutor.submit(new FaceCompareTask(
                taskIdCounter.getAndIncrement(),
                builder.build(),
                compareListener
        ));
    }

    /**
     * 根据线程个数，来产生相同个数的人脸列表
     */
    private List<List<FaceRegisterFeature>> splitFeatures(List<FaceRegisterFeature> dbFeatures) {
        // Chunk size is the feature count divided by recognizeThreadCount, rounded up, so there
        // can be fewer chunks than threads: 9 features on 4 threads give chunks of 3, 3 and 3.
        // Below the thread count, one chunk holds everything.
        int threadFeatureCount;
        List<List<FaceRegisterFeature>> featureList = new ArrayList<>();
        int itemCount = CollectionUtils.size(dbFeatures);
        if (itemCount < recognizeThreadCount) {
            threadFeatureCount = recognizeThreadCount;
        } else if (dbFeatures.size() % recognizeThreadCount == 0) {
            threadFeatureCount = dbFeatures.size() / recognizeThreadCount;
        } else {
            threadFeatureCount = dbFeatures.size() / recognizeThreadCount + 1;
        }
        int i = 0;
        // Features are appended to the current chunk and i moves on once it reaches the chunk
        // size, so the order is kept and only the last chunk can be short.
        for (FaceRegisterFeature feature : dbFeatures) {
            List<FaceRegisterFeature> list;
            if (featureList.size() > i) {
                list = featureList.get(i);
            } else {
                list = new ArrayList<>();
                featureList.add(list);
            }
            list.add(feature);
            if (list.size() == threadFeatureCount) {
                i++;
            }
        }

        DebugLog.error(String.format("getMultiFeatureList,count:%d,recognizeThreadCount:%d,featureList size:%d", threadFeatureCount, recognizeThreadCount, featureList.size()));
        return featureList;
    }

    public void submitCompareTask(String taskId, StudentProfile student) {
        // Executors are prepared even before the null check. The duplicate check and the insert
        // share pendingLock, so two calls for one student cannot both queue a task. Registration
        // runs on a one-thread priority executor, with TaskFinishCallback told as each task ends.
        initExecutors();
        if (student == null) {
            return;
        }
        synchronized (pendingLock) {
            if (pendingTasks == null) {
                pendingTasks = new HashMap<>();
            }
            if (pendingTasks.containsKey(student.getId())) {
                return; // 已提交任务，防止重复
            }

            RecognizeRequest request = new RecognizeRequest.Builder()
                    .setDetector(faceEngine).setTaskId(taskId).build();
            FaceRegisterTask task = new FaceRegisterTask(student, taskIdCounter.getAndIncrement(), request, autoRegisterListener);
            task.setListener(taskFinishCallback);
            Future<?> future = registerExecutor.submit(task);
            pendingTasks.put(student.getId(), future);
        }
    }

    public void insertFaceInfo(StudentFaceInfoEntity entity) {
        // Inserts through the shared face-info DAO on the calling thread; the log reports success
        // when the returned row id is not -1.
        AbstractDao database = DatabaseProvider.getInstance().getFaceInfoDao();
        long result = database.insert(entity);
        DebugLog.error("face info insert result:" + (result != -1));
    }

    public float getThreshold() {
        return threshold;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    /**
     * Removes the finished entry under pendingLock. When none remain, it marks the batch finished,
     * reloads the current course's features from the database and posts onStateChanged(true) to
     * mainHandler.
     */
    public class TaskFinishCallback implements RecognizeCallback {
        @Override
        public void onTaskFinished(String taskId, List<FaceRegisterResult> batchResult) {
            synchronized (pendingLock) {
                if (pendingTasks == null) {
                    return;
                }
                pendingTasks.remove(taskId);
                if (pendingTasks.isEmpty()) {
                    finished = true;
                    loadCourseFaces(courseId);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (stateListener != null) {
                                stateListener.onStateChanged(true);
                            }
                        }
                    });
                }
            }
        }
    }

    private void initExecutors() {
        // Creates or replaces any executor that is missing or shut down, and creates the image
        // engine once from appContext; both submit paths call this first.
        if (registerExecutor == null || registerExecutor.isShutdown()) {
            registerExecutor = new FacePriorityExecutor(1);
        }
        if (recognizeExecutor == null || recognizeExecutor.isShutdown()) {
            recognizeExecutor = Executors.newFixedThreadPool(recognizeThreadCount);
        }
        if (faceEngine == null) {
            faceEngine = ImageFaceEngine.create(appContext);
        }
        if (compareExecutor == null || compareExecutor.isShutdown()) {
            compareExecutor = Executors.newSingleThreadExecutor();
        }
    }

    public void loadCourseFaces(final String newCourseId) {
        // The list is emptied at once and refilled on a new background thread, so until that
        // thread finishes, recognize rounds see a partial or empty list and may report -402. An
        // empty course id leaves both courseId and the list untouched.
        if (StringUtils.isEmpty(newCourseId)) {
            return;
        }
        this.courseId = newCourseId;
        if (registeredFeatures == null) {
            registeredFeatures = new CopyOnWriteArrayList<>();
        } else {
            registeredFeatures.clear();
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                AbstractDao dao = DatabaseProvider.getInstance().getFaceInfoDao();
                if (dao == null) {
                    return;
                }
                QueryBuilder<StudentFaceInfoEntity> queryBuilder = dao.queryBuilder();
                // Only rows whose GroupId equals the course id are loaded.
                queryBuilder.where(StudentFaceInfoEntityDao.Properties.GroupId.eq(newCourseId));
                List<StudentFaceInfoEntity> faceInfoEntities = queryBuilder.build().list();
                if (CollectionUtils.isEmpty(faceInfoEntities)) {
                    return;
                }
                int faceInfoCount = 0;
                faceInfoCount += faceInfoEntities.size();
                for (int i = 0; i < faceInfoEntities.size(); i++) {
                    StudentFaceInfoEntity faceInfo = faceInfoEntities.get(i);
                    DebugLog.error("bindCourse,faceInfo:" + faceInfo.toString());
                    String faceInfoEntity = faceInfoEntities.get(i).getPhotoUrl();
                    // Rows whose photo path no longer points to a file are deleted from the table
                    // and skipped.
                    if (!FileUtils.isFileExists(faceInfoEntity)) {
                        dao.delete(faceInfo);
                        continue;
                    }
                    FileInputStream inputStream = null;
                    try {
                        inputStream = new FileInputStream(faceInfoEntity);
                        // One read fills the 1032-byte buffer from the start of the file for the
                        // FaceFeature; a file that fails to open or read is logged and skipped.
                        byte[] bytes = new byte[1032];
                        inputStream.read(bytes);
                        inputStream.close();
                        registeredFeatures.add(new FaceRegisterFeature(
                                faceInfoEntity,
                                new FaceFeature(bytes)
                        ));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        FileUtils.closeQuietly(inputStream);
                    }
                }
                DebugLog.error("bindCourse faceInfo after:" + faceInfoCount);
            }
        }.start();
    }

    public void release() {
    }

    /**
     * Listener for per-student registration tasks; it only logs the register code, so those
     * results never reach resultListener.
     */
    public class AutoRegisterListener implements ResultListener {
        @Override
        public void onResult(BaseResult baseResult) {
            if (baseResult instanceof FaceRegisterResult) {
                FaceRegisterResult registerResult = (FaceRegisterResult) baseResult;
                DebugLog.error("auto register result:" + registerResult.getCode());
            }
        }

        @Override
        public void onError(int errorCode) {

        }
    }
}
