/*
 * Pairs a view that receives the outcome of a pick-up-code leave request with the presenter that
 * starts that request for a given store.
 */
package f.f.a.c.k.leave.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;

public interface LeaveQrContract {

    interface View extends MvpView {

        void onQrLeaveResult(boolean success, LeaveResultBean bean, String msg);
    }

    interface Presenter extends MvpPresenter<View> {

        void fetchQrLeave(String pickUpCode, String storeId);
    }
}
