/*
 * Drives the personal store form: it loads the current shop, submits added or edited shop data,
 * and resolves region names to ids from the local region table. A successful submit also caches
 * the returned store through StoreManager, using toLocalEntity to convert the server bean into the
 * local StoreInfoEntity shape. Network calls use loginRetryTransformer with a LoadingSubscriber
 * tied to the view and are registered via addSubscription.
 */
package app.store.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.enums.StoreStatusType;
import com.garlanix.tg.ent.model.db.RegionEntity;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.session.StoreManager;
import app.store.contract.StoreInfoContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 完善门店信息
 */

public class StoreInfoPresenterImpl extends MvpPresenterImpl<StoreInfoContract.StoreInfoView> implements StoreInfoContract.StoreInfoPresenter {

    private final StoreManagerApi storeApi;
    private RegionEntityDao regionDao;

    @Inject
    public StoreInfoPresenterImpl(StoreManagerApi storeApi, RegionEntityDao regionDao) {
        this.storeApi = storeApi;
        this.regionDao = regionDao;
    }

    @Override
    public void loadShopInfo() {

        // Success hands the view the server's StoreBean, which may be null. Failure replaces the
        // exception with a fixed message. Both callbacks are skipped if the view is detached.
        addSubscription(storeApi.getPersonalShopInfo()
                .compose(RxTransformers.<Result<StoreBean>>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<StoreBean>>(view) {

                    @Override
                    public void onSuccess(Result<StoreBean> result) {
                        if (isViewAttached()) {
                            view.showShopInfo(true, result.getResult(), "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showShopInfo(false, null, "获取信息失败");
                        }
                    }
                }));
    }

    /**
     * Reuses StoreManager's cached entity for the same store id when one exists, otherwise creates
     * one, then overwrites its fields; a null bean returns null. The lookup uses the id as a
     * string, while setStoreId receives it unchanged.
     */
    private StoreInfoEntity toLocalEntity(StoreBean storeBean) {
        StoreInfoEntity localEntity;
        if (storeBean != null) {
            // 优先查询
            localEntity = StoreManager.getInstance().findStore(storeBean.getId() + "");
            if (localEntity == null) {
                localEntity = new StoreInfoEntity();
            }
            localEntity.setStoreId(storeBean.getId());
            localEntity.setStoreName(storeBean.getName());
            localEntity.setAddress(storeBean.getLogo()); // logo使用address字段
            localEntity.setCity(storeBean.getIntro()); // 简介使用city字段
            // Every cached entity gets the same constant values for floor, room count, capacity,
            // recruit flag and enabled state, whatever the bean holds.
            localEntity.setFloor(StoreStatusType.YET.getCode());
            localEntity.setRoomCount(3);
            localEntity.setMaxCapacity(1);
            localEntity.setCanRecruit(true);
            localEntity.setSortIndex(storeBean.getVip()); // vip使用sortIndex字段 (as StoreManager keeps it)
            localEntity.setEnabled(2);
            return localEntity;
        }
        return null;
    }


    @Override
    public void submitShop(Map<String, Object> params, String photoUrls) {
        // photoUrls travels as a request header, not in the body. It is left out when
        // StringUtils.isEmpty reports it empty, so the header map may be sent empty.
        Map<String, String> header = new HashMap<>();
        if (!StringUtils.isEmpty(photoUrls)) {
            header.put("photoUrls", photoUrls);
        }
        addSubscription(storeApi.addOrEditPersonalShop(toRequestBody(params), header)
                .compose(RxTransformers.<Result<StoreBean>>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<StoreBean>>(view) {
                    @Override
                    public void onSuccess(Result<StoreBean> result) {
                        // 缓存本地
                        StoreBean storeBean = result.getResult();
                        // Caching happens only when the server returns a bean, but the view is
                        // told of success either way.
                        if (storeBean != null) {
                            StoreManager.getInstance().saveStore(toLocalEntity(storeBean));
                            // removeStore makes the saved store the current one.
                            StoreManager.getInstance().removeStore(storeBean.getId());
                        }

                        view.showSubmitResult(true, "信息提交成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A null throwable falls back to a fixed failure text. Otherwise the stack
                        // trace is printed and the exception message is shown.
                        if (e != null) {
                            e.printStackTrace();
                            view.showSubmitResult(false, e.getMessage());
                        } else {
                            view.showSubmitResult(false, "信息提交失败");
                        }
                    }
                }));
    }

    @Override
    public Integer getRegionId(String name) {
        try {
            RegionEntity entity = regionDao.queryBuilder()
                    .where(RegionEntityDao.Properties.name.eq(name))
                    .build().list().get(0);
            return entity.getRegionId();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
