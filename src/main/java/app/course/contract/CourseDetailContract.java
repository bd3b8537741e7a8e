/*
 * MVP contract for a course detail screen. The presenter changes a course's shelf status, loads
 * details through the v2 or v1 request, and loads price lists. The view receives each outcome with
 * a success flag.
 */
package app.course.contract;

import com.garlanix.tg.ent.ui.course.model.CourseDetailBean;
import com.garlanix.tg.ent.ui.course.model.CourseDetailBeanV2;
import com.garlanix.tg.ent.ui.course.model.CoursePriceList;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface CourseDetailContract {

    interface View extends MvpView {
        void showCourseDetail(boolean isSuccess, CourseDetailBean courseDetail);
        void showCourseStatus(boolean isSuccess, Result result);
        void showCourseDetailV2(boolean isSuccess, CourseDetailBeanV2 courseDetailV2);
        /**
         * Gets the whole Result rather than just the list, so the view can read the response even
         * when the flag is false.
         */
        void showCoursePriceList(boolean isSuccess, Result<List<CoursePriceList>> listResult);
    }

    interface Presenter extends MvpPresenter<View> {
        //课程上下架
        void changeCourseStatus(String status, String productId);
        // 获取课程详情
        void getCourseDetail(String courseId);
        /**
         * Price lists are requested per course together with an agreement product id.
         */
        void getCoursePriceList(String courseId,String agreementProductId);
        // 获取课程详情,非v2协议
        void getCourseDetailV1(String courseId);
    }
}
