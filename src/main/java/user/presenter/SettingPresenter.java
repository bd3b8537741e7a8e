/*
 * Runs logout, account cancellation and update checks, reporting each back to the settings view.
 * Logout and cancellation use LoadingSubscriber and call the view directly with a flag and a
 * message taken from the server, the exception or fixed text. The update check uses a plain
 * HttpResultSubscriber and touches the view only while isViewAttached() is true. Its failure goes
 * to a long toast rather than to a result callback.
 */
package user.presenter;

import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.api.app.AppVersionApi;
import com.garlanix.tg.ent.api.setting.SettingApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.update.model.UpdateAppInfoVo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import user.contract.SettingContract;

import javax.inject.Inject;

public class SettingPresenter extends MvpPresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    private final SettingApi settingApi;

    private final AppVersionApi appVersionApi;

    @Inject
    public SettingPresenter(SettingApi settingApi, AppVersionApi appVersionApi) {
        this.settingApi = settingApi;
        this.appVersionApi = appVersionApi;
    }

    /**
     * 退出登陆
     */
    @Override
    public void exit() {
        addSubscription(settingApi.exit()
                .compose(RxTransformers.<HttpResult>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onSuccess(HttpResult result) {
                        // Success sends fixed text and does not use the server's message, unlike
                        // writtenOff below.
                        view.onExitResult(true, "退出登录");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(e != null){
                            view.onExitResult(false, e.getMessage());
                        }else{
                            view.onExitResult(false, "退出失败");
                        }
                    }
                }));
    }

    @Override
    public void writtenOff() {
        addSubscription(settingApi.writtenOff()
                .compose(RxTransformers.<HttpResult>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onSuccess(HttpResult result) {
                        // Here the server's own message from the HttpResult is passed to the view.
                        view.onWrittenOffResult(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(e != null){
                            view.onWrittenOffResult(false, e.getMessage());
                        }else{
                            view.onWrittenOffResult(false, "注销失败");
                        }
                    }
                }));
    }

    @Override
    public void checkAppVersion() {
        // The first argument is the literal "jtg_ent" and the second is the installed version
        // name, read from the application instance.
        addSubscription(appVersionApi.checkAppVersion("jtg_ent", AppUtils.getVersionName(BaseApplication.getInstance()))
                .compose(RxTransformers.<HttpResult<UpdateAppInfoVo>>loginRetryTransformer())
                .subscribe(new HttpResultSubscriber<UpdateAppInfoVo>() {
                    @Override
                    public void onSuccess(UpdateAppInfoVo vo) {
                        // The attach check guards the callback, because this subscriber, unlike
                        // LoadingSubscriber, is not given the view.
                        if(isViewAttached()){
                            view.onAppVersionResult(vo);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(isViewAttached()){
                            // Errors are shown only as a toast; onAppVersionResult is not called
                            // on failure, so the view never gets a null value from this path.
                            view.showLongToast(e.getMessage());
                        }
                    }
                }));
    }
}
