/*
 * Declares the requests and callbacks shared by the micro shop screen and MicroShopPresenterImpl.
 * Each request answers through one view method carrying a success flag: address updates through
 * onAddressUpdated, posters through onPosterCreated, and image saves through onImageSaved.
 */
package shop.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.shop.model.ReceivingInfo;

import java.util.Map;

public interface MicroShopContract {
    /**
     * getReceivingInfo reports through onReceivingInfoLoaded (errorMsg "" on success);
     * getMicroShopInfo reports through requestData.
     */
    interface MicroShopView extends ApiRequestView {
        void onReceivingInfoLoaded(boolean success, ReceivingInfo receivingInfo, String errorMsg);
        void onAddressUpdated(boolean success, String successMsg);
        /**
         * The implementing presenter passes an empty posterPath on failure and an empty errorMsg
         * on success.
         */
        void onPosterCreated(boolean success, String posterPath, String errorMsg);
        void onImageSaved(boolean success, String message);
    }

    interface MicroShopPresenter extends MvpPresenter<MicroShopContract.MicroShopView> {
        void getReceivingInfo(String eId);
        void updateAddress(Map<String, Object> map);
        void createMicroShopPoster(String path, String saleLink);
        void getMicroShopInfo(String eId);
        void downloadImage(String imageUrl);
    }
}
