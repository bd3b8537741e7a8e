package shop.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.h5.model.WebPageShare;

import java.util.Map;

/**
 * Contract for the goods list screen: the view's result callbacks and the presenter calls that
 * trigger them.
 */
public interface GoodsContract {
    interface GoodsView extends ApiRequestView {
        void showStoreInfo(StoreInfoEntity storeInfo);//店铺信息
        void onShareResult(boolean success, WebPageShare share, String error);

        void onShareImageResult(boolean success, String imagePath);

        /**
         * Shelf and recommend results always carry back the goodsId that was sent, even on
         * failure, so the view knows which item the reply is for.
         */
        void onShelvesResult(boolean success, String goodsId, String error);

        void onRecommendResult(boolean success, String goodsId, String error);

        void showVipGuide(boolean vip, String vipGuideHint);
    }

    /**
     * In getGoodsList, only page 1 shows the VIP guide and the "最新商品" section header.
     */
    interface GoodsPresenter extends MvpPresenter<GoodsContract.GoodsView> {
        /**
         * 获取商品列表
         *
         * @param eid
         * @param onSale
         * @param page
         * @param pageSize
         */
        void getGoodsList(String eid, int onSale, int page, int pageSize);

        void getStoreInfo(String eid);

        /**
         * 推荐商品操作
         *
         * @param eid
         * @param goodsId
         * @param isRecommend : 传1表示推荐；
         */
        void setRecommendStatus(String eid, String goodsId, int isRecommend);

        /**
         * 分享商品
         */
        void shareGoods(String imgUrl, WebPageShare share);

        /**
         * 商品上下架
         *
         * @param eid
         * @param goodsId
         * @param isOnSale
         */
        void setShelvesStatus(String eid, String goodsId, int isOnSale);

        void generateShareImage(Map<String, Object> map, String avatarPath);
    }
}
