/*
 * Manages a store's profile: fetches store details and certification info, submits edits, calls
 * exit through SettingApi, and converts between region names, ids and codes using the local
 * RegionEntityDao. The public updateStore flattens a StoreBean into the field map that the private
 * overload sends. An edit therefore goes from bean to map to request to onStoreUpdated. Network
 * calls use the login-retry transformer and are registered with addSubscription.
 */
package f.f.a.c.k.s.presenter;

import app.core.mvp.MvpPresenterImpl;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.api.setting.SettingApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.model.db.RegionEntity;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.ui.store.model.CertificateAuthInfo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;
import f.f.a.c.k.s.contract.StoreContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StorePresenter extends MvpPresenterImpl<StoreContract.View> implements StoreContract.Presenter {

    private final StoreManagerApi storeManagerApi;
    /**
     * Local region table used for the name-to-id and id-to-code lookups.
     */
    private RegionEntityDao regionDao;
    private final SettingApi settingApi;

    @Inject
    public StorePresenter(StoreManagerApi storeManagerApi, RegionEntityDao regionDao, SettingApi settingApi) {
        this.storeManagerApi = storeManagerApi;
        this.regionDao = regionDao;
        this.settingApi = settingApi;
    }


    /**
     * Sends the prepared map. On success it passes the server's StoreBean and a fixed success
     * message. On failure it passes null and the exception message, or empty text when the
     * throwable is null.
     */
    private void updateStore(Map<String, Object> map) {
        addSubscription(storeManagerApi.updateStore(map)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<StoreBean>>() {

                    @Override
                    public void onSuccess(HttpResult<StoreBean> result) {
                        view.onStoreUpdated(true, result.getResult(), "信息提交成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (e != null) {
                            view.onStoreUpdated(false, null, e.getMessage());
                        } else {
                            view.onStoreUpdated(false, null, "");
                        }
                    }
                }));
    }


    @Override
    public void exit() {
        // Both callbacks are empty, so no view method reports the outcome of exit.
        addSubscription(settingApi.exit().compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                    }
                }));
    }

    @Override
    public void getCertificateAuthInfo(String storeId, final int type) {
        addSubscription(storeManagerApi.getCertificateAuthInfo(storeId, type)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<CertificateAuthInfo>>() {
                    @Override
                    public void onSuccess(Result<CertificateAuthInfo> result) {
                        // The captured type is passed back in both callbacks, so the view can tell
                        // which certificate request answered.
                        view.onCertificateAuthInfo(true, type,result.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onCertificateAuthInfo(false, type,null);
                    }
                }));
    }

    @Override
    public void getStoreInfo(String storeId) {

        addSubscription(storeManagerApi.getStoreInfo(storeId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<StoreBean>>(view) {
                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the view gets false and null, and the error detail is
                        // dropped.
                        view.onStoreInfo(false, null);
                    }

                    @Override
                    public void onSuccess(HttpResult<StoreBean> result) {
                        view.onStoreInfo(true, result.getResult());
                    }
                }));

    }

    /**
     * Looks up the region with the given id and returns its region code rather than its name, or
     * empty text if none matches; unique() expects at most one matching row.
     */
    public String getRegionName(Integer regionId) {
        RegionEntity regionEntity = regionDao.queryBuilder()
                .where(RegionEntityDao.Properties.id.eq(regionId))
                .unique();
        if (regionEntity != null) {
            return regionEntity.getRegionCode();
        }
        return "";
    }


    @Override
    public void updateStore(StoreBean bean) {
        // Does nothing for a null bean.
        if (bean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("eId", bean.getId());
            map.put("name", bean.getName());
            map.put("phone", bean.getPhone());
            map.put("lon", bean.getLon());
            map.put("lat", bean.getLat());
            map.put("address", bean.getAddress());
            map.put("doorNum", bean.getDoorNum());
            map.put("intro", bean.getIntro());
            // Concatenating with empty text makes the logo a string, so a null logo is sent as
            // "null".
            map.put("logo", bean.getLogo() + "");
            // Optional image URLs are left out of the map when empty, rather than sent as blank
            // values.
            if (!StringUtils.isEmpty(bean.getPhotoUrls())) {
                map.put("photoUrls", bean.getPhotoUrls());
            }
            if (!StringUtils.isEmpty(bean.getHouseUrl())) {
                map.put("houseUrl", bean.getHouseUrl());
            }
            if (!StringUtils.isEmpty(bean.getRentUrl())) {
                map.put("rentUrl", bean.getRentUrl());
            }
            if (!StringUtils.isEmpty(bean.getLegalIdCardUrl())) {
                map.put("legalIdCardUrl", bean.getLegalIdCardUrl());
            }
            if (!StringUtils.isEmpty(bean.getLicenseUrl())) {
                map.put("licenseUrl", bean.getLicenseUrl());
            }
            // City and province are always put in the map, even when null, while district_id is
            // added only when the area id is set.
            map.put("city_id", bean.getCityId());
            map.put("province_id", bean.getProvinceId());
            if (bean.getAreaId() != null) {
                map.put("district_id", bean.getAreaId());
            }
            // Business types are sent as a single JSON string produced by toJsonSafe.
            map.put("buzzTypeList", JsonUtils.toJsonSafe(bean.getShopBuzzTypeModelList()));
            updateStore(map);
        }
    }

    /**
     * Returns the id of the first region whose name matches. An empty result makes get(0) throw,
     * which is caught and turned into 0, so 0 means no match or a failed query.
     */
    @Override
    public Integer getRegionId(String regionName) {

        try {
            List<RegionEntity> list = regionDao.queryBuilder().where(RegionEntityDao.Properties.name.eq(regionName)).build().list();
            return list.get(0).getRegionId();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return 0;
    }
}
