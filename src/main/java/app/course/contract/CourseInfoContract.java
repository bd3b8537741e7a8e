package app.course.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

/**
 * Contract for saving a product's name, description, and start and end times.
 */
public interface CourseInfoContract {

    interface View extends MvpView {
        void showSaveCourseInfo(boolean isSuccess, String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void saveCourseInfo(String productId, String courseName, String courseDesc,
                            String startTime, String endTime);
    }
}
