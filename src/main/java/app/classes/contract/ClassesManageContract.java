package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Loads a class's students by status or its detail, takes a course's roll call, or deletes the
 * class. The roll call result reports back with the course id.
 */
public interface ClassesManageContract {
    interface Presenter extends MvpPresenter<View> {
        void getStudentList(String shopId, int status);

        void getClassesDetail(String shopId, String classId);

        void deleteClasses(String id);

        void attendClasses(String shopId, String courseId);
    }

    interface View extends ApiRequestView {
        void onClassesAttended(boolean success, String courseId, String msg);

        void onClassesDeleted(boolean success, String classId);
    }
}
