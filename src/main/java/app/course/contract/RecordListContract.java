/*
 * MVP contract for paged verification-record and member-record lists of one product, with results
 * delivered through ApiRequestView.
 */
package app.course.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

public interface RecordListContract {

    interface View extends ApiRequestView {
    }

    interface Presenter extends MvpPresenter<View> {
        void getVerificationRecordList(String productId, int page, int size);
        void getMemberRecordList(String productId, int page, int size);
    }
}
