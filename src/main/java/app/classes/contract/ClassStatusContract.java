package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Page and page size are plain ints. Results arrive only through ApiRequestView's
 * callbacks.
 */
public interface ClassStatusContract {
    interface Presenter extends MvpPresenter<View> {
        void getClassesList(String shopId, int page, int pageSize);
    }

    interface View extends ApiRequestView {
    }
}
