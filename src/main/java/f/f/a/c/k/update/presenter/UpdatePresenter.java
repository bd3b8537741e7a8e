/*
 * Checks the server for a newer app version and reads store records from the local database.
 * checkUpdate sends a fixed app identifier and the installed version name through AppVersionApi,
 * applies schedulerTransformer and registers the subscription. The view hears of a result only
 * when the server's version is newer and a view is attached. findStoreInfo returns the record to
 * its caller directly and does not involve the view.
 */
package f.f.a.c.k.update.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.update.AppUpdate;

import com.garlanix.tg.ent.api.app.AppVersionApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;
import com.garlanix.tg.ent.ui.update.model.UpdateAppInfoVo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import f.f.a.c.k.update.contract.UpdateContract;

import javax.inject.Inject;

public class UpdatePresenter extends MvpPresenterImpl<UpdateContract.View>
        implements UpdateContract.Presenter {

    AppVersionApi appVersionApi;
    StoreInfoEntityDao storeInfoEntityDao;

    @Inject
    public UpdatePresenter(AppVersionApi appVersionApi, StoreInfoEntityDao storeInfoEntityDao) {
        this.appVersionApi = appVersionApi;
        this.storeInfoEntityDao = storeInfoEntityDao;
    }

    @Override
    public StoreInfoEntity findStoreInfo(String storeId) {
        // The text id is converted to a long key with NumberUtils.parseLongOrZero before the DAO
        // lookup.
        return storeInfoEntityDao.load(NumberUtils.parseLongOrZero(storeId));
    }

    @Override
    public void checkUpdate() {

        addSubscription(
                appVersionApi.checkAppVersion("jtg_ent", AppUtils.getVersionName(BaseApplication.getInstance()))
                        .compose(RxTransformers.<HttpResult<UpdateAppInfoVo>>schedulerTransformer())
                        .subscribe(new HttpResultSubscriber<UpdateAppInfoVo>() {
                            @Override
                            public void onSuccess(final UpdateAppInfoVo vo) {
                                // version code of this build, compared with the server's version
                                int currVersion = 20240704;
                                // The server's numeric version is converted to a string for the
                                // comparison with the local code; if it is not newer, the method
                                // returns without any callback.
                                if (!AppUpdate.isNewerVersion(currVersion, String.valueOf(vo.getVersionNum()))) return;
                                // Checking attachment after the version test drops a response that
                                // arrives after the view has detached, instead of calling a
                                // missing view.
                                if (!isViewAttached()) return;
                                view.onUpdateAvailable(vo);
                            }

                            // Errors are ignored and the view gets no callback, so a failed check
                            // looks the same as having no update.
                            @Override
                            public void onFailure(Throwable e) {
                            }
                        }));
    }
}
