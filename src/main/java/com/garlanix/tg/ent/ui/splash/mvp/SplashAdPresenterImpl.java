/*
 * Implements the splash ad presenter on an AdvertisementApi created from the shared Retrofit
 * provider. Its three methods are separate steps: pick the ad for a position, download an image to
 * a local path, then decode that file into a bitmap fitted to a width. Each step reports to the
 * attached view. Request errors, an ad list with no match for the position and decoding errors all
 * end in onNoAd.
 */
package com.garlanix.tg.ent.ui.splash.mvp;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.garlanix.tg.ent.api.ad.AdvertisementApi;
import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.network.client.SharedRetrofitProvider;
import com.garlanix.tg.ent.ui.splash.helper.SplashCache;
import com.pelratro.soft.httplibrary.http.HttpResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.BasePresenterImpl;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

public class SplashAdPresenterImpl extends BasePresenterImpl<SplashAdContract.SplashAdView>
        implements SplashAdContract.SplashAdPresenter {

    AdvertisementApi advertisementApi;

    public SplashAdPresenterImpl() {
        advertisementApi = SharedRetrofitProvider.getRetrofit().create(AdvertisementApi.class);
    }

    /**
     * Every view callback in this class is guarded by a null check on view, so a result that
     * arrives while no view is attached is dropped.
     */
    private void onAdUnavailable() {
        if (view != null) {
            view.onNoAd();
        }
    }

    @Override
    public void loadAdByPosition(final int position) {
        addSubscription(advertisementApi.getAdList(position)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new HttpResultSubscriber<List<Advertisement>>() {
                    @Override
                    public void onSuccess(List<Advertisement> advertisements) {
                        boolean success = false;
                        if (advertisements != null && !advertisements.isEmpty()) {
                            for (Advertisement advertisement : advertisements) {
                                if (advertisement != null) {
                                    // A missing or non-numeric position id becomes -1. The first
                                    // ad that matches wins: for example, with ids "101" and "102"
                                    // and position 102, the second ad is shown and the loop stops.
                                    int posId = NumberUtils.toIntOrDefault(advertisement.getPositionId(), -1);
                                    if (posId == position) {
                                        success = true;
                                        if (view != null) {
                                            view.showAd(advertisement);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // A null list, an empty list or a list without a match all end in onNoAd.
                        if (!success) {
                            onAdUnavailable();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                        onAdUnavailable();
                    }
                }));

    }

    @Override
    public void downloadAdImage(String url, final String localPath) {
        addSubscription(advertisementApi.download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())//在子线程处理下载的文件
                .doOnNext(body -> {
                    try {
                        Log.e("SplashAd", "thread:" + Thread.currentThread().toString());
                        File file = new File(localPath);
                        SplashCache.copyStream(body.byteStream(), file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Completion, not onNext, is the download-done signal, because the body
                        // has already been written to disk in doOnNext.
                        if (view != null) {
                            view.onAdDownloaded();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network errors report no ad, the same as a missing ad.
                        onAdUnavailable();
                    }

                    @Override
                    public void onNext(ResponseBody body) {//下载完成

                    }
                })
        );
    }

    @Override
    public void loadScaledBitmap(final String localPath, final int width, final int maxHeight) {
        addSubscription(Observable.create((Observable.OnSubscribe<Bitmap>) s -> {
            try {
                Bitmap bitmap = QrCodeUtils.decodeFile(localPath);
                //适配到指定的宽度
                float scale = 1.0f * width / bitmap.getWidth();
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                // The height is the original height times the scale, truncated; for example, 960
                // at a scale of 2.0 gives 1920.
                int height = (int) (bitmap.getHeight() * scale);
                // A maxHeight of 0 or less turns cropping off. Otherwise the crop keeps the top
                // rows, so 1920 with maxHeight 1600 keeps rows 0 to 1599.
                if (maxHeight > 0 && height > maxHeight) {//裁剪
                    int startY = 0;
                    scaleBitmap = Bitmap.createBitmap(scaleBitmap, 0, startY, scaleBitmap.getWidth(), maxHeight, null, false);
                }
                s.onNext(scaleBitmap);
            } catch (Exception ex) {
                ex.printStackTrace();
                // If decodeFile returns null, the getWidth call throws and ends up here, which
                // turns into onNoAd for the view.
                s.onError(ex);
            }
        }).compose(RxTransformers.schedulerTransformer())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onAdUnavailable();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (view != null) {
                            view.showAdBitmap(bitmap);
                        }
                    }
                }));
    }
}
