package app.attend.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

/**
 * The whole school's check records of one day, by status.
 */
public interface CheckRecordContract {

    interface CheckRecordView extends ApiRequestView {
    }

    interface CheckRecordPresenter extends MvpPresenter<CheckRecordView> {
        void loadCheckRecordList(String eId, String date);
    }
}
