package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import java.util.Map;

import app.core.mvp.MvpPresenter;

/**
 * Results arrive through ApiRequestView.requestData, so View2 adds no methods of its own.
 */
public interface CourseListContract {
    interface Presenter extends MvpPresenter<View2> {
        void getClassesCourseList(String classId, Map<String, String> param);
    }

    interface View2 extends ApiRequestView {

    }
}
