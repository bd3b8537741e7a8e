/*
 * Adds students to a class course, removes one, and loads a class's student list or the
 * getExClassesStudentList list by shop. Lists come through ApiRequestView, while add and remove
 * report a flag with the class or user id.
 */
package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

public interface StudentManageContract {
    interface Presenter extends MvpPresenter<View> {
        void addStudentToClasses(String classId, String courseIds, String userIds);

        void removeStudent(String classId, String courseId, String userId);

        void getClassesStudentList(String shopId, String classId);

        void getExClassesStudentList(String shopId);
    }

    interface View extends ApiRequestView {
        void onStudentAdded(boolean success, String classId);

        void onStudentRemoved(boolean success, String userId);
    }
}
