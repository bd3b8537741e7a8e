/*
 * Defines the two roles in buying a VIP product: the presenter fetches a product by type and code
 * and submits an order, and the view receives each outcome. Each view callback carries a success
 * flag, the raw Result on success, and a message.
 */
package app.vip.contract;

import com.garlanix.tg.ent.ui.vip.model.BuyBean;
import com.garlanix.tg.ent.ui.vip.model.BuyResultBean;
import com.garlanix.tg.ent.ui.vip.model.VipProductBean;
import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

/**
 * Description : 购买
 */

public interface BuyContract {

    interface BuyView extends MvpView{

        void showVipProduct(boolean ifSuccess, Result<VipProductBean> data, String errorMsg);

        void showBuyResult(boolean ifSuccess, Result<BuyResultBean> data, String errorMsg);

    }


    interface BuyPresenter extends MvpPresenter<BuyView>{

        void getVipProduct(String productType,String productCode);

        void submitOrder(BuyBean buyBean);

    }
}
