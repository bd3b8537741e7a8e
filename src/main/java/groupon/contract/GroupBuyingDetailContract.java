/*
 * Defines the presenter and view pair for a group-buying detail screen. The presenter fetches
 * share info, paged detail data, and runs delete and finish actions. Each outcome comes back to
 * the view as a success flag plus a message or data.
 */
package groupon.contract;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingShareModel;

import app.core.mvp.MvpPresenter;

public interface GroupBuyingDetailContract {
    interface Presenter extends MvpPresenter<View> {
        void requestShareInfo(int type, String courseId, String code, String groupBuyingId);

        void getGroupBuyingDetail(String templateId, String entId, int currentPage, int pageSize);

        void deleteGroupBuying(String groupBuyingId);

        void finishGroupBuying(String groupBuyingId);
    }

    interface View extends ApiRequestView {
        Fragment getFragment();
        String getEntId();
        /**
         * The presenter shares whatever this returns, so the view can replace or adjust the
         * fetched share model before it is used.
         */
        GroupBuyingShareModel prepareShare(GroupBuyingShareModel shareModel);

        void onDeleted(boolean isSuccess, String msg);

        void onFinished(boolean isSuccess, String msg);

    }
}
