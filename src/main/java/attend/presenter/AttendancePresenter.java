/*
 * Drives face-based attendance in three ways: it syncs a class's registered faces into the local
 * face store and recognition engine, it turns a day's attendance records into per-student time
 * slots, and it uploads attendance records captured by recognition. Syncing runs
 * getAllStudentRegisterInfo, then saveStudentRegisterInfo, which refreshes FaceInfoCache, then
 * deleteStaleFaces, which removes local faces the server no longer lists and finally calls
 * groupFacesByStudent to queue one FaceManager compare task per student. Captured records go
 * through savePersonInfo into saveAttendRecordWithRetry, which removes each record from
 * AttendCaptureManager once it is sent. Dependencies come from singletons in the constructor, not
 * from injection.
 */
package attend.presenter;

import attend.contract.AttendRecordContract;
import app.attend.capture.AttendCaptureManager;
import app.attendance.model.AttendanceSlot;
import app.attendance.model.SchoolAttendanceData;
import app.attendance.model.StudentFace;
import app.attendance.model.StudentProfile;
import app.attendance.model.StudentSchoolAttendance;
import app.attendance.model.StudentSigninInfo;
import app.core.mvp.BasePresenterImpl;
import app.face.image.DebugLog;
import app.face.recognition.FaceInfoCache;
import app.face.recognition.FaceManager;
import app.face.recognition.db.DatabaseProvider;

import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.api.attendrecord.AttendRecordApi;
import com.garlanix.tg.ent.api.attendrecord.AttendRecordBody;
import com.garlanix.tg.ent.api.attendrecord.FaceRecognizeApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.model.db.PersonInfo;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntity;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntityDao;
import com.garlanix.tg.ent.ui.leave.model.LeaveSuccessBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

public class AttendancePresenter extends BasePresenterImpl<AttendRecordContract.AttendRecordView> implements AttendRecordContract.AttendRecordPresenter {

    /**
     * May be null; when it is, deleteStaleFaces skips all local deletion but still queues compare
     * tasks.
     */
    private final StudentFaceInfoEntityDao faceInfoDao;

    private final FaceRecognizeApi faceRecognizeApi;

    private final AttendRecordApi attendRecordApi;

    /**
     * The three dependencies are read once from DatabaseProvider and the app component; the fields
     * are final, so later changes in those singletons are not seen by this instance.
     */
    public AttendancePresenter() {
        this.faceInfoDao = DatabaseProvider.getInstance().getFaceInfoDao();
        this.faceRecognizeApi = BaseApplication.getAppComponent().getFaceRecognizeApi();
        this.attendRecordApi = BaseApplication.getAppComponent().getAttendRecordApi();
    }


    @Override
    public void getAllStudentRegisterInfo(final String classId) {
        addSubscription(faceRecognizeApi.getAllStudentRegisterInfo(classId)
                .compose(RxTransformers.<Result<List<StudentSigninInfo>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<Result<List<StudentSigninInfo>>>() {
                    @Override
                    public void onSuccess(Result<List<StudentSigninInfo>> listResult) {
                        // The sync runs inside the success callback before the view is told. An
                        // empty server list still reports true, and in that case every stored face
                        // of the class is deleted and no compare task is queued.
                        saveStudentRegisterInfo(classId, listResult.getResult());
                        view.showRegisterInfoResult(true);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        view.showRegisterInfoResult(false);
                    }
                }));
    }

    @Override
    public void getAttendRecordList(String shopId, final String date) {
        addSubscription(attendRecordApi.getAttendRecordList(shopId, date)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<SchoolAttendanceData>>>() {
                    @Override
                    public void onSuccess(Result<List<SchoolAttendanceData>> listResult) {
                        // Records are converted and mapped even if the view has detached; only the
                        // delivery below checks attachment.
                        List<StudentSchoolAttendance> records = convertRecords(listResult.getResult());
                        // The map is keyed by student id, and the slot label is that same id. If
                        // two records share an id, the one later in the flattened list replaces
                        // the earlier slot.
                        Map<String,AttendanceSlot> slotMap = new HashMap<>();
                        if (!CollectionUtils.isEmpty(records)) {
                            for (StudentSchoolAttendance studentSchoolAttendance : records) {
                                AttendanceSlot attendanceSlot = new AttendanceSlot();
                                attendanceSlot.setLabel(studentSchoolAttendance.getStudentId());
                                if (!StringUtils.isEmpty(studentSchoolAttendance.getInSchoolTime())) {
                                    // The time is appended to the requested date with one space
                                    // and parsed with the minute pattern, so time T on date D
                                    // becomes the millis of "D T". An empty time leaves that end
                                    // of the slot unset.
                                    long startTime = DateTimeUtils.parseDateToMillis(date + " " + studentSchoolAttendance.getInSchoolTime(), DateTimeUtils.DATETIME_MINUTE_PATTERN);
                                    attendanceSlot.setStartTime(startTime);
                                }
                                if (!StringUtils.isEmpty(studentSchoolAttendance.getOutSchoolTime())) {
                                    long endTime = DateTimeUtils.parseDateToMillis(date + " " + studentSchoolAttendance.getOutSchoolTime(), DateTimeUtils.DATETIME_MINUTE_PATTERN);
                                    attendanceSlot.setEndTime(endTime);
                                }
                                slotMap.put(studentSchoolAttendance.getStudentId(),attendanceSlot);
                            }
                        }
                        if (isViewAttached()) {
                            view.showAttendSlots(true, slotMap);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            view.showAttendSlots(false, null);
                        }
                    }
                }));
    }


    /**
     * Stored faces of the class are matched by their getClassName value against each incoming face
     * url. Example: stored u1 and u2 against incoming u2 and u3 deletes only u1's row and files,
     * and adds nothing for u3. With no incoming faces, every stored face of the class is deleted.
     */
    private void deleteStaleFaces(String classId, List<StudentFace> faces) {
        //先删除人脸信息
        if (null != faceInfoDao) {
            List<StudentFaceInfoEntity> faceInfoEntityList = faceInfoDao.queryBuilder().where(StudentFaceInfoEntityDao.Properties.GroupId.eq(classId)).list();
            List<StudentFaceInfoEntity> tempList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(faceInfoEntityList)) {
                if (CollectionUtils.isEmpty(faces)) {
                    tempList.addAll(faceInfoEntityList);
                } else {
                    for (StudentFaceInfoEntity studentFaceInfoEntity : faceInfoEntityList) {
                        // isFaceNew returns true when the stored value is absent from the incoming
                        // urls, which here marks the stored face as stale.
                        boolean needDelete = isFaceNew(studentFaceInfoEntity.getClassName(), faces);
                        if (needDelete) {
                            tempList.add(studentFaceInfoEntity);
                        }
                    }
                }
                //删除face info
                for (StudentFaceInfoEntity faceInfoEntity : tempList) {
                    // The database row is removed before its files; the two paths deleted are the
                    // entity's getPhotoUrl and getSchoolName values.
                    faceInfoDao.delete(faceInfoEntity);
                    //删除缓存文件
                    FileUtils.deleteRecursively(faceInfoEntity.getPhotoUrl());
                    FileUtils.deleteRecursively(faceInfoEntity.getSchoolName());
                }

            }
        }
        // Runs whether or not the DAO exists, after any deletion has finished.
        groupFacesByStudent(classId, faces);

    }

    /**
     * Faces arrive flat, and grouping gives FaceManager one task per student that carries all of
     * that student's faces. Example: f1(s1), f2(s2), f3(s1) give two tasks, s1 with [f1, f3] and
     * s2 with [f2], and a logged face count of 3. A null student id is grouped under the null key
     * like any other.
     */
    private void groupFacesByStudent(String classId, List<StudentFace> faces) {
        Map<String, StudentProfile> assistantMap = new HashMap<>();

        for (StudentFace studentFace : faces) {
            String studentId = studentFace.getStudentId();
            StudentProfile studentProfile = assistantMap.get(studentId);
            if (null == studentProfile) {
                studentProfile = new StudentProfile();
                studentProfile.setFaces(new ArrayList<StudentFace>());
                studentProfile.setId(studentId);
                assistantMap.put(studentId, studentProfile);
            }
            studentProfile.getFaces().add(studentFace);
        }
        DebugLog.error("student size:" + assistantMap.size());
        FaceManager instance = FaceManager.getInstance();
        int faceCount = 0;
        for (Map.Entry<String, StudentProfile> stringStudentProfileEntry : assistantMap.entrySet()) {
            // Tasks follow HashMap iteration order, not the order the faces arrived in.
            instance.submitCompareTask(classId, stringStudentProfileEntry.getValue());
            faceCount += CollectionUtils.size(stringStudentProfileEntry.getValue().getFaces());
        }
        DebugLog.error("student faceCount:" + faceCount);
    }

    /**
     * Null entries are skipped at both levels. A student with no faces still gets a profile in
     * FaceInfoCache but no compare task. The cache is updated before stale faces are deleted and
     * before compare tasks are queued.
     */
    private void saveStudentRegisterInfo(String classId, List<StudentSigninInfo> result) {
        List<StudentFace> faces = new ArrayList<>();
        List<StudentProfile> studentProfiles = new ArrayList<>();
        if (!CollectionUtils.isEmpty(result)) {
            for (StudentSigninInfo studentSigninInfo : result) {
                if (studentSigninInfo == null) {
                    continue;
                }
                studentProfiles.add(new StudentProfile(studentSigninInfo.getStudentId(),
                        studentSigninInfo.getStudentHeadUrl(),
                        studentSigninInfo.getStudentName(),
                        studentSigninInfo.getGrade()));
                if (!CollectionUtils.isEmpty(studentSigninInfo.getChildrenSigninInfos())) {
                    for (StudentFace studentFaceInfo : studentSigninInfo.getChildrenSigninInfos()) {
                        if (studentFaceInfo == null) {
                            continue;
                        }
                        faces.add(studentFaceInfo);
                    }
                }
            }
        }
        FaceInfoCache.getInstance().updateStudents(classId, studentProfiles);
        deleteStaleFaces(classId, faces);
    }


    // true when no face in the list has this url
    private boolean isFaceNew(String url, List<StudentFace> faces) {
        for (StudentFace studentFaceInfo : faces) {
            if (StringUtils.isEqual(url, studentFaceInfo.getUrl())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the body from the captured PersonInfo: its time, its type as a string, its address as
     * face url, its profile as shop id and the recognised face's student id, with the method fixed
     * at "1". retryCount is the number of attempts left, counting this one.
     */
    protected void saveAttendRecordWithRetry(final PersonInfo personInfo, final int retryCount) {
        AttendRecordBody recordBody = new AttendRecordBody();
        recordBody.setAttendTimeStamp(personInfo.getTime());
        recordBody.setAttendanceType(String.valueOf(personInfo.getType()));
        recordBody.setFaceUrl(personInfo.getAddress());
        recordBody.setShopId(personInfo.getProfile());
        recordBody.setStudentId(personInfo.getFaceInfo().getStudentId());
        recordBody.setAttendanceMethod("1");
        RequestBody body = toRequestBody(recordBody);
        addSubscription(faceRecognizeApi.saveAttendRecord(body)
                .compose(RxTransformers.<Result<LeaveSuccessBean>>schedulerTransformer())
                .subscribe(new ResultSubscriber<Result<LeaveSuccessBean>>() {
                    @Override
                    public boolean checkSuccess(Result<LeaveSuccessBean> result) {
                        return true;
                    }

                    @Override
                    public void onSuccess(Result<LeaveSuccessBean> leaveSuccessBeanResult) {
                        AttendCaptureManager.getInstance().removeRecord(personInfo);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        DebugLog.error("save attend record failure retry count:"+retryCount);
                        // Trace from savePersonInfo's 3: a failure at 3 retries with 2, a failure
                        // at 2 retries with 1, and a failure at 1 gives 0 and stops, so a record
                        // is sent at most three times. After the last failure it stays in
                        // AttendCaptureManager, because only onSuccess removes it.
                        int nextRetryCount = retryCount - 1;
                        if (nextRetryCount <= 0) {
                            return;
                        }
                        saveAttendRecordWithRetry(personInfo, nextRetryCount);
                    }
                }));
    }

    @Override
    public void savePersonInfo(final PersonInfo personInfo) {
        // Three is the total number of attempts, not the number of extra retries.
        saveAttendRecordWithRetry(personInfo, 3);


    }


    @Override
    public void submitAttendRecord(AttendRecordBody body) {
        // Unlike savePersonInfo, this path makes one attempt and reports the result, or the
        // throwable's message, to the view.
        addSubscription(faceRecognizeApi.saveAttendRecord(toRequestBody(body))
                .compose(RxTransformers.<Result<LeaveSuccessBean>>schedulerTransformer())
                .subscribe(new ResultSubscriber<Result<LeaveSuccessBean>>() {
                    @Override
                    public void onSuccess(Result<LeaveSuccessBean> leaveSuccessBeanResult) {
                        view.showSubmitResult(true,leaveSuccessBeanResult.getResult(), leaveSuccessBeanResult.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        view.showSubmitResult(false,null, throwable.getMessage());
                    }
                }));
    }

    // Flattens the groups; the first record of each group carries the group's header
    private List<StudentSchoolAttendance> convertRecords(List<SchoolAttendanceData> result) {

        // Example: groups A{s1, s2} and B{s3} give [s1, s2, s3], with s1 headed A and s3 headed B.
        // Groups with an empty chart or no records add nothing, and the headers set here are not
        // read by getAttendRecordList, which uses only ids and times.
        List<StudentSchoolAttendance> records = new ArrayList<>();
        if (!CollectionUtils.isEmpty(result)) {
            Set<String> headers = new HashSet<>();
            for (SchoolAttendanceData schoolAttendanceData : result) {
                if (schoolAttendanceData == null) {
                    continue;
                }
                String chart = schoolAttendanceData.getChart();
                if (StringUtils.isEmpty(chart)) {
                    continue;
                }
                if (CollectionUtils.isEmpty(schoolAttendanceData.getStudentAttendanceList())) {
                    continue;
                }
                for (StudentSchoolAttendance studentSchoolAttendance : schoolAttendanceData.getStudentAttendanceList()) {
                    if (studentSchoolAttendance == null) {
                        continue;
                    }
                    records.add(studentSchoolAttendance);
                    if (!headers.contains(chart)) {
                        headers.add(chart);
                        studentSchoolAttendance.setSectionHeader(chart);
                    }

                }
            }
        }
        return records;
    }


}
