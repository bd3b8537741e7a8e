package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Loads a course's roll-call record list and cancels one roll call.
 */
public interface RollCallRecordContract {
    interface Presenter extends MvpPresenter<View> {
        void getRollCallRecordList(String shopId, String courseId);

        void cancelRollCall(String shopId, String attendanceId);
    }

    interface View extends ApiRequestView {
        void onRollCallCancelled(boolean success, String attendanceId, String msg);
    }
}
