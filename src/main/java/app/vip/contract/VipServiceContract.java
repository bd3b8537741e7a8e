/*
 * Pairs a presenter for the VIP add-on service list and its paged purchase history with a view
 * that receives both results through the same ApiRequestView callback.
 */
package app.vip.contract;

import app.core.mvp.MvpPresenter;

import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

/**
 * Description : vip增值服务
 */

public interface VipServiceContract {

    interface VipServiceView extends ApiRequestView{
    }

    interface VipServicePresenter extends MvpPresenter<VipServiceView>{

        /**
         * vip增值服务列表
         */
        void getVipServiceList();

        /**
         * 增值服务购买记录
         */
        void loadVipBuyList(int pageIndex, int pageSize, String searchKey);

    }

}
