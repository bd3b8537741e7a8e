package app.course.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Removes a course by agreement product id; results go through ApiRequestView.
 */
public interface CourseRemoveContract {

    interface View extends ApiRequestView {
    }

    interface Presenter extends MvpPresenter<View> {
        void removeCourse(String agreementProductId);
    }
}
