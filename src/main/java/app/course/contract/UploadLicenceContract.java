/*
 * MVP contract that uploads a licence URL for a product with an isContinue flag, and returns the
 * raw HttpResult with a success flag.
 */
package app.course.contract;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface UploadLicenceContract {

    interface View extends MvpView {
        void showUploadLicenceResult(boolean isSuccess, HttpResult result);
    }

    interface Presenter extends MvpPresenter<View> {
        void uploadLicence(boolean isContinue, long productId, String licenceUrl);
    }
}
