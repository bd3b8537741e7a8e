/*
 * Pairs a presenter that loads receiving info and submits a shop application with a view that
 * learns each outcome from a success flag plus data or a message.
 */
package shop.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.ui.shop.model.ReceivingInfo;

import java.util.Map;

public interface ReceivingInfoContract {
    interface ReceivingInfoView extends MvpView {
        void onReceivingInfoLoaded(boolean success, ReceivingInfo receivingInfo, String errorMsg);
        void onApplyShop(boolean success, String msg);
    }

    interface ReceivingInfoPresenter extends MvpPresenter<ReceivingInfoView> {
        void getReceivingInfo(String eId);
        void applyShop(Map<String, Object> map);
    }
}
