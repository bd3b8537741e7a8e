/*
 * Declares the MVP contract for leave by phone number: the presenter loads the children linked to
 * a mobile number for a store and records a leave for one of them, and the view receives each
 * outcome as a success flag, payload and message.
 */
package f.f.a.c.k.leave.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import com.garlanix.tg.ent.ui.leave.model.LeaveChildListBean;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;

import java.util.List;

public interface LeaveChildContract {

    interface View extends MvpView {

        void onChildListResult(boolean success, List<LeaveChildListBean> lst, String msg);

        void onLeaveByPhoneResult(boolean success, LeaveResultBean bean, String msg);
    }

    interface Presenter extends MvpPresenter<View> {

        void loadChildList(String mobile, String storeId);

        void leaveByPhone(int phoneUserId, int childId, int studentId, String storeId);
    }
}
