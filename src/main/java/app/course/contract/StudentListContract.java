/*
 * MVP contract that loads the students of a product attribute, narrowed by a name. It returns the
 * list or a NetworkError to the view with a success flag.
 */
package app.course.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.course.model.StudentBean;

import java.util.List;

import app.core.mvp.MvpPresenter;

public interface StudentListContract {

    interface View extends ApiRequestView {
        void showStudentList(boolean isSuccess, List<StudentBean> students, NetworkError error);
    }

    interface Presenter extends MvpPresenter<View> {
        void getStudentList(String productAttributeId, String name);
    }
}
