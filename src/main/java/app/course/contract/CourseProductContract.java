/*
 * MVP contract for saving a course product model under a product id; the view gets a success flag
 * and a message.
 */
package app.course.contract;

import com.garlanix.tg.ent.ui.course.model.CourseProductModel;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface CourseProductContract {

    interface View extends MvpView {
        void showSaveResult(boolean isSuccess, String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void saveCourseProduct(String productId, CourseProductModel courseProductModel);
    }
}
