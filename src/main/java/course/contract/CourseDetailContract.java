/*
 * MVP contract for a course detail screen. The presenter loads a course's detail by id, loads a
 * product template, and submits a parameter map. The view receives detail, course-status and
 * message outcomes, each with a success flag.
 */
package course.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetail;

import java.util.Map;

public interface CourseDetailContract {


    interface DetailView extends MvpView {

        void showDetail(boolean success, OnlineCourseDetail info, String error);

        void showCourseStatus(boolean success, OnlineCourseDetail info, String error);

        void showMessage(boolean success, String msg);
    }

    interface DetailPresenter extends MvpPresenter<DetailView> {

        void requestDetail(String courseId);

        /**
         * Takes the class type in addition to the product id.
         */
        void loadProductTemplate(String productId,String classType);

        void submitParams(Map<String, Object> params);
    }

}
