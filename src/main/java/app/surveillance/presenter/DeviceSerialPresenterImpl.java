/*
 * Checks a device serial against the server and reports the verdict to DeviceSerialView. Unlike
 * the injected presenters, this one builds its own SurveillanceApi when its fields are
 * initialised, using RetrofitHelper, the application instance and AppConfig.APP_URL. It can
 * therefore be created with new, but BaseApplication.getInstance() must already return the
 * application at that moment.
 */
package app.surveillance.presenter;

import com.garlanix.tg.ent.api.surveillance.SurveillanceApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RetrofitHelper;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.surveillance.contract.DeviceSerialContract;

public class DeviceSerialPresenterImpl extends MvpPresenterImpl<DeviceSerialContract.DeviceSerialView> implements DeviceSerialContract.DeviceSerialPresenter {
    private final SurveillanceApi surveillanceApi = RetrofitHelper.createRetrofit(BaseApplication.getInstance(),
            AppConfig.APP_URL).create(SurveillanceApi.class);

    @Override
    public void checkDeviceSerial(String deviceSerial) {

        addSubscription(surveillanceApi.checkDeviceSerial(deviceSerial)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<Boolean>>() {
                    @Override
                    public void onSuccess(HttpResult<Boolean> httpResult) {
                        // success is true whenever the call went through. The Boolean result, the
                        // validity, is unboxed into the view's boolean, and the server message
                        // comes along with it.
                        view.onDeviceSerialChecked(true, httpResult.getResult(), httpResult.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onDeviceSerialChecked(false, false, e.getMessage());
                    }
                }));
    }

    @Override
    public void attachView(DeviceSerialContract.DeviceSerialView view) {
        super.attachView(view);
    }
}
