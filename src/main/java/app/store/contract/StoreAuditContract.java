/*
 * The presenter loads the audit result for a store, and the view receives it together with the
 * caller's type value passed back unchanged.
 */
package app.store.contract;

import com.garlanix.tg.ent.ui.store.model.StoreAuditResult;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

/**
 * 审核界面 契约类
 */
public interface StoreAuditContract {

    interface StoreAuditView extends MvpView {
        void showAuditResult(boolean success, int type, StoreAuditResult result, String msg);
    }

    interface StoreAuditPresenter extends MvpPresenter<StoreAuditView> {
        void loadAuditResult(int type, String storeId);
    }
}
