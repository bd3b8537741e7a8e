package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import java.util.List;

import app.core.mvp.MvpPresenter;

/**
 * The view supplies the class and course ids, so getClassesStudentList and removeStudents take no
 * ids of their own.
 */
public interface RollCallContract {
    interface Presenter extends MvpPresenter<View> {
        void getClassesStudentList();

        void removeStudents(List<String> students);
    }

    interface View extends ApiRequestView {
        void onStudentsUpdated(boolean success, List<String> students, String msg);

        String getClassId();

        String getCourseId();
    }
}
