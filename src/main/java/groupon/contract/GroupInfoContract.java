/*
 * Links a presenter that refreshes one group-buying entry by id with a view that receives the
 * refreshed model together with that id.
 */
package groupon.contract;

import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingModel;

import app.core.mvp.BasePresenter;
import app.core.mvp.Marker;

public interface GroupInfoContract {
    interface Presenter extends BasePresenter<View> {
        void updateGroupInfo(String groupBuyingId);
    }

    interface View extends Marker {
        void onGroupInfo(boolean isSuccess, String groupBuyingId, GroupBuyingModel groupBuyingModel);
    }
}
