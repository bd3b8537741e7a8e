package app.course.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

/**
 * Contract for verifying a course of a coupon card for a student: the shop, the card's serial
 * number, the card's course, and the student's name and phone.
 */
public interface CourseInfoContract {

    interface View extends MvpView {
        void showVerifyResult(boolean isSuccess, String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void verifyCourse(String shopId, String serialNumber, String couponCardTemplateCourseId,
                          String studentName, String studentPhone);
    }
}
