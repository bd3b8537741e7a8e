/*
 * Brings one student's stored face registrations for a group in line with the student's current
 * face list. doWork removes duplicate faces by URL and deletes rows and files for URLs no longer
 * listed. For each remaining face it reuses a row whose files still exist, or registers the face
 * anew by downloading a ready feature file or by downloading the photo and extracting a feature
 * from it. Each face's outcome goes out through deliverResult as soon as it is produced, and the
 * callback set with setListener receives the collected list once at the end. The request's task id
 * is the group id that scopes every query.
 */
package app.face.capture;

import android.graphics.Rect;

import com.arcsoft.face.FaceInfo;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntity;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntityDao;
import com.pelratro.soft.httplibrary.http.HttpManager;

import app.attendance.model.StudentFace;
import app.attendance.model.StudentProfile;
import app.face.image.DebugLog;
import app.face.image.StoragePaths;
import app.face.recognition.RecognizeCallback;
import app.face.recognition.RecognizeRequest;
import app.face.recognition.ResultListener;
import app.face.recognition.db.DatabaseProvider;
import app.face.recognition.result.FaceRegisterResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>
 * 学生人脸注册（或更新），输入为学生ID、人脸图像地址、特征地址列表，输出为注册结果列表。
 * 如果人脸图没有对应的特征地址，则会先检测人脸，提取特征，然后生成注册结果。
 * 该任务中，人脸地址为关键点，用于数据库和本地文件管理，判断是否存在。
 */
public class FaceRegisterTask extends FaceCaptureTask {

    /**
     * Supplies the face list and the id under which rows are stored and queried.
     */
    private StudentProfile student;
    /**
     * Optional; when it is null, outcomes reach only deliverResult.
     */
    private RecognizeCallback callback;
    private StudentFaceInfoEntityDao faceInfoDao;

    public FaceRegisterTask(StudentProfile student, int debounceMs, RecognizeRequest frameSource, ResultListener listener) {
        super(debounceMs, frameSource, listener);
        this.student = student;
        this.faceInfoDao = DatabaseProvider.getInstance().getFaceInfoDao();
    }

    /**
     * 设置注册任务的结果监听者
     */
    public void setListener(RecognizeCallback listener) {
        this.callback = listener;
    }

    @Override
    public void doWork() {
        List<FaceRegisterResult> results = new ArrayList<>();
        String groupId = frameSource.getTaskId();

        // 如果没有任何人脸数据，清理数据库和磁盘文件
        if (CollectionUtils.isEmpty(student.getFaces())) {
            // An empty list makes removeMissingEntries delete every row and file of this student
            // in the group.
            removeMissingEntries(new ArrayList<>(), student.getId(), groupId);
            FaceRegisterResult failed = new FaceRegisterResult(-406);
            results.add(failed);
            notifyListener(student.getId(), results);
            deliverResult(failed);
            return;
        }

        // 去重，然后清理已不在列表中的编码数据
        List<StudentFace> faces = distinctFaces(student.getFaces());
        removeMissingEntries(faces, student.getId(), groupId);

        DebugLog.error("faceList size:" + faces.size());

        // 遍历所有学生人脸
        for (StudentFace face : faces) {
            // findEntity returns a blank entity rather than null when no row exists, and the
            // success path below fills and inserts that entity.
            StudentFaceInfoEntity entity = findEntity(face.getUrl(), groupId);

            // 如果本地已有注册数据，直接使用，不需要重新下载
            if (isEntityValid(entity)) {
                // The reused result reports the stored face and feature paths, the same fields a
                // fresh registration writes into the entity below.
                FaceRegisterResult existing = new FaceRegisterResult(-200);
                existing.setFacePath(entity.getSchoolName());
                existing.setFeaturePath(entity.getPhotoUrl());
                results.add(existing);
                deliverResult(existing);
                continue;
            }

            FaceRegisterResult resp = registerFace(face);
            if (resp == null) {
                // This code is delivered but not added to results, so the callback's list has no
                // entry for that face.
                deliverResult(new FaceRegisterResult(-3));
                continue;
            }

            // 注册失败
            if (resp.getCode() != -200) {
                results.add(resp);
                deliverResult(resp);
                continue;
            }

            // 注册成功，
            entity.setStudentName(student.getId());
            // className receives the face URL and is what removeMissingEntries compares against
            // the current list; studentName holds the student id and faceFeature the group id.
            entity.setClassName(face.getUrl());
            entity.setPhotoUrl(resp.getFeaturePath());
            entity.setSchoolName(resp.getFacePath());
            entity.setFaceFeature(groupId);

            // 数据入库
            if (insertEntity(entity)) {
                results.add(resp);
                deliverResult(resp);
            } else {
                // A failed insert replaces the success result with -4.
                FaceRegisterResult dbFail = new FaceRegisterResult(-4);
                results.add(dbFail);
                deliverResult(dbFail);
            }
        }

        // 通知注册监听者所有任务完成
        notifyListener(student.getId(), results);
    }

    /**
     * 从特征列表中找出缺失的数据并删除（包括数据库与文件）
     */
    protected void removeMissingEntries(List<StudentFace> faces, String individualId, String groupId) {
        List<StudentFaceInfoEntity> allEntities = queryEntitiesByGroup(individualId, groupId);
        if (CollectionUtils.isEmpty(allEntities)) {
            return;
        }

        if (CollectionUtils.isEmpty(faces)) {
            // 如果没有人脸照片，则全部删除
            deleteEntities(allEntities);
            return;
        }

        // Example: stored rows for URLs A, B and C with current faces A and C leave B as missing,
        // so B's row, face image and feature file are deleted.
        List<StudentFaceInfoEntity> missing = new ArrayList<>();
        for (StudentFaceInfoEntity entity : allEntities) {
            boolean exists = false;
            for (StudentFace face : faces) {
                // Matching uses exact equality between the face URL and className, the field
                // doWork fills with that URL.
                if (StringUtils.isEqual(face.getUrl(), entity.getClassName())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                missing.add(entity);
            }
        }

        deleteEntities(missing);
    }

    /**
     * 删除数据库记录和磁盘文件
     */
    private void deleteEntities(List<StudentFaceInfoEntity> entities) {
        // Without a DAO nothing is deleted, neither rows nor files.
        if (faceInfoDao == null) return;
        for (StudentFaceInfoEntity entity : entities) {
            faceInfoDao.delete(entity);  // 删除数据库记录
            FileUtils.deleteRecursively(entity.getSchoolName()); // 删除人脸图像
            FileUtils.deleteRecursively(entity.getPhotoUrl());   // 删除特征文件
        }
    }

    /**
     * 注册或更新一个学生人脸
     */
    protected FaceRegisterResult registerFace(StudentFace face){
        // Returns -2 for a null face, otherwise the download or extraction code, where -200 means
        // success.
        if (face == null) {
            return new FaceRegisterResult(-2);
        }

        // 从注册图片URL中提取人脸并保存（包括特征和原始图片）
        if (StringUtils.isEmpty(face.getFeature())) {
            return registerFromUrl(face.getUrl());
        }

        // 如果已有特征URL，则直接下载特征文件存档，无需本地提取特征
        DebugLog.debug("auto register from feature");
        // The file name comes from the feature URL, so a repeat download lands on the same path
        // and is skipped. This route sets no face image path, which isEntityValid allows for.
        String featureFilePath = StoragePaths.featurePath(FileUtils.toSafeName(face.getFeature()));
        int downloadCode = downloadFeature(face.getFeature(), featureFilePath);

        FaceRegisterResult resp = new FaceRegisterResult(downloadCode);
        resp.setFeaturePath(featureFilePath);
        return resp;
    }

    /**
     * 下载特征文件
     */
    protected int downloadFeature(String url, String filePath) {
        // An existing file counts as success without checking its contents, so a changed file
        // behind the same URL is not fetched again.
        if (FileUtils.isFileExists(filePath)) {
            return -200;
        }

        InputStream inputStream = null;
        try {
            // Returns -7 when saveStream reports failure and -9 for any exception, including
            // network errors raised by openStream.
            inputStream = openStream(url);
            if (!FileUtils.saveStream(filePath, inputStream)) {
                return -7;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -9;
        } finally {
            FileUtils.closeQuietly(inputStream);
        }

        return -200;
    }


    /**
     * 通过URL获取图片并注册人脸（提取特征与原始图像）
     */
    protected FaceRegisterResult registerFromUrl(String imgUrl) {
        if (StringUtils.isEmpty(imgUrl)) {
            return new FaceRegisterResult(-1);
        }

        // A safe name of the URL fixes the local path, so repeat registrations of the same URL
        // reuse the downloaded photo.
        String localPath = StoragePaths.originalPath(FileUtils.toSafeName(imgUrl));
        int downloadCode = downloadOriginal(imgUrl, localPath);
        if (downloadCode != -200) {
            return new FaceRegisterResult(downloadCode);
        }

        // Feature extraction runs only after a successful download; any other download code is
        // returned unchanged.
        return extractFeatureFromFile(localPath);
    }

    /**
     * 下载原始图片文件
     */
    protected int downloadOriginal(String url, String path) {
        // Uses the same rules as downloadFeature: an existing file is success, a failed save gives
        // -7 and an exception gives -9.
        if (FileUtils.isFileExists(path)) {
            return -200;
        }

        InputStream inputStream = null;
        try {
            inputStream = openStream(url);
            if (!FileUtils.saveStream(path, inputStream)) {
                return -7;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -9;
        } finally {
            FileUtils.closeQuietly(inputStream);
        }

        return -200;
    }

    protected InputStream openStream(String url) throws IOException {
        // Blocks the calling thread until the HTTP call completes.
        Response response = HttpManager.INSTANCE.getClient().newCall(new Request.Builder().url(url).build()).execute();
        if (response.isSuccessful()) {
            // The response stays open until the returned stream is closed, which the download
            // methods do in their finally blocks.
            return response.body().byteStream();
        }
        // A non-successful status closes the response here and yields null.
        response.close();
        return null;
    }

    /**
     * 根据生成的结构化数据注册人脸数据
     *
     */
    protected boolean insertEntity(StudentFaceInfoEntity entity) {
        // A missing DAO or a -1 row id both count as failure; insertOrReplace overwrites a row
        // loaded by findEntity whose files had vanished instead of adding a second row.
        return faceInfoDao != null && faceInfoDao.insertOrReplace(entity) != -1;
    }

    /**
     * 去掉重复图片（基于 face.url 去重）
     */
    protected List<StudentFace> distinctFaces(List<StudentFace> faces) {
        if (CollectionUtils.isEmpty(faces)) {
            return new ArrayList<>();
        }
        // Keeps the first face for each URL and preserves order; example: URLs a, b, a give faces
        // a, b.
        List<StudentFace> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (StudentFace face : faces) {
            if (!seen.contains(face.getUrl())) {
                seen.add(face.getUrl());
                result.add(face);
            }
        }
        return result;
    }

    /**
     * 查询指定学生在该分组下的注册信息
     */
    protected List<StudentFaceInfoEntity> queryEntitiesByGroup(String studentId, String groupId) {
        List<StudentFaceInfoEntity> list = null;
        if (faceInfoDao != null) {
            list = faceInfoDao.queryBuilder()
                    .where(StudentFaceInfoEntityDao.Properties.StudentId.eq(studentId),
                            StudentFaceInfoEntityDao.Properties.GroupId.eq(groupId))
                    .build().list();
        }
        // A missing DAO yields an empty list, never null.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 查找某个地址对应的编码数据（如果不存在返回空实体）
     */
    protected StudentFaceInfoEntity findEntity(String url, String groupId) {
        StudentFaceInfoEntity result = null;
        if (faceInfoDao != null) {
            result = faceInfoDao.queryBuilder()
                    .where(StudentFaceInfoEntityDao.Properties.ImageUrl.eq(url),
                            StudentFaceInfoEntityDao.Properties.GroupId.eq(groupId))
                    .build().unique();
        }
        // Returning a blank entity instead of null lets doWork fill and insert it without a
        // separate create step.
        return result == null ? new StudentFaceInfoEntity() : result;
    }

    /**
     * 判断编码数据是否已经存在
     */
    protected boolean isEntityValid(StudentFaceInfoEntity entity) {
        // A face registered from its feature URL has no face image, only the feature file.
        return entity != null
                && (StringUtils.isEmpty(entity.getSchoolName()) || FileUtils.isFileExists(entity.getSchoolName()))
                && FileUtils.isFileExists(entity.getPhotoUrl());
    }

    /**
     * 回调通知注册监听者
     */
    private void notifyListener(String individualId, List<FaceRegisterResult> results) {
        if (callback != null) {
            callback.onTaskFinished(individualId, results);
        }
    }

    @Override
    protected void onResultReady() {
    }

    /**
     * Considers only the first detected face, and its rect area must strictly exceed the inherited
     * minimum. Returns -404 for no face, -400 when the face is too small, and -200 after copying
     * the rect and orientation into out.
     */
    @Override
    protected int selectFace(List<FaceInfo> faceList, FaceInfo out) {
        if (CollectionUtils.isEmpty(faceList)) {
            return -404;
        }

        Rect rect = faceList.get(0).getRect();
        if (getRectArea(rect) > getMinFaceArea()) {
            out.setRect(rect);
            out.setOrient(faceList.get(0).getOrient());
            return -200;
        }

        return -400;
    }

    /**
     * 从图片文件中检测人脸并提取特征
     */
    protected FaceRegisterResult extractFeatureFromFile(String photoPath) {
        FaceRegisterResult result = new FaceRegisterResult();
        try {
            String fileName = FileUtils.getFileName(photoPath);

            String featurePath = StoragePaths.featurePath(fileName);

            // The capture code is stored as returned. Feature and face paths, both named after the
            // photo's file name, are set even when that code reports failure.
            result.setCode(captureFromFile(photoPath, 2050));
            result.setFeaturePath(featurePath);
            result.setFacePath(StoragePaths.facePath(fileName));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during capture maps to -1000.
            result.setCode(-1000);
        }
        return result;
    }
}
