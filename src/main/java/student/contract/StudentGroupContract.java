/*
 * Defines loading a student group list by a numeric type; the view supplies the class id that the
 * presenter sends with each request.
 */
package student.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * desc:学生分组
 */

public interface StudentGroupContract {

    interface StudentGroupPresenter extends MvpPresenter<StudentGroupView> {

        void loadStudentGroupList(int type);
    }

    interface StudentGroupView extends ApiRequestView {

        String getClassId();
    }
}
