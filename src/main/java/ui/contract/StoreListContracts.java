/*
 * Generic store list contract: a presenter loads the list, and the view receives a success flag,
 * the stores and a NetworkError, with whichever of the last two does not apply passed as null.
 */
package ui.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.network.NetworkError;

import java.util.List;

public interface StoreListContracts {

    interface StoreListPresenter<T extends StoreListView> extends MvpPresenter<T> {
        void loadStoreList();
    }

    interface StoreListView extends MvpView {
        void onStoreListLoaded(boolean success, List<StoreBean> stores, NetworkError error);
    }
}
