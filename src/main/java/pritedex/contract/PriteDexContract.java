/*
 * Pairs a presenter that requests one child's records for a month with a view that receives the
 * resulting list and a message.
 */
package pritedex.contract;

import com.garlanix.tg.ent.api.children.PriteDexRecord;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.List;

public interface PriteDexContract {

    interface View extends MvpView {
        void onPriteDexRecords(List<PriteDexRecord> data, String msg);
    }

    interface Presenter extends MvpPresenter<View> {
        void getPriteDexRecord(long childId, String month);
    }
}
