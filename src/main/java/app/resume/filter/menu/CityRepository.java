/*
 * Process-wide holder of the user's current city and the hot-city list. The constructor restores
 * both from JsonCache. refreshCities starts two asynchronous requests whose results overwrite the
 * fields and the cache, so new values appear only after the callbacks run. The getters hand out
 * fresh ResumeArea copies, so callers never share the stored objects. Request subscriptions go
 * into one CompositeSubscription, which is rebuilt if it was already unsubscribed.
 */
package app.resume.filter.menu;

import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.ent.api.resume.AddressInfo;
import com.garlanix.tg.ent.api.resume.InternetLocation;
import com.garlanix.tg.ent.api.resume.LocationHttpResult;
import com.garlanix.tg.ent.api.resume.ResumeApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.model.db.RegionEntity;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.network.client.RetrofitProvider;
import com.garlanix.tg.ent.ui.resume.model.HotCity;
import com.garlanix.tg.ent.ui.resume.model.ResumeArea;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.cache.JsonCache;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CityRepository {
    private static final String TAG_NAME = "f";
    /**
     * JsonCache keys under which the current city and the hot-city list are stored.
     */
    private static final String KEY_CURRENT_CITY = "extra_current_city";
    private static final String KEY_HOT_CITY_LIST = "extra_hot_city_list";

    private RegionEntityDao regionDao;
    private ResumeArea currentCity;
    /**
     * Never null after construction, because a missing or empty cached value is replaced by an
     * empty list.
     */
    private List<ResumeArea> hotCities;

    private CompositeSubscription subscriptions;
    private ResumeApi resumeApi;

    /**
     * volatile so that the double-checked locking in getInstance hands a fully constructed
     * instance to other threads.
     */
    private static volatile CityRepository instance;

    // 按 IP 定位当前城市所用的服务密钥
    private static final String API_KEY = "YOUR_LOCATION_API_KEY";

    private CityRepository() {
        regionDao = BaseApplication.getInstance().getRegionEntityDao();// 获取地区数据库表
        currentCity = JsonCache.getInstance().get(KEY_CURRENT_CITY, ResumeArea.class);
        hotCities = JsonCache.getInstance().get(KEY_HOT_CITY_LIST, new TypeToken<List<ResumeArea>>() {
        }.getType());
        if (CollectionUtils.isEmpty(hotCities)) {
            hotCities = new ArrayList<>();
        }
    }

    /**
     * 获取单例对象 (CityRepository)
     */
    public static CityRepository getInstance() {
        // The first check avoids locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (CityRepository.class) {
                if (instance == null)
                    instance = new CityRepository();
            }
        }
        return instance;
    }

    /**
     * 更新城市列表信息
     */
    public void refreshCities() {
        // Both requests start at once and complete independently. A failure in either is ignored
        // and leaves the cached value in place.
        requestCityByIp();
        loadHotCities();
    }

    public ResumeArea getCurrentCity() {
        // With nothing cached, a fixed default area is returned, so callers never get null.
        if (currentCity == null) {
            // 广州
            return new ResumeArea("广州", 4401);
        } else {
            return new ResumeArea(currentCity.getName(), currentCity.getCode());
        }
    }

    /**
     * 热门城市
     */
    public List<ResumeArea> getHotCities() {
        List<ResumeArea> areas = new ArrayList<>();// list 集合
        if (!CollectionUtils.isEmpty(hotCities)) {// 判断集合不为空
            for (ResumeArea area : hotCities) {// area 快速遍历的元素
                areas.add(new ResumeArea(area.getName(), area.getCode()));
            }
        }
        return areas;
    }

    /**
     * 请求网络获取当前城市
     */
    private void requestCityByIp() {
        ensureApi();// Retrofit 框架
        addSubscription(resumeApi
                .getAddressByIP(API_KEY)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<LocationHttpResult<InternetLocation>>() {
                    @Override
                    public void onSuccess(LocationHttpResult<InternetLocation> result) {
                        // The city is saved only when the response, its success flag, its result
                        // and the address info are all present.
                        if (result != null && result.isSuccess() && result.getResult() != null) {
                            AddressInfo addressInfo =
                                    result.getResult().getAddressInfo();
                            if (addressInfo != null) {
                                saveCurrentCityByName(addressInfo.getCity());// 保存到本地
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    /**
     * 请求网络热门城市
     */
    private void loadHotCities() {
        ensureApi();
        addSubscription(resumeApi
                .getHotCityList()
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<HotCity>>>() {
                    @Override
                    public void onSuccess(Result<List<HotCity>> result) {
                        // An empty list also leaves the stored list unchanged, because
                        // saveHotCities returns early on it.
                        if (result.getResult() != null) {
                            saveHotCities(result.getResult());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    private void ensureApi() {
        if (resumeApi == null) {
            // Created lazily on the first request and reused afterwards.
            resumeApi = new RetrofitProvider(10, 10, 10).getRetrofit().create(ResumeApi.class);
        }
    }

    private void addSubscription(Subscription subscription) {
        // In RxJava an unsubscribed CompositeSubscription unsubscribes anything added to it at
        // once, so a new one is made first.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * 保存当前城市
     */
    private void saveCurrentCityByName(String cityName) {
        // Empty names are dropped. Otherwise the name is matched exactly against regions of type
        // 2, and no match leaves the current city unchanged.
        if (StringUtils.isEmpty(cityName)) {
            return;
        }
        if (regionDao != null) {
            /**
             * 查询用户所在城市，
             */
            RegionEntity region =
                    regionDao.queryBuilder().where(RegionEntityDao.Properties.type.eq(2),
                            RegionEntityDao.Properties.name.eq(cityName)).unique();
            if (region != null) {
                // Built the same way as buildAreaList builds areas, with regionCode as the name
                // and regionId as the code.
                currentCity = new ResumeArea(region.getRegionCode(), region.getRegionId());
                JsonCache.getInstance().put(KEY_CURRENT_CITY, currentCity);// 保存用户所在的城市
            }
        }
    }

    private void saveHotCities(List<HotCity> cities) {
        if (CollectionUtils.isEmpty(cities)) {
            return;
        }
        // Existing entries are replaced, not merged: a response of two cities yields a list of
        // exactly those two.
        if (!CollectionUtils.isEmpty(hotCities)) {
            hotCities.clear();
        }
        for (HotCity city : cities) {
            // The server's code string is converted with NumberUtils.parseIntOrZero before it is
            // used as the area code.
            hotCities.add(new ResumeArea(city.getName(), NumberUtils.parseIntOrZero(city.getCode())));
        }
        JsonCache.getInstance().put(KEY_HOT_CITY_LIST, hotCities);// 保存热门城市
    }
}
