package attend.presenter;

import attend.contract.StudentRegisterContract;
import app.attendance.model.StudentFace;
import app.core.mvp.MvpPresenterImpl;
import app.face.recognition.FaceInfoCache;

import com.garlanix.tg.ent.api.attendrecord.FaceRecognizeApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a class's registered faces and deletes single faces, keeping FaceInfoCache in step with
 * the server.
 */
public class FaceRecognizePresenter extends MvpPresenterImpl<StudentRegisterContract.StudentRegisterView> implements StudentRegisterContract.StudentRegisterPresenter {

    FaceRecognizeApi faceRecognizeApi;

    @Inject
    public FaceRecognizePresenter(FaceRecognizeApi faceRecognizeApi) {
        this.faceRecognizeApi = faceRecognizeApi;
    }

    @Override
    public void getStudentRegisterInfo(String sessionId, final String classId) {
        addSubscription(faceRecognizeApi.getStudentRegisterInfo(sessionId, classId).compose(RxTransformers.<Result<List<StudentFace>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<Result<List<StudentFace>>>() {
                    @Override
                    public void onSuccess(Result<List<StudentFace>> listResult) {
                        // The cache is updated before the attach check, so it stays current even
                        // when the view has gone.
                        FaceInfoCache.getInstance().addFaceRecords(classId, listResult.getResult());
                        if (isViewAttached()) {
                            view.requestData(true, listResult.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            view.requestData(false, null, NetworkHelper.fromThrowable(throwable));
                        }
                    }
                }));
    }

    /**
     * Despite its name, this deletes the face faceId on the server. A loading message shows while
     * the request runs.
     */
    @Override
    public void submitRegisterInfo(final String classId, final String faceId) {
        addSubscription(faceRecognizeApi.deleteFace(faceId).compose(RxTransformers.<Result>schedulerTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "正在刪除学生人脸信息") {
                    @Override
                    public void onSuccess(Result result) {
                        // The cache entry is removed only after the server confirms. On failure
                        // the cache is left unchanged.
                        FaceInfoCache.getInstance().removeFaceRecord(classId, faceId);
                        if (isViewAttached()) {
                            view.showRegisterResult(true, faceId, "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            view.showRegisterResult(false, faceId, throwable.getMessage());
                        }
                    }
                }));
    }
}
