/*
 * Registers a student's face with the server and, on success, keeps the result for later
 * recognition. registerFace packs the student's data into a FaceRegisterBody, converts it to a
 * RequestBody and subscribes to the API call, with the subscription tracked through
 * addSubscription. On success the returned face records go into FaceInfoCache under the student's
 * name, the entity is inserted through FaceManager, and an attached view gets the server message.
 * On failure an attached view gets the exception message.
 */
package attend.presenter;

import app.attendance.model.StudentFace;
import app.core.mvp.BasePresenterImpl;
import app.face.recognition.FaceInfoCache;
import app.face.recognition.FaceManager;
import attend.contract.LeaveContract;
import com.garlanix.tg.ent.api.attendrecord.FaceRecognizeApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntity;
import com.garlanix.tg.ent.ui.face.core.model.FaceRegisterBody;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 人脸注册
 */
public class FaceRegisterPresenter extends BasePresenterImpl<LeaveContract.LeaveView> implements LeaveContract.LeavePresenter {


    /**
     * Both dependencies are taken from global singletons when the presenter is constructed, not
     * passed in.
     */
    private final FaceRecognizeApi faceApi = BaseApplication.getAppComponent().getFaceRecognizeApi();
    private final FaceManager faceRepository = FaceManager.getInstance();

    /**
     * Builds one registration request from the student's name, face feature and class plus the
     * uploaded feature's url. Nothing is cached or stored locally unless the server call succeeds.
     */
    @Override
    public void registerFace(final StudentFaceInfoEntity studentInfo, String featureUrl) {
        FaceRegisterBody faceRegisterBody = new FaceRegisterBody(
                studentInfo.getStudentName(),
                studentInfo.getFaceFeature(),
                studentInfo.getClassName(),
                featureUrl);
        RequestBody body = toRequestBody(faceRegisterBody);
        addSubscription(faceApi.registerFace(body).compose(RxTransformers.schedulerTransformer()).subscribe(new ResultSubscriber<Result<List<StudentFace>>>() {

            // The cache and the database are updated even after the view has detached, and only
            // the view callback is skipped. The cache is filled before the database insert.
            @Override
            public void onSuccess(Result<List<StudentFace>> result) {
                //缓存到内存，用于检测
                FaceInfoCache.getInstance().addFaceRecords(studentInfo.getStudentName(), result.getResult());
                //保存到数据库
                saveFaceLocally(studentInfo);
                if (isViewAttached()) {
                    view.showRegisterResult(true, result.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isViewAttached()) {
                    view.showRegisterResult(false, e.getMessage());
                }
            }
        }));
    }

    /**
     * The insert is skipped when FaceManager.getInstance returned null.
     */
    private void saveFaceLocally(StudentFaceInfoEntity studentInfo) {
        if (faceRepository != null) {
            faceRepository.insertFaceInfo(studentInfo);
        }
    }
}
