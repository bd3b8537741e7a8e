package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import java.util.Map;

import app.core.mvp.MvpPresenter;

/**
 * Results arrive through ApiRequestView.requestData, so View adds no methods of its own.
 */
public interface CourseListContract {
    interface Presenter extends MvpPresenter<View> {
        void getClassesCourseList(String classId, Map<String, String> param);
    }

    interface View extends ApiRequestView {

    }
}
