/*
 * Serves the student registration view. getStudentRegisterInfo fetches a student's face list for
 * an entity id and stores it in FaceInfoCache before showing it, and deleteFace removes one face
 * on the server and then from the cache. Both requests use the scheduler transformer rather than
 * login retry. Each updates the shared cache even after the view has detached; only the view calls
 * are guarded by isViewAttached.
 */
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
 * Loads a student's registered faces and deletes single faces, keeping FaceInfoCache in step with
 * the server.
 */
public class FaceRecognizePresenter extends MvpPresenterImpl<StudentRegisterContract.StudentRegisterView> implements StudentRegisterContract.StudentRegisterPresenter {

    /**
     * Set once by the injected constructor and used for both requests.
     */
    FaceRecognizeApi faceRecognizeApi;

    @Inject
    public FaceRecognizePresenter(FaceRecognizeApi faceRecognizeApi) {
        this.faceRecognizeApi = faceRecognizeApi;
    }

    @Override
    public void getStudentRegisterInfo(String entId, final String studentId) {
        addSubscription(faceRecognizeApi.getStudentRegisterInfo(entId, studentId).compose(RxTransformers.<Result<List<StudentFace>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<Result<List<StudentFace>>>() {
                    @Override
                    public void onSuccess(Result<List<StudentFace>> listResult) {
                        // The cache is written before the attachment check, so a result that
                        // arrives after the view leaves still updates it. The same list object
                        // goes to both the cache and the view.
                        FaceInfoCache.getInstance().addFaceRecords(studentId, listResult.getResult());
                        if (isViewAttached()) {
                            view.requestData(true, listResult.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            // A failure carries no data: the view gets null plus the error
                            // NetworkHelper derives from the throwable.
                            view.requestData(false, null, NetworkHelper.fromThrowable(throwable));
                        }
                    }
                }));
    }

    /**
     * Deletes the face faceId on the server. A loading message shows while the request runs.
     */
    @Override
    public void deleteFace(final String studentId, final String faceId) {
        addSubscription(faceRecognizeApi.deleteFace(faceId).compose(RxTransformers.<Result>schedulerTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "正在刪除学生人脸信息") {
                    @Override
                    public void onSuccess(Result result) {
                        // Only a successful delete touches the cache, so after a failure the cache
                        // still holds the face and the view gets the throwable's message.
                        FaceInfoCache.getInstance().removeFaceRecord(studentId, faceId);
                        if (isViewAttached()) {
                            view.showDeleteResult(true, faceId, "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            view.showDeleteResult(false, faceId, throwable.getMessage());
                        }
                    }
                }));
    }
}
