/*
 * Keeps in-memory attendance state: student profiles by id and, per course id, a de-duplicated
 * list of face records, alongside a database of face entities whose file paths anchor on-disk
 * cleanup. updateStudents fills the student map, then registers this object as FaceManager's state
 * listener and asks it to load that course's faces; onStateChanged stores the syncing flag and
 * forwards it to the one listener set here. load runs a background pass that reads every stored
 * entity and deletes image files no longer referenced. The maps are plain HashMaps touched without
 * locking.
 */
package app.face.recognition;

import app.attendance.model.StudentFace;
import app.attendance.model.StudentProfile;
import app.face.image.StoragePaths;
import app.face.recognition.db.DatabaseProvider;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntity;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntityDao;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FaceInfoCache implements StateListener {

    private static final String TAG = "g";
    private static FaceInfoCache instance;

    /**
     * Fetches the DAO once from the database session, so DatabaseProvider must be able to return a
     * session before the first getInstance call.
     */
    private FaceInfoCache() {
        faceDao = DatabaseProvider.getSession().getStudentFaceInfoEntityDao();
    }

    public static FaceInfoCache getInstance() {
        if (instance == null) {
            synchronized (FaceInfoCache.class) {
                if (instance == null) {
                    instance = new FaceInfoCache();
                }
            }
        }
        return instance;
    }

    private StudentFaceInfoEntityDao faceDao;

    /**
     * Defaults to 0, so isActive reports true until setAuthStatus stores another value.
     */
    private int authStatus;
    private boolean syncing;
    private StateListener listener;

    private void reloadFromDatabase() {
        new Thread() {
            @Override
            public void run() {
                Set<String> photoUrlSet = new HashSet<>();
                Set<String> schoolUrlSet = new HashSet<>();
                // With no DAO both sets stay empty, which makes deleteStaleFiles wipe the face and
                // feature directories entirely.
                if (faceDao != null) {
                    List<StudentFaceInfoEntity> faceList = faceDao.loadAll();
                    if (!CollectionUtils.isEmpty(faceList)) {
                        for(StudentFaceInfoEntity faceInfo : faceList) {
                            // getPhotoUrl values go into schoolUrlSet and getSchoolName values
                            // into photoUrlSet; deleteStaleFiles matches them against
                            // feature-directory and face-directory files respectively.
                            schoolUrlSet.add(faceInfo.getPhotoUrl());
                            photoUrlSet.add(faceInfo.getSchoolName());
                        }
                    }
                }
                //删除无效的图片文件
                deleteStaleFiles(photoUrlSet, schoolUrlSet);
            }
        }.start();
    }

    private Map<String, StudentProfile> studentMap;
    private Map<String, List<StudentFace>> faceRecordsMap;

    public void addFaceRecords(String courseId, List<StudentFace> faceRecords) {
        if (CollectionUtils.isEmpty(faceRecords)) {
            return;
        }
        for (StudentFace faceRecord : faceRecords) {
            addFaceRecord(courseId, faceRecord);
        }
    }

    /**
     * Ignores an empty course id or null record and creates the map and per-course list on demand.
     * A record whose id already appears is dropped, so adding ids A, B, A leaves [A, B].
     */
    public void addFaceRecord(String courseId, StudentFace faceRecord) {
        if (StringUtils.isEmpty(courseId) || faceRecord == null) {
            return;
        }
        if (faceRecordsMap == null) {
            faceRecordsMap = new HashMap<>();
        }
        List<StudentFace> studentFaces = faceRecordsMap.get(courseId);
        if (studentFaces == null) {
            studentFaces = new ArrayList<>();
            faceRecordsMap.put(courseId, studentFaces);
        }
        if (!containsRecord(faceRecord, studentFaces)) {
            studentFaces.add(faceRecord);
        }
    }

    /**
     * Rebuilds the course's list without records matching faceId, and for each match also deletes
     * its database row and files through removeFaceInfo using the record's url. The rebuilt list
     * replaces the old one, so a list obtained earlier from getFaceRecords still holds the removed
     * records.
     */
    public void removeFaceRecord(String courseId, String faceId) {
        if (StringUtils.isEmpty(courseId) || StringUtils.isEmpty(faceId)) {
            return;
        }
        if(faceRecordsMap == null || faceRecordsMap.isEmpty()) {
            return;
        }
        List<StudentFace> studentFaces = faceRecordsMap.get(courseId);
        if(CollectionUtils.isEmpty(studentFaces)) {
            return;
        }
        List<StudentFace> cacheList = new ArrayList<>();
        for(StudentFace studentFace : studentFaces) {
            if(!faceId.equals(studentFace.getId())) {
                cacheList.add(studentFace);
            } else {
                removeFaceInfo(studentFace.getUrl());
            }
        }
        faceRecordsMap.put(courseId, cacheList);
    }

    public void removeFaceInfo(String photoUrl) {
        if (StringUtils.isEmpty(photoUrl)) {
            return;
        }
        if (faceDao != null) {
            // Looks up the entity by its ImageUrl column, then deletes the row and the two paths
            // stored in its getPhotoUrl and getSchoolName fields.
            StudentFaceInfoEntity entity = faceDao.queryBuilder().where(StudentFaceInfoEntityDao.Properties.ImageUrl.eq(photoUrl)).unique();
            if (entity != null) {
                faceDao.delete(entity);
                //删除对应的文件
                FileUtils.deleteRecursively(entity.getPhotoUrl());
                FileUtils.deleteRecursively(entity.getSchoolName());
            }
        }
    }

    /**
     * Returns the cached list itself, not a copy, so a caller's changes alter the cache; null
     * means no records for that course.
     */
    public List<StudentFace> getFaceRecords(String courseId) {
        if (StringUtils.isEmpty(courseId)) {
            return null;
        }
        if(faceRecordsMap == null || faceRecordsMap.isEmpty()){
            return null;
        }
        return faceRecordsMap.get(courseId);
    }

    /**
     * Returns the most recently added record, e.g. a list [A, B] yields B.
     */
    public StudentFace getFaceRecord(String courseId) {
        if (StringUtils.isEmpty(courseId)) {
            return null;
        }
        if(faceRecordsMap == null || faceRecordsMap.isEmpty()){
            return null;
        }
        List<StudentFace> studentFaces = faceRecordsMap.get(courseId);
        if(!CollectionUtils.isEmpty(studentFaces)){
            return studentFaces.get(studentFaces.size() - 1);
        }
        return null;
    }

    private boolean containsRecord(StudentFace faceRecord, List<StudentFace> studentFaces) {
        for (StudentFace studentFace : studentFaces) {
            if (studentFace.getId().equals(faceRecord.getId())) {
                return true;
            }
        }
        return false;
    }



    /**
     * Copies the values into a new list, never null, in HashMap order, which is unspecified.
     */
    public List<StudentProfile> getAllStudents() {
        if (studentMap == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(studentMap.values());
    }

    public StudentProfile getStudentFace(String studentId) {
        return studentMap == null ? null : studentMap.get(studentId);
    }

    /**
     * Empties the maps but keeps them allocated; the syncing and auth fields are untouched.
     */
    public void clearCache() {
        if (studentMap != null) {
            studentMap.clear();
        }
        if (faceRecordsMap != null) {
            faceRecordsMap.clear();
        }
    }

    public void updateStudents(String courseId, List<StudentProfile> studentList) {
        // Clears before the empty check, so an empty or null list leaves no students and returns
        // without starting a face load.
        if (studentMap != null) {
            studentMap.clear();
        }
        if (CollectionUtils.isEmpty(studentList)) {
            return;
        }
        if (studentMap == null) {
            studentMap = new HashMap<>();
        }
        for (StudentProfile student : studentList) {
            if (student == null) {
                continue;
            }
            // Null entries are skipped and a repeated id keeps the later profile.
            studentMap.put(student.getId(), student);
        }
        FaceManager.getInstance().setStateListener(this);
        FaceManager.getInstance().loadCourseFaces(courseId);
    }

    public void refreshFaces(String courseId) {
        // reset does nothing, so this only forces syncing to false before asking FaceManager to
        // reload the course.
        reset();
        syncing = false;
        FaceManager.getInstance().loadCourseFaces(courseId);
    }

    public void deleteLocalFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        FileUtils.deleteRecursively(path);
    }

    public void reset() {
    }

    public boolean isActive() {
        // 激活码为 0 或 90114 时视为引擎已激活
        return authStatus == 90114 || authStatus == 0;
    }

    public void onFaceAction(String student, String image) {
    }

    public void load() {
        reloadFromDatabase();
    }


    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public boolean isSyncing() {
        return syncing;
    }

    @Override
    public void onStateChanged(boolean syncing) {
        // The flag is stored before forwarding, so a listener calling isSyncing sees the new
        // value.
        this.syncing = syncing;
        if (listener != null) {
            listener.onStateChanged(syncing);
        }
    }

    private void deleteStaleFiles(Set<String> photoUrlSet, Set<String> schoolUrlSet) {
        //清除原始文件目录
        FileUtils.clearDirectory(StoragePaths.originalDir());

        if(photoUrlSet.isEmpty()) {
            //清除face图片目录
            FileUtils.clearDirectory(StoragePaths.faceDir());
        } else {
            List<File> fileList = FileUtils.listFiles(StoragePaths.faceDir());
            if(!CollectionUtils.isEmpty(fileList)) {
                for(File file : fileList) {
                    // Matching uses absolute paths, so stored values must be absolute paths for
                    // their files to survive.
                    if(!photoUrlSet.contains(file.getAbsolutePath())) {
                        //文件已经没有相关联的数据库记录，该文件无效，需要删除
                        FileUtils.deleteFile(file);
                    }
                }
            }
        }

        if(schoolUrlSet.isEmpty()) {
            //清除特征文件目录
            FileUtils.clearDirectory(StoragePaths.featureDir());
        } else {
            //清除无效的特征文件
            List<File> fileList = FileUtils.listFiles(StoragePaths.featureDir());
            if(!CollectionUtils.isEmpty(fileList)) {
                for(File file : fileList) {
                    if(!schoolUrlSet.contains(file.getAbsolutePath())) {
                        //文件已经没有相关联的数据库记录，该文件无效，需要删除
                        FileUtils.deleteFile(file);
                    }
                }
            }
        }

    }


    /**
     * Resets every cached profile's faces to a new empty list; it neither calls the listener nor
     * touches faceRecordsMap.
     */
    public void notifyListeners() {
        if (studentMap == null || studentMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, StudentProfile> entry : studentMap.entrySet()) {
            StudentProfile studentProfile = entry.getValue();
            studentProfile.setFaces(new ArrayList<>());
        }
    }
}
