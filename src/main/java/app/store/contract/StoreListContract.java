/*
 * The presenter loads the store types, saves a new store built from a StoreBean and looks up
 * region ids by name; the view receives the types and the save outcome with the returned store.
 */
package app.store.contract;

import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.ui.store.model.StoreTypeBean;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.List;

public interface StoreListContract {

    interface StoreListView extends MvpView {
        void showStoreTypes(boolean success, List<StoreTypeBean> list, String msg);
        void showSaveResult(boolean success, StoreBean storeBean,String message);
    }

    interface StoreListPresenter extends MvpPresenter<StoreListView> {
        void getStoreTypeList();
        void saveStore(StoreBean storeBean);
        Integer getRegionId(String name);
    }
}
