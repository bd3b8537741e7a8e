/*
 * Sends camera-control requests to SurveillanceApi and relays each answer to the attached
 * CameraControlView. Every method follows one shape: the API observable is composed with
 * schedulerTransformer, subscribed, and handed to addSubscription. On success the result message
 * is passed on, and on failure the exception message is. Scene, mirror and camera-status calls use
 * a LoadingSubscriber built with the view, while start and stop control use a plain
 * ResultSubscriber built without it.
 */
package app.surveillance.presenter;

import com.garlanix.tg.ent.api.surveillance.SurveillanceApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.surveillance.contract.CameraControlContract;

import java.util.Map;

import javax.inject.Inject;

public class CameraControlPresenterImpl extends MvpPresenterImpl<CameraControlContract.CameraControlView>
        implements CameraControlContract.CameraControlPresenter {
    public static final int DEFAULT_MODE = 2;
    /**
     * Injected through the constructor; every request in this class goes through it.
     */
    private final SurveillanceApi surveillanceApi;

    @Inject
    public CameraControlPresenterImpl(SurveillanceApi surveillanceApi) {
        this.surveillanceApi = surveillanceApi;
    }

    @Override
    public void setScene(Map<String, String> params) {
        // The parameter map is forwarded exactly as the caller built it; the presenter adds no
        // keys and checks none.
        addSubscription(surveillanceApi.setScene(params)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onSetScene(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // e.getMessage() is null for exceptions created without a message, and it
                        // is passed on as it is.
                        view.onSetScene(false, e.getMessage());
                    }
                }));
    }

    @Override
    public void startControl(Map<String, String> params) {
        // ResultSubscriber is built without the view here, unlike setScene and turnMirror, so any
        // loading behaviour tied to LoadingSubscriber does not apply to start and stop.
        addSubscription(surveillanceApi.startControl(params)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onStartControl(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onStartControl(false, e.getMessage());
                    }
                }));
    }

    @Override
    public void stopControl(Map<String, String> params) {
        addSubscription(surveillanceApi.stopControl(params)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onStopControl(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onStopControl(false, e.getMessage());
                    }
                }));
    }

    @Override
    public void turnMirror(Map<String, String> params) {
        addSubscription(surveillanceApi.turnMirror(params)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onTurnMirror(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onTurnMirror(false, e.getMessage());
                    }
                }));
    }

    /**
     * The parameter names here differ from the contract's (deviceSerial, channelNo, insideReq).
     * The first two go to the API in that position, followed by status and enable, and mode is not
     * sent but echoed to onCameraStatus so the view can tell which request answered. Example:
     * setCameraStatus(a, b, 1, 0, 2) calls the API with (a, b, 1, 0) and ends in
     * onCameraStatus(true, result, 2) or onCameraStatus(false, null, 2).
     */
    @Override
    public void setCameraStatus(String accessToken, String deviceId, int status, int enable, int mode) {

        addSubscription(surveillanceApi.setCameraStatus(accessToken, deviceId, status, enable)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // The whole HttpResult is passed, not just its message, so the view can
                        // read any field it needs.
                        view.onCameraStatus(true, result, mode);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Both branches make the same call, so the view gets no error text, only a
                        // null result and the echoed mode.
                        if (e.getMessage() != null) {
                            view.onCameraStatus(false, null, mode);
                        } else view.onCameraStatus(false, null, mode);
                    }
                }));
    }
}
