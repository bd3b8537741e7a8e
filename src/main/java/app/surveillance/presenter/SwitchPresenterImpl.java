/*
 * Drives a camera settings screen: it reads the primary and secondary switch status and sends
 * sound, light, update, delete and share-removal requests through SurveillanceApi, reporting each
 * result to SwitchView. Both status reads call the same getSwitchStatus endpoint. They differ only
 * in the type constant passed third, 1 or 2, and in which callback fires. All requests use
 * schedulerTransformer and register through addSubscription. The status reads use a
 * LoadingSubscriber bound to the view, and the writes use a plain ResultSubscriber.
 */
package app.surveillance.presenter;

import com.garlanix.tg.ent.api.surveillance.SurveillanceApi;
import com.garlanix.tg.ent.api.surveillance.SwitchStatus;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.surveillance.contract.SwitchContract;

import java.util.Map;

import javax.inject.Inject;

public class SwitchPresenterImpl extends MvpPresenterImpl<SwitchContract.SwitchView>
        implements SwitchContract.SwitchPresenter {

    /**
     * Sent as getSwitchStatus's third argument to ask for the primary switch; the 2 in
     * secondaryType asks for the secondary one.
     */
    private final int primaryType = 1;//主开关
    private final int secondaryType = 2;//从开关
    private final SurveillanceApi surveillanceApi;

    @Inject
    public SwitchPresenterImpl(SurveillanceApi surveillanceApi) {
        this.surveillanceApi = surveillanceApi;
    }

    @Override
    public void getPrimarySwitchStatus(String deviceSerial, String deviceType) {
        addSubscription(surveillanceApi.getSwitchStatus(deviceSerial, deviceType, primaryType)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<SwitchStatus>>(view) {
                    @Override
                    public void onSuccess(HttpResult<SwitchStatus> result) {
                        view.onPrimarySwitchStatus(true, result.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the view gets null rather than a status, so it must check
                        // success before reading the status.
                        view.onPrimarySwitchStatus(false, null);
                    }
                }));
    }

    @Override
    public void getSecondarySwitchStatus(String deviceSerial, String deviceType) {
        // This is the same request as the primary read but with type 2, so a change to how one
        // calls the endpoint usually belongs in both.
        addSubscription(surveillanceApi.getSwitchStatus(deviceSerial, deviceType, secondaryType)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<SwitchStatus>>(view) {
                    @Override
                    public void onSuccess(HttpResult<SwitchStatus> result) {
                        view.onSecondarySwitchStatus(true, result.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onSecondarySwitchStatus(false, null);
                    }
                }));
    }

    @Override
    public void setWifiSound(Map<String, String> map) {
        // The map is forwarded as the caller built it; the presenter sets no keys of its own.
        addSubscription(surveillanceApi.setWifiSound(map)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onSetWifiSound(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The exception message is passed as it is and may be null for exceptions
                        // created without one.
                        view.onSetWifiSound(false, e.getMessage());
                    }
                }));
    }

    @Override
    public void setLight(Map<String, String> map) {
        addSubscription(surveillanceApi.setLight(map)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onSetLight(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onSetLight(false, e.getMessage());
                    }
                }));
    }


    @Override
    public void updateDevice(Map<String, String> map) {
        // Like the sound and light setters, this takes all its fields from the caller's map; only
        // the callback differs.
        addSubscription(surveillanceApi.updateDevice(map)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onUpdateDevice(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onUpdateDevice(false, e.getMessage());
                    }
                }));
    }

    @Override
    public void deleteDevice(String deviceSerial, String deviceType) {
        addSubscription(surveillanceApi.deleteDevice(deviceSerial, deviceType)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onDeleteDevice(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // This failure path sends an empty message instead of e.getMessage(), so
                        // the view has no error text for a failed delete.
                        view.onDeleteDevice(false, "");
                    }
                }));
    }

    @Override
    public void deleteShareDevice(String deviceSerial, String phone) {
        addSubscription(surveillanceApi.deleteShareDevice(deviceSerial, phone)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onDeleteShareDevice(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onDeleteShareDevice(false, e.getMessage());
                    }
                }));
    }

}
