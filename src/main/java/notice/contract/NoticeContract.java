/*
 * Pairs the notice list view with its presenter. The presenter fetches a page of notices or
 * deletes one, and each delete result comes back with the id it was given.
 */
package notice.contract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface NoticeContract {

    interface NoticeListView extends ApiRequestView {
        void onDeleteResult(boolean success, String id, String message);
    }

    interface NoticeListPresenter extends MvpPresenter<NoticeListView> {
        void deleteNotice(String eId, String id);

        void getNoticeList(String eId, int pageNum, int pageSize);

    }
}
