package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Status and operation type are plain ints. Results arrive only through ApiRequestView's
 * callbacks.
 */
public interface ClassStatusContract {
    interface Presenter extends MvpPresenter<View> {
        void updateStatus(String id, int status, int operateType);
    }

    interface View extends ApiRequestView {
    }
}
