package app.course.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Lists special courses and deletes one; the view receives the delete's message as a string.
 */
public interface CourseStatusContract {

    interface View extends ApiRequestView {
        void showCourseState(boolean isSuccess, String state);
    }

    interface Presenter extends MvpPresenter<View> {
        void deleteCourse(String productId);
        void getSpecialCourseList(String shopId, int pageNo, int pageSize);
    }
}
