/*
 * Declares the presenter calls for adding a course to a student and fetching one page of a
 * catalog's courses, plus the view callback for the add outcome.
 */
package student.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.student.model.AddCourseSuccessBean;
import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;

public interface CourseContract {

    interface CoursePresenter extends MvpPresenter<CourseView> {

        void addCourseToStudent(String shopId, String courseId, String studentId);

        void getCourseList(String shopId, int catalogId, int pageNum, int pageSize);
    }

    /**
     * Course pages reach this view through the requestData method it inherits, not through a
     * method declared here.
     */
    interface CourseView extends ApiRequestView {

        void showAddCourseResult(boolean success, Result<AddCourseSuccessBean> result);
    }
}
