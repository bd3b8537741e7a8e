/*
 * Pairs a presenter that submits a one-to-one course for an id from a field map with a view told a
 * success flag and the raw Result.
 */
package student.contract;

import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

public interface OneToOneCourseContract {

    interface OneToOneCoursePresenter extends MvpPresenter<OneToOneCourseView> {

        void addOneToOneCourse(String id, Map<String, Object> map);
    }

    interface OneToOneCourseView extends MvpView {

        void showOneToOneCourseResult(boolean success, Result result);
    }
}
