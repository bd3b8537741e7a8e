/*
 * The presenter fetches the personal shop, submits shop fields plus optional photo URLs, and maps
 * a region name to its id; the view shows loaded data and submit results and reports whether it is
 * editing.
 */
package app.store.contract;

import com.garlanix.tg.ent.api.mine.store.StoreBean;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

/**
 * 添加门店界面 契约类
 */
public interface StoreInfoContract {

    interface StoreInfoView extends MvpView {
        void showShopInfo(boolean success, StoreBean storeBean, String msg);

        void showSubmitResult(boolean success, String msg);

        boolean isEditing();
    }

    interface StoreInfoPresenter extends MvpPresenter<StoreInfoView> {
        void loadShopInfo();

        void submitShop(Map<String, Object> params, String photoUrls);

        Integer getRegionId(String name);
    }
}
