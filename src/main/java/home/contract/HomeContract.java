/*
 * Defines the home screen's MVP pair. The presenter starts ad, ranking and shop requests and
 * reports each outcome to the matching view callback with a success flag. The view supplies the
 * enterprise id that the presenter sends with ad requests.
 */
package home.contract;

import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.ui.home.model.AdBean;
import com.pelratro.soft.httplibrary.bean.HttpResultNew;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.List;

public interface HomeContract {

    /**
     * In HomePresenterImpl each callback gets null data when isSuccess is false, and
     * getEnterpriseId is read at the moment an ad request starts.
     */
    interface HomeView extends MvpView {

        /**
         * 获取Home页面广告信息
         */
        void onAdLoaded(boolean isSuccess, AdBean adBean);

        /**
         * 获取排行榜信息
         */
        void onRankLoaded(boolean isSuccess, HttpResultNew hrn);

        /**
         * 店铺数据
         */
        void onShopHomeLoaded(boolean isSuccess, HomeShopBean homeShopBean, String msg);

        /**
         * 更新店铺数据
         */
        void onShopHomeUpdated(boolean isSuccess, HomeShopBean homeShopBean, String msg);

        /**
         * 请求广告-运营广告
         * @param isSuccess 是否成功
         * @param list advertisementBeans
         */
        void onAdListLoaded(boolean isSuccess, List<Advertisement> list);

        /**
         * 获取企业Id
         * @return eId
         */
        String getEnterpriseId();
    }

    /**
     * getShopHome and loadShopHome send the same request; the first answers through
     * onShopHomeUpdated, the second through onShopHomeLoaded.
     */
    interface HomePresenter extends MvpPresenter<HomeView> {

        /**
         * 获取Home页面广告信息
         */
        void loadAd();

        /**
         * 获取老师或机构排行榜信息
         */
        void loadTeacherOrMechanismRank(String shopId, String pageSize, String page, String rankType, String dateType, String scopeType, String id);

        /**
         * 获取店铺数据
         */
        void getShopHome(String shopId);

        /**
         * 请求店铺数据
         */
        void loadShopHome(String shopId);

        /**
         * 请求广告-运营广告列表
         */
        void loadAdList();
    }
}
