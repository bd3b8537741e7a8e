/*
 * Implements the organization splash presenter on an AdvertisementApi built from the application's
 * Retrofit. loadOrgSplash fetches the splash record with login retry and reports the result to the
 * view, and downloadFile streams a response body into a local file on an IO thread. Both methods
 * register their subscriptions with addSubscription from the base class.
 */
package com.garlanix.tg.ent.ui.splash.mvp;

import com.garlanix.tg.ent.api.ad.AdvertisementApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.ui.splash.model.OrgSplash;
import com.garlanix.tg.ent.ui.splash.helper.SplashCache;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

public class OrgSplashPresenterImpl extends MvpPresenterImpl<OrgSplashContract.OrgSplashView>
        implements OrgSplashContract.OrgSplashPresenter {

    private final AdvertisementApi advertisementApi;

    public OrgSplashPresenterImpl() {
        advertisementApi = BaseApplication.appComponent.getRetrofit().create(AdvertisementApi.class);
    }



    @Override
    public void loadOrgSplash() {
        addSubscription(advertisementApi.getOrgSplash().compose(RxTransformers.loginRetryTransformer()).subscribe(new ResultSubscriber<HttpResult<OrgSplash>>() {
            @Override
            public void onSuccess(HttpResult<OrgSplash> splashHttpResult) {
                // A successful response with a null result calls back nothing, so the view is told
                // of success only when there is data.
                if (splashHttpResult.getResult() !=null) {
                    view.onOrgSplashLoaded(true, splashHttpResult.getResult());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                // On failure the view gets false and a null splash, so it must not read the data
                // in that case.
                view.onOrgSplashLoaded(false, null);
            }
        }));
    }

    @Override
    public void downloadFile(String url, final String localPath) {
        addSubscription(advertisementApi.download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())//在子线程处理下载的文件
                .doOnNext(body -> {
                    try {
                        File file=new File(localPath);
                        SplashCache.copyStream(body.byteStream(),file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {//下载完成

                    }
                })
        );
    }
}
