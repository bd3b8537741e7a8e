package app.course.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Refreshes or updates a course's state; the view receives the state as a string.
 */
public interface CourseStatusContract {

    interface View extends ApiRequestView {
        void showCourseState(boolean isSuccess, String state);
    }

    interface Presenter extends MvpPresenter<View> {
        void refreshCourseState(String id);
        void updateCourseState(String id, int resultCode, int state);
    }
}
