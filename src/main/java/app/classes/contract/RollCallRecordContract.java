package app.classes.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * Loads a class's roll-call record list and statistics for one date. The list filter travels as a
 * single string.
 */
public interface RollCallRecordContract {
    interface Presenter extends MvpPresenter<View> {
        void getRollCallRecordList(String classId, String param);

        void loadRollCallStatistics(String classId, String date);
    }

    interface View extends ApiRequestView {
        void onRollCallRecordList(boolean success, String msg, String param);
    }
}
