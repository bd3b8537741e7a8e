/*
 * Tracks face-capture attendance for one class at a time. It rate-limits captures per face, stores
 * records through a DAO and in-memory indexes, uploads each record's image and submits the record
 * once an image URL comes back. startCapture must run first: it resets state and issues two
 * presenter requests whose replies arrive in showRegisterInfoResult and showAttendSlots, and the
 * view is told about readiness only after both have answered. Uploads go through the shared
 * ImageUploader, with uploadIdToPath mapping each attempt back to its path so onSuccess can fill
 * in the URL and resubmit, or onFailure can retry. Leave requests use the same uploads: cacheBody
 * queues a body whose face URL is set on upload success before it is submitted.
 */
package app.attend.capture;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.api.attendrecord.AttendRecordBody;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.garlanix.tg.ent.model.db.AttendCaptureEntityDao;
import com.garlanix.tg.ent.model.db.PersonInfo;
import com.garlanix.tg.ent.ui.leave.model.LeaveSuccessBean;

import attend.contract.AttendRecordContract;
import attend.presenter.AttendancePresenter;
import app.attendance.model.AttendanceSlot;
import app.face.recognition.db.DatabaseProvider;
import app.face.image.DebugLog;
import app.face.recognition.result.FaceMatch;
import app.face.recognition.FaceInfoCache;
import app.face.recognition.StateListener;
import app.upload.UploadCallback;
import upload.face.ImageUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AttendCaptureManager implements UploadCallback, AttendRecordContract.AttendRecordView {
    /**
     * Shared by pollState and registerState: READY means the request is outstanding, RUNNING that
     * it succeeded and DONE that it failed; isReady compares against the literal 2, which is
     * RUNNING.
     */
    private static final int STATUS_READY = 0x01;
    private static final int STATUS_RUNNING = 0x02;
    private static final int STATUS_DONE = 0x03;
    private StateListener view;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read only in showAttendSlots to decide whether to schedule another record-list request;
     * reset turns it off.
     */
    private boolean pollingEnabled = false;
    private int pollState;
    private int registerState;
    /**
     * Time of the last accepted capture per face key, used by checkCaptureInterval; rejected
     * captures leave it unchanged.
     */
    private Map<String, Long> lastCaptureTimes;

    private LeaveCallback leaveCallback;
    private ImageUploader uploadManager;
    private AttendCaptureEntityDao attendDao;
    /**
     * Records keyed by name, which the code also uses as the image file path; onSuccess and
     * deleteRecord look records up here.
     */
    private Map<String, PersonInfo> recordMap;
    /**
     * Records grouped by their profile value, which getRecordsByDay uses as its key.
     */
    private Map<String, List<PersonInfo>> recordsByDay;
    private List<RecordListener> recordListeners;
    /**
     * Result of the last DB query; when it is empty, queryRecords reloads, which is why
     * startCapture empties it.
     */
    private List<PersonInfo> cachedRecords;
    private AttendancePresenter attendRepository;
    /**
     * Leave bodies keyed by image path, waiting for an upload URL.
     */
    private Map<String, AttendRecordBody> pendingBodies;
    /**
     * Remaining retries per path after a failed upload.
     */
    private Map<String, Integer> retryCounts;
    /**
     * Created lazily by enqueueUpload; every upload attempt gets a fresh UUID entry, so a retry
     * never reuses an id.
     */
    private Map<String, String> uploadIdToPath;
    /**
     * Attendance slots per face key, merged in by showAttendSlots and extended by
     * checkCaptureInterval.
     */
    private Map<String, AttendanceSlot> faceStatusMap;

    private String classId;

    private static volatile AttendCaptureManager instance;

    /**
     * Runs once for the singleton: registering as upload callback and presenter view here means
     * every upload result and presenter reply for its lifetime comes back to this instance.
     */
    private AttendCaptureManager() {
        uploadManager = ImageUploader.getInstance();
        uploadManager.addCallback(this);
        lastCaptureTimes = new HashMap<>();
        faceStatusMap = new HashMap<>();
        attendDao = DatabaseProvider.getInstance().getAttendCaptureDao();
        recordMap = new HashMap<>();
        recordsByDay = new HashMap<>();
        recordListeners = new ArrayList<>();
        cachedRecords = new ArrayList<>();
        attendRepository = new AttendancePresenter();
        attendRepository.attachView(this);
        pendingBodies = new HashMap<>();
        retryCounts = new HashMap<>();
    }



    /**
     * Skips the day list when a record with the same name is already there, but recordMap always
     * takes the new object, so the two can then hold different instances for one name.
     */
    private void addRecord(PersonInfo info) {
        String key = info.getProfile();
        List<PersonInfo> records = recordsByDay.get(key);
        if (records == null) {
            records = new ArrayList<>();
            recordsByDay.put(key, records);
        }
        String s = info.getName();
        boolean contains = false;
        if (!CollectionUtils.isEmpty(records)) {
            for (PersonInfo record : records) {
                if (StringUtils.isEqual(s, record.getName())) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
            records.add(info);
        }
        recordMap.put(info.getName(), info);
    }

    private void notifyRecordListeners(PersonInfo info) {
        if (CollectionUtils.isEmpty(recordListeners)) {
            return;
        }
        for (RecordListener r : recordListeners) {
            r.onRecordUpdated(info);
        }
    }



    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly
     * constructed instance.
     */
    public static AttendCaptureManager getInstance() {
        if (instance == null) {
            synchronized (AttendCaptureManager.class) {
                if (instance == null) {
                    instance = new AttendCaptureManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the DAO on a new thread, then posts map updates and upload or submit calls to the main
     * looper so they run there and not on the loader thread. A row without an address has no
     * uploaded image URL yet: it is re-uploaded only if the file named by the row still exists,
     * otherwise it is skipped and stays in the DB. A row with an address is resubmitted without
     * uploading.
     */
    private void loadOfflineRecords() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (attendDao != null) {
                    List<PersonInfo> temps = attendDao.loadAll();
                    if (!CollectionUtils.isEmpty(temps)) {
                        for (PersonInfo temp : temps) {
                            DebugLog.error("offline attend:" + temp.toString());
                            if (StringUtils.isEmpty(temp.getAddress())) {
                                if (FileUtils.isFileExists(temp.getName())) {
                                    // Rebuilds the face match and match list from the JSON stored
                                    // in logo and phone.
                                    temp.setFaceInfo(JsonUtils.parseJson(temp.getLogo(), FaceMatch.class));
                                    temp.setFaceInfoList(JsonUtils.fromJsonListType(temp.getPhone(),
                                            new TypeToken<List<FaceMatch>>() {
                                            }.getType()));
                                    mainHandler.post(() -> {
                                        recordMap.put(temp.getName(), temp);
                                        enqueueUpload(temp.getName());
                                    });
                                }
                            } else {
                                temp.setFaceInfo(JsonUtils.parseJson(temp.getLogo(), FaceMatch.class));
                                temp.setFaceInfoList(JsonUtils.fromJsonListType(temp.getPhone(),
                                        new TypeToken<List<FaceMatch>>() {
                                        }.getType()));
                                mainHandler.post(() -> {
                                    recordMap.put(temp.getName(), temp);
                                    if (attendRepository != null) {
                                        attendRepository.savePersonInfo(temp);
                                    }
                                });
                            }
                        }
                    }

                }
            }
        }.start();
    }

    public void onStart() {
    }

    /**
     * Maps the new id to the path before starting, because the callbacks receive only the id and
     * must find the path again.
     */
    public void enqueueUpload(String path) {
        String uploadId = UUID.randomUUID().toString();
        if (uploadIdToPath == null) {
            uploadIdToPath = new HashMap<>();
        }
        uploadIdToPath.put(uploadId, path);
        UploadModel model = new UploadModel();
        model.setUploadId(uploadId);
        model.setFilePath(path);
        model.setStatus(UploadStatus.PREPARE);
        uploadManager.upload(model);
    }



    /**
     * Leaves faceStatusMap, the records and the retry counts untouched; turning polling off stops
     * showAttendSlots from scheduling further requests.
     */
    public void reset() {
        this.view = null;
        this.leaveCallback = null;
        if (lastCaptureTimes != null) {
            lastCaptureTimes.clear();
        }
        enablePolling(false);
        classId = "";
    }

    /**
     * The id returned by insertOrReplace is written back to the record before it is indexed in
     * memory.
     */
    private void saveRecord(PersonInfo personInfo) {
        if (attendDao == null || personInfo == null) {
            return;
        }
        long id = attendDao.insertOrReplace(personInfo);
        personInfo.setId(id);
        addRecord(personInfo);
    }

    /**
     * Must run before isReady can turn true: both states return to READY, and cachedRecords is
     * replaced with an empty list so the next queryRecords reads the DB again. It then requests
     * register info and today's record list, dated as yyyy-MM-dd, for the class.
     */
    public void startCapture(String classId) {
        FaceInfoCache.getInstance().refreshFaces(classId);
        this.pollState = STATUS_READY;
        this.registerState = STATUS_READY;
        this.classId = classId;
        cachedRecords = new ArrayList<>();
        attendRepository.getAllStudentRegisterInfo(classId);
        attendRepository.getAttendRecordList(classId, DateTimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    public void enablePolling(boolean enable) {
        this.pollingEnabled = enable;
        DebugLog.error("enablePolling:"+enable);
    }

    /**
     * Stores and indexes the record first, so recordMap already has it when onSuccess looks up the
     * name used as the upload path.
     */
    public void saveAndUpload(PersonInfo info) {
        saveRecord(info);
        enqueueUpload(info.getName());
    }

    public void syncOfflineRecords() {
        loadOfflineRecords();
    }

    /**
     * Reads the DB only when the cache is empty, and the result then replaces recordsByDay
     * wholesale, without the name check addRecord applies. A non-empty cache is returned as is,
     * whatever classId is passed.
     */
    public List<PersonInfo> queryRecords(String classId) {
        if (CollectionUtils.isEmpty(cachedRecords)) {
            cachedRecords =  attendDao.queryBuilder()
                    .where(AttendCaptureEntityDao.Properties.authorId.eq(classId))
                    .list();

            attachRecords(cachedRecords);
            recordsByDay.clear();
            if (!CollectionUtils.isEmpty(cachedRecords)) {
                for (PersonInfo info : cachedRecords) {
                    String key = info.getProfile();
                    List<PersonInfo> records = recordsByDay.get(key);
                    if (records == null) {
                        records = new ArrayList<>();
                        recordsByDay.put(key, records);
                    }
                    records.add(info);
                }
            }
        }
        return cachedRecords;
    }

    /**
     * The key is a record name; unknown names are ignored.
     */
    public void deleteRecord(String key) {
        if (recordMap != null && attendDao != null) {
            PersonInfo info = recordMap.get(key);
            if (info != null) {
                removeRecord(info);
            }
        }
    }

    /**
     * Returns 2 when the key's slot has a start time and either no end time or an end time earlier
     * than the start, and 1 otherwise, including when no slot exists. Example: start 1000 and end
     * 500 give 2; start 500 and end 1000 give 1.
     */
    public int getFaceStatus(String key) {
        int status = 1;
        if (faceStatusMap != null) {
            AttendanceSlot slot = faceStatusMap.get(key);
            if (slot != null) {
                if (slot.getStartTime() == null && slot.getEndTime() == null) {
                    return status;
                }
                if (slot.getStartTime() != null) {
                    if (slot.getEndTime() != null) {
                        status = slot.getStartTime() > slot.getEndTime() ? 2 : 1;
                    } else {
                        status = 2;
                    }
                }
            }
        }
        return status;
    }

    public void setView(StateListener view) {
        this.view = view;
    }

    public void setLeaveCallback(LeaveCallback callback) {
        leaveCallback = callback;
    }

    public void deleteRecords(List<PersonInfo> filterRecords) {
        if (CollectionUtils.isEmpty(filterRecords)) {
            return;
        }
        for (PersonInfo info : filterRecords) {
            removeRecord(info);
        }
    }

    /**
     * The key is the image path; onSuccess sets the URL on the body and submits it, while
     * onFailure reports failure through showSubmitResult without retrying.
     */
    public void cacheBody(String key, AttendRecordBody body) {
        pendingBodies.put(key, body);
        enqueueUpload(key);
    }

    /**
     * Returns the cached group if present, otherwise loads through queryRecords and checks again.
     * If it is still absent, it groups the returned records whose profile equals the key, and
     * returns null when none match.
     */
    public List<PersonInfo> getRecordsByDay(String key) {
        if (recordsByDay.containsKey(key)) {
            return recordsByDay.get(key);
        }
        List<PersonInfo> records = queryRecords(key);
        if (recordsByDay.containsKey(key)) {
            return recordsByDay.get(key);
        }
        if (!CollectionUtils.isEmpty(records)) {
            for (PersonInfo r : records) {
                if (StringUtils.isEqual(r.getProfile(), key)) {
                    List<PersonInfo> sourceInfos = recordsByDay.get(key);
                    if (sourceInfos == null) {
                        sourceInfos = new ArrayList<>();
                        recordsByDay.put(key, sourceInfos);
                    }
                    sourceInfos.add(r);
                }
            }
        }
        return recordsByDay.get(key);
    }

    /**
     * Returns -200 to accept a capture and a negative code to reject it. The first capture of a
     * key is always accepted and only starts the clock. Status 1 needs at least 3 minutes since
     * the last accepted capture (else -1001) and at least 30 (else -1003), then stamps the slot's
     * end time; status 2 needs 3 minutes (else -1002), then stamps the start time.
     */
    public int checkCaptureInterval(String key, long currentTime) {
        Long lastCaptureTime = lastCaptureTimes.get(key);
        if (lastCaptureTime == null) {
            lastCaptureTimes.put(key, currentTime);
            return -200;
        }
        // Status is read before a missing slot is created; a new slot has no times, so it counts
        // as status 1.
        int faceStatus = getFaceStatus(key);
        AttendanceSlot slot = faceStatusMap.get(key);
        if (slot == null) {
            slot = new AttendanceSlot();
            slot.setLabel(key);
            faceStatusMap.put(key, slot);
        }
        // Example with status 1 and the last capture at 0: at 2 minutes, 120000 < 180000 gives
        // -1001; at 10 minutes, 600000 < 1800000 gives -1003; at 31 minutes the end time is set
        // and -200 is returned.
        long interval = currentTime - lastCaptureTime;
        long intervalThreshold = 3 * 60 * 1000;
        long pollMax = 30 * 60 * 1000;
        if (faceStatus == 1) {
            if (interval < intervalThreshold) {
                return -1001;
            }
            if (interval < pollMax) {
                return -1003;
            }
            slot.setEndTime(currentTime);
        } else if (faceStatus == 2) {
            if (interval < intervalThreshold) {
                return -1002;
            }
            slot.setStartTime(currentTime);
        }
        // Only accepted captures move the clock, so rejected calls don't extend the wait.
        lastCaptureTimes.put(key, currentTime);
        return -200;
    }

    /**
     * True only when both startup requests succeeded, leaving both states at RUNNING.
     */
    public boolean isReady() {
        return registerState == 2 && pollState == 2;
    }



    @Override
    public void onProgress(String uploadId, int progress) {

    }

    @Override
    public void onFailure(String uploadId, Throwable error) {
        String key;
        if (uploadIdToPath != null) {
            // Each attempt's id is removed here, since any retry is queued under a new id.
            key = uploadIdToPath.remove(uploadId);
        } else {
            key = "";
        }
        if (pendingBodies != null && pendingBodies.containsKey(key)) {
            //请假图片上传失败
            showSubmitResult(false, null, "上传失败");
        } else if (!StringUtils.isEmpty(key)){
            // The first failure stores 3 and retries; later failures decrement and retry while the
            // count stays above zero. Trace: the first three failures retry, leaving counts 3, 2
            // and 1, and the fourth removes the entry, so a path gets at most four attempts in a
            // row.
            Integer retryCount = retryCounts.get(key);
            DebugLog.error("upload attend capture failure retry count:"+(retryCount == null ? 0x03 : retryCount));
            if (retryCount == null) {
                    //最大尝试次数
                retryCounts.put(key, 0x03);
                enqueueUpload(key);
            } else {
                retryCount--;
                //尝试耗尽
                if (retryCount <= 0) {
                    retryCounts.remove(key);
                } else {
                    enqueueUpload(key);
                    retryCounts.put(key, retryCount);
                }
            }
        }
        DebugLog.warn("attend upload failure:"+error.toString());
    }

    /**
     * The url is cast to String. If a record exists for the path, its address becomes the url and it
     * is saved and submitted again. If a leave body is cached for the path, the url becomes its
     * face url and the body is submitted. Both can happen for the same path.
     */
    @Override
    public void onSuccess(String uploadId, Object url) {
        DebugLog.debug("attend upload success:"+url.toString());
        // Ids not in uploadIdToPath are ignored. The id entry is removed only when a record
        // matches the path; when only a leave body matches, the entry stays.
        if (uploadIdToPath != null && uploadIdToPath.containsKey(uploadId)) {
            String imgUrl = (String) url;
            String key = uploadIdToPath.get(uploadId);
            if (recordMap != null) {
                PersonInfo info = recordMap.get(key);
                if (info != null) {
                    info.setAddress(imgUrl);
                    saveRecord(info);
                    uploadIdToPath.remove(uploadId);
                    if (attendRepository != null) {
                        attendRepository.savePersonInfo(info);
                    }
                }
            }
            if (pendingBodies != null) {
                AttendRecordBody body = pendingBodies.get(key);
                if (body != null) {
                    body.setFaceUrl(imgUrl);
                    if (attendRepository != null) {
                        attendRepository.submitAttendRecord(body);
                    }
                }
            }
        }
    }

    @Override
    public void showRegisterInfoResult(boolean b) {
        registerState = b ? STATUS_RUNNING : STATUS_DONE;
        // The view hears about readiness only after the attend-slot reply has also arrived,
        // whichever of the two comes second.
        if (pollState != STATUS_READY && view != null) {
            view.onStateChanged(isReady());
        }
    }

    @Override
    public void showSubmitResult(boolean b, LeaveSuccessBean bean, String msg) {
        // Without a registered LeaveCallback the result is dropped.
        if (leaveCallback != null) {
            leaveCallback.onLeaveResult(b, bean, msg);
        }
    }

    /**
     * Fills each record's face match and match list from the JSON in logo and phone, and registers
     * it in recordMap by name; a null list becomes an empty one.
     */
    protected List<PersonInfo> attachRecords(List<PersonInfo> records) {
        if (records == null) {
            records = new ArrayList<>();
        }

        if (!CollectionUtils.isEmpty(records)) {
            for (PersonInfo temp : records) {
                temp.setFaceInfo(JsonUtils.parseJson(temp.getLogo(), FaceMatch.class));
                temp.setFaceInfoList(JsonUtils.fromJsonListType(temp.getPhone(),
                        new TypeToken<List<FaceMatch>>() {
                        }.getType()));
                recordMap.put(temp.getName(), temp);
            }
        }
        return records;
    }

    /**
     * Deletes from the DB, then from every in-memory index: recordMap by name, and cachedRecords
     * and the profile group by equality.
     */
    public void removeRecord(PersonInfo info) {
        if (info == null) {
            return;
        }
        String key = info.getName();
        attendDao.delete(info);
        recordMap.remove(key);
        cachedRecords.remove(info);
        List<PersonInfo> temps = recordsByDay.get(info.getProfile());
        if (!CollectionUtils.isEmpty(temps)) {
            temps.remove(info);
        }
    }

    @Override
    public void showAttendSlots(boolean success, Map<String, AttendanceSlot> faceStatusMap) {
        // Merges the new slots over existing ones; entries are never cleared here, so slot times
        // carry over between calls.
        if (success && faceStatusMap != null && !faceStatusMap.isEmpty()) {
            this.faceStatusMap.putAll(faceStatusMap);
        }
        pollState = success ? STATUS_RUNNING : STATUS_DONE;
        // Mirrors showRegisterInfoResult: the view hears nothing until the register request has answered too.
        if (registerState != STATUS_READY && view != null) {
            view.onStateChanged(isReady());
        }
        // Each call with polling on schedules one more record-list request for the current classId
        // 10 seconds later, dated when it fires.
        if (pollingEnabled) {
            mainHandler.postDelayed(() -> {
                if (attendRepository != null) {
                    DebugLog.error("getAttendRecordListFinish polling");

                    attendRepository.getAttendRecordList(classId, DateTimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));

                }
            }, 10000L);
        }
    }

    /**
     * Called by notifyRecordListeners for each updated record.
     */
    public interface RecordListener{
        void onRecordUpdated(PersonInfo info);
    }

    /**
     * Receives the leave submit result from showSubmitResult, including the upload-failure case
     * reported by onFailure.
     */
    public interface LeaveCallback
    {
        void onLeaveResult(boolean b, LeaveSuccessBean bean, String msg);
    }
}
