/*
 * Declares paging through students filtered by type and keyword and binding a list of student ids
 * to a course; pages go to the inherited requestData, bind outcomes to showBindStudentsResult.
 */
package student.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

import java.util.List;

public interface StudentListContract {

    interface StudentListPresenter extends MvpPresenter<StudentListView> {

        void loadStudentList(String shopId, int type, String keyword, int pageNum, int pageSize);

        void bindStudents(String shopId, String courseId, List<String> studentIds);
    }

    interface StudentListView extends ApiRequestView {

        void showBindStudentsResult(boolean success, String msg);
    }
}
