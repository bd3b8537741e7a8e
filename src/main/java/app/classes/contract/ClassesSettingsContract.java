package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Loads the teachers of one shop. Results arrive only through ApiRequestView's callbacks.
 */
public interface ClassesSettingsContract {
    interface Presenter extends MvpPresenter<View> {
        void loadTeacherList(String shopId);
    }

    interface View extends ApiRequestView {
    }
}
