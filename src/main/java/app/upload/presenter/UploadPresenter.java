/*
 * Requests upload tokens from the server and reports them to the attached UploadResultView. Each
 * request is composed with loginRetryTransformer, registered through addSubscription and ends in
 * exactly one callback. On success the callback gets the server result; on failure it gets null
 * plus the exception message. Callbacks check isViewAttached first, so a reply that arrives after
 * the view detaches is dropped.
 */
package app.upload.presenter;

import com.garlanix.tg.ent.api.upload.UploadApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.upload.model.UploadToken;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.BasePresenterImpl;
import app.upload.contract.UploadContract;

/**
 * 获取上传TOKEN
 */
public class UploadPresenter extends BasePresenterImpl<UploadContract.UploadResultView> implements UploadContract.UploadView {

    /**
     * This field is initialized when the presenter is constructed, so
     * BaseApplication.getAppComponent() must return a usable component before any UploadPresenter
     * is created.
     */
    private final UploadApi uploadApi=BaseApplication.getAppComponent().getRetrofit().create(UploadApi.class);

    @Override
    public void getUploadToken() {
        addSubscription(uploadApi.getUploadStringToken()
                .compose(RxTransformers.<HttpResult<String>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> uploadTokenHttpResult) {
                        if (isViewAttached()) {
                            // Success passes the server's msg field along, unlike the video
                            // request, which passes an empty string.
                            view.showStringTokenResult(true, uploadTokenHttpResult.getResult(), uploadTokenHttpResult.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // e.getMessage() can be null, so the view may receive a null message.
                            view.showStringTokenResult(false, null,e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void requestVideoUploadToken(final String uploadType) {
        addSubscription(uploadApi.getVideoUploadToken()
                .compose(RxTransformers.<HttpResult<UploadToken>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<UploadToken>>() {
                    @Override
                    public void onSuccess(HttpResult<UploadToken> uploadTokenHttpResult) {
                        if (isViewAttached()) {
                            // uploadType is returned as the path argument, so the view gets back
                            // the same string it made the request with.
                            view.showTokenResult(true, uploadTokenHttpResult.getResult(),uploadType, "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            view.showTokenResult(false, null,uploadType,e.getMessage());
                        }
                    }
                }));
    }
}
