/*
 * Loads the selectable store types, flattens a StoreBean into request fields to create a store,
 * and looks up regions in the local region table. Saving goes through saveStore, which builds the
 * field map, and then addStore, which posts it. On success addStore resets StoreManager's store
 * list to just the created store and then notifies the view. Requests use loginRetryTransformer
 * and ResultSubscriber and are registered with addSubscription.
 */
package app.store.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.model.db.RegionEntity;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.ui.store.model.StoreTypeBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.session.StoreManager;
import app.store.contract.StoreListContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StoreListPresenterImpl extends MvpPresenterImpl<StoreListContract.StoreListView> implements StoreListContract.StoreListPresenter {

    private final StoreManagerApi storeApi;
    private final RegionEntityDao regionDao;

    @Inject
    public StoreListPresenterImpl(StoreManagerApi storeApi, RegionEntityDao regionDao) {
        this.storeApi = storeApi;
        this.regionDao = regionDao;
    }

    private void addStore(Map<String, Object> map) {
        // The field map is passed to the API directly, without conversion to a request body.
        addSubscription(storeApi.addStore(map)
                .compose(RxTransformers.<HttpResult<StoreBean>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<StoreBean>>() {

                    @Override
                    public void onSuccess(HttpResult<StoreBean> result) {

                        // A non-null result replaces the whole cached store list with a one-item
                        // list holding the new store, passing null as the second argument to
                        // resetStores. The view is then told of success even when the store is
                        // null.
                        if (result.getResult() != null){
                            List<StoreBean> list = new ArrayList<>();
                            list.add(result.getResult());
                            StoreManager.getInstance().resetStores(list,null);
                        }

                        view.showSaveResult(true,result.getResult(),"信息提交成功");

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure reports no store and the exception message, or a fixed text when
                        // the throwable is null.
                        if (e != null) {
                            view.showSaveResult(false,null,e.getMessage());
                        } else {
                            view.showSaveResult(false,null,"信息提交失败");
                        }
                    }
                }));
    }

    @Override
    public void getStoreTypeList() {
        addSubscription(storeApi.getStoreTypeList()
                .compose(RxTransformers.<Result<List<StoreTypeBean>>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<StoreTypeBean>>>() {
                    @Override
                    public void onSuccess(Result<List<StoreTypeBean>> result) {
                        // Both outcomes are dropped when the view has detached, and failure passes
                        // a null list.
                        if (isViewAttached()) {
                            view.showStoreTypes(true, result.getResult(), "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showStoreTypes(false, null, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void saveStore(StoreBean storeBean) {
        // A null bean sends nothing and never notifies the view.
        if (storeBean != null){

            Map<String, Object> map = new HashMap<>();

            map.put("type", storeBean.getType());
            map.put("name", storeBean.getName());
            map.put("phone", storeBean.getPhone());
            map.put("lon", storeBean.getLon());
            map.put("lat", storeBean.getLat());
            map.put("address", storeBean.getAddress());
            map.put("doorNum", storeBean.getDoorNum());
            map.put("intro", storeBean.getIntro());
            // logo is sent only when non-empty, and district_id, which carries the area id, only
            // when the area id is non-null, so those keys can be absent. Every other key is always
            // present, even with a null value.
            if (!StringUtils.isEmpty(storeBean.getLogo())) {
                map.put("logo", storeBean.getLogo());
            }
            map.put("city_id", storeBean.getCityId());
            map.put("province_id", storeBean.getProvinceId());
            if (storeBean.getAreaId() != null) {
                map.put("district_id", storeBean.getAreaId());
            }

            // The business type list is serialised to one JSON string by JsonUtils.toJsonSafe and
            // sent as a single field.
            map.put("buzzTypeList", JsonUtils.toJsonSafe(storeBean.getShopBuzzTypeModelList()));

            addStore(map);
        }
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

    /**
     * Finds the region whose id equals the argument and returns its region code, or an empty
     * string when no region matches.
     */
    public String getRegionName(Integer id) {
        RegionEntity entity = regionDao.queryBuilder()
                .where(RegionEntityDao.Properties.id.eq(id)).unique();
        if (entity != null) {
            return entity.getRegionCode();
        } else {
            return "";
        }
    }
}
