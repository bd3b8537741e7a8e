package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Results arrive through ApiRequestView.requestData, so View adds no methods of its own.
 */
public interface TimeTableContract {
    interface Presenter extends MvpPresenter<View> {
        void getClassesTimeTableList(String classId, String param);
    }

    interface View extends ApiRequestView {

    }
}
