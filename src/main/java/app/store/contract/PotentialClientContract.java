/*
 * MVP contract for the potential-client list; the view inherits its list-result callback from
 * ApiRequestView and adds a title and description banner.
 */
package app.store.contract;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

import app.core.mvp.MvpPresenter;

public interface PotentialClientContract {

    interface PotentialClientView extends ApiRequestView {
        void showDescription(String title, String description);
    }

    interface PotentialClientPresenter extends MvpPresenter<PotentialClientView> {
        void getPotentialClientList(String name, int page, int pageSize);
    }
}
