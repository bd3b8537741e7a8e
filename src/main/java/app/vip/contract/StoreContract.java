/*
 * Pairs a presenter that loads the store list with a view that receives it through the shared
 * ApiRequestView callback rather than through a method of its own.
 */
package app.vip.contract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

/**
 * Description : 商店相关
 */

public interface StoreContract {

    interface StoreView extends ApiRequestView{
    }

    interface StorePresenter extends MvpPresenter<StoreView>{

        /**
         * 商店列表
         */
        void loadStoreList();

    }

}
