/*
 * Runs device requests against SurveillanceApi and reports each one to the attached DeviceView:
 * adding a device, adding a shared device, listing devices and fetching an access token. Each
 * method builds an observable, composes a transformer, subscribes a handler and registers the
 * subscription with addSubscription. getAccessToken differs most: it uses loginRetryTransformer
 * and stores the token in both LocalStorage and AccessTokenManager before telling the view. It
 * also checks isViewAttached first, so the token is kept even after the view has gone.
 */
package app.surveillance.presenter;

import com.garlanix.tg.ent.api.surveillance.Device;
import com.garlanix.tg.ent.api.surveillance.SurveillanceApi;
import com.garlanix.tg.ent.api.surveillance.YsAccessToken;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.storage.LocalStorage;
import app.surveillance.contract.DeviceContract;
import shared.business.app.data.auth.token.AccessTokenManager;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DevicePresenterImpl extends MvpPresenterImpl<DeviceContract.DeviceView>
        implements DeviceContract.DevicePresenter {
    private final SurveillanceApi surveillanceApi;

    @Inject
    public DevicePresenterImpl(SurveillanceApi surveillanceApi) {
        this.surveillanceApi = surveillanceApi;
    }

    @Override
    public void addDevice(Map<String, String> params) {
        addSubscription(surveillanceApi.addDevice(params)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // Because checkSuccess below answers true, this runs with whatever code
                        // the server sent. The view receives that code as channelNumber, with the
                        // message alongside.
                        view.onAddDevice(true, result.getCode(), result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // 0 is sent as channelNumber whenever the request fails.
                        view.onAddDevice(false, 0, e.getMessage());
                    }

                    // Answers true for every response, so any check the subscriber makes through
                    // this method always passes.
                    @Override
                    public boolean checkSuccess(HttpResult httpResult) {
                        return true;
                    }
                })
        );
    }

    @Override
    public void addShareDevice(String deviceSerial, String validateCode, String phone) {
        addSubscription(surveillanceApi.addShareDevice(deviceSerial, validateCode, phone)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onAddShareDevice(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onAddShareDevice(false, e.getMessage());
                    }
                }));
    }

    @Override
    public void getDeviceList(String deviceSerial) {
        addSubscription(surveillanceApi.getDeviceList(deviceSerial)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<List<Device>>>(view) {
                    @Override
                    public void onSuccess(HttpResult<List<Device>> result) {
                        // The list is passed on as the server returned it; the failure path sends
                        // null instead.
                        view.onDeviceList(true, result.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onDeviceList(false, null);
                    }
                }));
    }

    @Override
    public void getAccessToken(int from) {
        // loginRetryTransformer is used here in place of schedulerTransformer, as in the serial
        // check and the payment call.
        addSubscription(surveillanceApi.getAccessToken()
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<YsAccessToken>>(view, "") {
                    @Override
                    public void onSuccess(HttpResult<YsAccessToken> result) {
                        // The token object is written to storage under YS_ACCESS_TOKEN, and its
                        // token string is set on AccessTokenManager, before the view hears of it.
                        // Anything the view starts from onAccessToken therefore already finds
                        // both.
                        LocalStorage.getInstance().putObject("YS_ACCESS_TOKEN", result.getResult());
                        AccessTokenManager.setAccessToken(result.getResult().getAccessToken());
                        // The view may detach while the request runs; this check skips the
                        // callback then, but the token stored above stays.
                        if (isViewAttached()) {
                            view.onAccessToken(true, from, "");
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onAccessToken(false, from, e.getMessage());
                        }
                    }
                }));
    }

}
