/*
 * MVP contract for submitting a leave built from a caller-supplied map; the view gets the whole
 * Result wrapper rather than just its payload, together with a success flag and message.
 */
package f.f.a.c.k.leave.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import com.garlanix.tg.ent.ui.leave.model.LeaveSuccessBean;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

public interface SummitLeaveContract {

    interface View extends MvpView {

        void onSubmitLeaveResult(boolean success, Result<LeaveSuccessBean> bean, String msg);
    }

    interface Presenter extends MvpPresenter<View> {

        void submitLeave(Map<String, Object> body);
    }
}
