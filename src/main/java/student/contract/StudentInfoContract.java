/*
 * Pairs a presenter that uploads a head picture from a file path and fetches, creates and updates
 * a student with a view that has one callback per call. Each callback gets a success flag and a
 * message; the student callbacks also receive the server's Result holding a StudentInfoBean.
 */
package student.contract;

import com.garlanix.tg.ent.ui.student.model.StudentInfoBean;
import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

public interface StudentInfoContract {

    interface StudentInfoPresenter extends MvpPresenter<StudentInfoView> {

        void uploadHeadPicture(String path);

        void addStudentInfo(Map<String, Object> map);

        void getStudentDetail(String id);

        void updateStudentInfo(Map<String, Object> map);
    }

    interface StudentInfoView extends MvpView {

        void showUploadHeadPictureResult(boolean success, String result);

        void showUpdateStudentInfoResult(boolean success, Result<StudentInfoBean> result, String msg);

        void showStudentDetail(boolean success, Result<StudentInfoBean> result, String msg);

        void showAddStudentInfoResult(boolean success, Result<StudentInfoBean> result, String msg);
    }
}
