/*
 * MVP contract for a course list screen. It covers paged course and group-buying lists delivered
 * through ApiRequestView, plus status changes, deletion and an upload call, each reported back
 * with a success flag.
 */
package app.course.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;

public interface CourseListContract {

    interface View extends ApiRequestView {
        void showUploadResult(boolean isSuccess, String message);
        void showCourseStatus(boolean isSuccess, Result result);
        /**
         * Hands back the id of the course the delete was for, together with a message.
         */
        void showCourseDeleted(boolean isSuccess, String courseId, String message);
    }

    interface Presenter extends MvpPresenter<View> {
        //课程上下架
        void changeCourseStatus(String status, String productId);
        void deleteCourseProduct(String productId);
        void getCourseList(String courseId,String courseType, int page, int size);
        void getGroupBuyingCourseList(String courseType, int page, int size);
        void uploadXJP(String courseId, int courseType);
    }
}
