package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Loads settings for one class. Results arrive only through ApiRequestView's callbacks.
 */
public interface ClassesSettingsContract {
    interface Presenter extends MvpPresenter<View> {
        void loadClassesSettings(String classId);
    }

    interface View extends ApiRequestView {
    }
}
