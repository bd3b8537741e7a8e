package app.attend.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * The teacher's classes to take attendance for.
 */
public interface AttendClassContract {

    interface AttendClassView extends ApiRequestView {
    }

    interface AttendClassPresenter extends MvpPresenter<AttendClassView> {
        void getAttendClassList(String eId);
    }
}
