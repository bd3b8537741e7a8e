/*
 * Fetches and saves a store's certificate authentication info through StoreManagerApi and forwards
 * each outcome to the certificate view. Both requests share one pipeline: build the API
 * observable, compose loginRetryTransformer, subscribe with a LoadingSubscriber bound to the view
 * and a loading message, and register the subscription with addSubscription. On success the
 * payload or server message is passed on; on failure the throwable's message is passed.
 */
package app.store.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.store.model.CertificateAuthInfo;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.store.contract.CertificateContract;

import java.util.Map;

import javax.inject.Inject;

public class CertificatePresenterImpl extends MvpPresenterImpl<CertificateContract.CertificateView> implements CertificateContract.CertificatePresenter {

    private final StoreManagerApi storeApi;

    @Inject
    public CertificatePresenterImpl(StoreManagerApi storeApi) {
        this.storeApi = storeApi;
    }

    @Override
    public void getCertificateAuthInfo(String id, int type) {
        addSubscription(storeApi.getCertificateAuthInfo(id, type)
                .compose(RxTransformers.<Result<CertificateAuthInfo>>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<CertificateAuthInfo>>(view,"正在获取认证信息") {
                    @Override
                    public void onSuccess(Result<CertificateAuthInfo> result) {
                        // Success carries the response payload, which may be null, with an empty
                        // message.
                        view.showCertificateInfo(true,result.getResult(),"");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure hands the view a null info and the exception message, which may
                        // itself be null.
                        view.showCertificateInfo(false, null, e.getMessage());
                    }
                }));
    }

    @Override
    public void saveAuthInfo(String id, Map<String, Object> map) {
        // The map is converted by the inherited toRequestBody and sent with the id. On success the
        // view gets the server's own message rather than a fixed text.
        addSubscription(storeApi.saveAuthInfo(id, toRequestBody(map))
                .compose(RxTransformers.<Result>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view,"正在保存认证信息") {
                    @Override
                    public void onSuccess(Result result) {
                        view.showSaveResult(true,result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showSaveResult(false, e.getMessage());
                    }
                }));
    }
}
