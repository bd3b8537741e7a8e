/*
 * Store screen contract that extends the store list contract. The presenter adds advertisement
 * loading, store deletion and invite binding, and the view gets one callback for each, besides the
 * inherited onStoreListLoaded.
 */
package ui.contract;

import com.garlanix.tg.ent.api.home.Advertisement;

import ui.contract.StoreListContracts.StoreListPresenter;
import ui.contract.StoreListContracts.StoreListView;

public interface StoreContracts {

    interface StorePresenter extends StoreListPresenter<StoreView> {

        void loadAdvertisement();

        void deleteStore(String storeId);

        void checkInviteAndBind(String userId, String inviteCode);
    }

    interface StoreView extends StoreListView {

        void showAdvertisement(boolean success, Advertisement advertisement);

        void onDeleteResult(boolean success, String msg);

        void onBindResult(boolean success, String msg);
    }
}
