/*
 * Pairs a presenter that loads a product's usage fee and creates a group-buying template with a
 * view that gets each result as a success flag plus the fee or the created result.
 */
package groupon.contract;

import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingResultBean;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateWrapper;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface GroupBuyingTemplateContract {
    interface Presenter extends MvpPresenter<View> {
        void fetchUsageFee(String productId);

        void createGroupBuying(GroupBuyingTemplateWrapper wrapper);
    }

    interface View extends MvpView {
        void showUsageFee(boolean isSuccess, String usedFee);

        void showCreateResult(boolean isSuccess, GroupBuyingResultBean resultBean, String message);
    }
}
