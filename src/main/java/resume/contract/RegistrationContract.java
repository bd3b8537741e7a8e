/*
 * Declares the registration screen's presenter, which submits a parameter map and uploads a head
 * picture by path, and its view, which receives each outcome with a success flag and message.
 */
package resume.contract;

import com.garlanix.tg.ent.ui.resume.model.RegistrationBean;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

public interface RegistrationContract {
    interface View extends MvpView {
        public void onRegistrationResult(boolean success, RegistrationBean data, String message);

        void onUploadResult(boolean success, String msg);
    }

    interface Presenter extends MvpPresenter<View> {
        public void submitRegistration(Map<String, Object> params);

        /**
         * Uploads the picture at the given path as the head image.
         */
        void uploadHeadPicture(String filePath);
    }
}
