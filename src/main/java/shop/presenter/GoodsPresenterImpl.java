/*
 * Drives the goods list screen: it fetches pages of goods from ShopApi, reads a cached store
 * record from the local DAO, switches an item's recommend and shelf state, and prepares share
 * thumbnails and posters through PaletteManager. Network requests pass through
 * loginRetryTransformer and are registered with addSubscription, while PaletteManager work uses
 * plain callbacks. Every result callback checks isViewAttached before touching the view, so
 * results that arrive after a detach are dropped. attachView initialises PaletteManager with the
 * application, and shareGoods and generateShareImage then use that instance.
 */
package shop.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.core.palette.PaletteCallback;
import app.core.palette.PaletteManager;
import com.garlanix.tg.ent.api.shop.ShopApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;
import com.garlanix.tg.ent.ui.h5.model.WebPageShare;
import com.garlanix.tg.ent.ui.h5.utils.WebPageShareHelper;
import com.garlanix.tg.ent.ui.shop.model.Goods;
import com.garlanix.tg.ent.ui.shop.model.GoodsPager;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import shop.contract.GoodsContract;

public class GoodsPresenterImpl extends MvpPresenterImpl<GoodsContract.GoodsView>
        implements GoodsContract.GoodsPresenter {
    private final ShopApi shopApi;
    /**
     * Local store cache, read only in getStoreInfo using the eid converted to a long.
     */
    private StoreInfoEntityDao storeInfoDao;
    @Inject
    public GoodsPresenterImpl(ShopApi shopApi,StoreInfoEntityDao storeInfoDao) {
        this.shopApi = shopApi;
        this.storeInfoDao=storeInfoDao;
    }

    /**
     * Flattens one response into a single list: hot goods come first, then this page's goods, and
     * the first item of each group carries a section title. Example: 2 hot items and 10 page items
     * on page 1 give 12 rows, titled at index 0 and index 2. The VIP guide is only shown when the
     * page list is non-empty, so an empty first page shows no guide.
     */
    @Override
    public void getGoodsList(String eid, int onSale, final int page, int pageSize) {

        addSubscription(shopApi.getGoodsList(eid, onSale, page, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<GoodsPager>>() {
                    @Override
                    public void onSuccess(Result<GoodsPager> result) {
                        if (isViewAttached()) {
                            GoodsPager pager = result.getResult();

                            List<Goods> list = new ArrayList<>();

                            List<Goods> hotList = result.getResult().getHotGoodsList();
                            //热销商品
                            if (!CollectionUtils.isEmpty(hotList)) {
                                // This changes the server's own object, so the title travels with
                                // it into the combined list.
                                hotList.get(0).setSectionName("热销商品");
                                list.addAll(hotList);
                            }
                            //商品列表
                            HttpPager<Goods> httpPager = pager.getGoodsList();
                            if (httpPager != null && !CollectionUtils.isEmpty(httpPager.getList())) {
                                list.addAll(httpPager.getList());
                                if (page == 1) {//显示最新商品
                                    // Falls back to an empty hint when the response has no system
                                    // setting.
                                    view.showVipGuide(result.getResult().isVip(), result.getResult().getSystemSetting() != null ? result.getResult().getSystemSetting().getVipGuideHint() : "");// 显示VIP引导
                                    // Set after addAll, which still works because the list holds
                                    // the same object.
                                    httpPager.getList().get(0).setSectionName("最新商品");
                                }
                            }
                            // The combined list is sent even when both groups were empty, which
                            // gives the view an empty success.
                            view.requestData(true, list, null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // On failure the view gets an error mapped by NetworkHelper rather
                            // than the raw throwable.
                            view.requestData(false, null, com.garlanix.tg.ent.network.NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    @Override
    public void getStoreInfo(String eid) {
        // Any exception, whether from parsing or from the DAO, is printed and swallowed, and the
        // view then receives no callback.
        try {
            StoreInfoEntity storeInfoEntity = storeInfoDao.load(Long.valueOf(NumberUtils.parseLongOrZero(eid)));
            view.showStoreInfo(storeInfoEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setRecommendStatus(String eid, final String goodsId, final int isRecommend) {

        // The request body keys are eId, goodsId and isRecommend; goodsId is also echoed back in
        // both result callbacks.
        Map map = new HashMap();
        map.put("eId", eid);
        map.put("goodsId", goodsId);
        map.put("isRecommend", isRecommend);
        addSubscription(shopApi.toggleRecommendStatus(map).compose(RxTransformers.loginRetryTransformer()).subscribe(new ResultSubscriber<Result>() {

            @Override
            public void onSuccess(Result result) {
                if (isViewAttached()) {
                    // isRecommend 1 shows the recommend toast, and any other value shows the
                    // cancel toast. Failure passes e.getMessage(), not the NetworkError
                    // used for the list.
                    view.showLongToast(isRecommend == 1 ? "推荐成功" : "取消推荐成功");
                    // On success the server message fills the error argument.
                    view.onRecommendResult(true, goodsId, result.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isViewAttached()) {
                    view.onRecommendResult(false, goodsId, e.getMessage());
                }
            }
        }));
    }

    @Override
    public void generateShareImage(Map map, String avatarPath) {
        // The dialog is opened here but never closed in this presenter, so both outcomes reach the
        // view through onShareImageResult.
        view.showProgressDialog("");
        PaletteManager.getInstance().generate(WebPageShareHelper.buildGoodsPoster(map, avatarPath), new PaletteCallback() {
            @Override
            public void onSuccess(String path) {
                if (isViewAttached()) {
                    view.onShareImageResult(true, path);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    // On failure the imagePath argument carries the error message, not a path.
                    view.onShareImageResult(false, message);
                }
            }
        });
    }

    /**
     * 分享商品
     */
    @Override
    public void shareGoods(String imgUrl, WebPageShare share) {
        // Compresses the image at imgUrl. On success the local file becomes the share's thumbnail
        // and the same path also fills the error argument. On failure a null share and the message
        // are sent.
        PaletteManager.getInstance().compressImage(imgUrl, new PaletteCallback() {
            @Override
            public void onSuccess(String path) {
                if (isViewAttached()) {
                    share.setLocalThumb(path);
                    view.onShareResult(true, share, path);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.onShareResult(false, (WebPageShare) null, message);
                }
            }
        });
    }

    @Override
    public void setShelvesStatus(String eid, final String goodsId, final int isOnSale) {
        // Same request shape as setRecommendStatus, with isOnSale in place of isRecommend: 1 picks
        // the first toast text and any other value the second, and failure passes e.getMessage().
        Map map = new HashMap();
        map.put("eId", eid);
        map.put("goodsId", goodsId);
        map.put("isOnSale", isOnSale);
        addSubscription(shopApi.toggleShelvesStatus(map).compose(RxTransformers.loginRetryTransformer()).subscribe(new ResultSubscriber<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (isViewAttached()) {
                    view.showLongToast(isOnSale == 1 ? "上架成功" : "下架成功");
                    view.onShelvesResult(true, goodsId, result.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isViewAttached()) {
                    view.onShelvesResult(false, goodsId, e.getMessage());
                }
            }
        }));
    }

    @Override
    public void attachView(GoodsContract.GoodsView mvpView) {
        // The base attach runs first, and PaletteManager is then initialised with the application
        // context on every attach.
        super.attachView(mvpView);
        PaletteManager.getInstance().init(BaseApplication.getInstance());
    }

}
