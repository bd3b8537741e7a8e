/*
 * Pairs a presenter that submits a care course for an id, built from a field map, with a view that
 * is told a success flag and the server's Result holding a CareCourseBean.
 */
package student.contract;

import com.garlanix.tg.ent.ui.student.model.CareCourseBean;
import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

public interface CareCourseContract {

    interface CareCoursePresenter extends MvpPresenter<CareCourseView> {

        void addCareCourse(String id, Map<String, Object> map);
    }

    interface CareCourseView extends MvpView {

        void showAddCareCourseResult(boolean success, Result<CareCourseBean> result);
    }
}
