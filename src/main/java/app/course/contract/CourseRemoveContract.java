package app.course.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Loads a product template by its code; results go through ApiRequestView.
 */
public interface CourseRemoveContract {

    interface View extends ApiRequestView {
    }

    interface Presenter extends MvpPresenter<View> {
        void loadProductTemplate(String productCode);
    }
}
