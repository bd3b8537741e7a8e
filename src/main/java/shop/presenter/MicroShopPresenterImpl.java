/*
 * Backs the micro shop screen: it reads shop info and receiving info, updates the address, renders
 * a share poster and saves images. The three network calls go through loginRetryTransformer and
 * addSubscription. Receiving info and address updates use a LoadingSubscriber built with the view,
 * while shop info uses a plain ResultSubscriber. Posters and image saves go through
 * PaletteManager, which attachView initialises. Every callback checks isViewAttached first.
 */
package shop.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.core.mvp.MvpPresenterImpl;
import app.core.palette.PaletteCallback;
import app.core.palette.PaletteManager;
import app.core.palette.PaletteOptions;
import app.image.layer.impl.BaseBitmapLayer;
import app.image.layer.impl.TextLayer;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.shop.ShopApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.ui.shop.model.MicroShopInfo;
import com.garlanix.tg.ent.ui.shop.model.ReceivingInfo;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

import shop.contract.MicroShopContract;

public class MicroShopPresenterImpl extends MvpPresenterImpl<MicroShopContract.MicroShopView>
        implements MicroShopContract.MicroShopPresenter {
    private final ShopApi shopApi;

    @Inject
    public MicroShopPresenterImpl(ShopApi shopApi) {
        this.shopApi = shopApi;
    }

    /**
     * Hands the URL to PaletteManager.compressImage. onImageSaved then gets the resulting path on
     * success or the failure message otherwise, both in its single message argument.
     */
    @Override
    public void downloadImage(String imageUrl) {
        final PaletteCallback callback = new PaletteCallback() {
            @Override
            public void onSuccess(String path) {
                if (isViewAttached())
                    view.onImageSaved(true, path);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached())
                    view.onImageSaved(false, message);
            }
        };
        PaletteManager.getInstance().compressImage(imageUrl, callback);
    }

    @Override
    public void getMicroShopInfo(String eid) {
        addSubscription(shopApi.getMicroShopInfo(eid)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<MicroShopInfo>>() {

                    @Override
                    public void onSuccess(Result<MicroShopInfo> result) {
                        if (isViewAttached()) {
                            // The MicroShopInfo result goes to the view's requestData, as the
                            // screen's onSuccess reads it.
                            view.requestData(true, result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // Errors are mapped through NetworkHelper for requestData, unlike the
                            // e.getMessage() strings the other callbacks send.
                            view.requestData(false, null, com.garlanix.tg.ent.network.NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    @Override
    public void getReceivingInfo(String eid) {
        addSubscription(shopApi.getReceivingInfo(eid)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<ReceivingInfo>>(view) {

                    @Override
                    public void onSuccess(Result<ReceivingInfo> result) {
                        if (isViewAttached()) {
                            view.onReceivingInfoLoaded(true, result.getResult(), "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onReceivingInfoLoaded(false, null, e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Builds a 750 by 1200 output from the micro shop template resource with two layers: the white
     * text, and a bitmap layer whose QR code is generated at 105 by 105, matching that layer's
     * last two arguments. The file name is the current time in milliseconds plus .jpg, so each
     * call writes a new file in the template cache directory.
     */
    private PaletteOptions buildPoster(final String text, final String url) {
        return new PaletteOptions.Builder()
                .addFilter(new TextLayer(text, 33, Color.WHITE, 56, 56))
                .addFilter(new BaseBitmapLayer(408, 738, 105, 105) {

                    @Override
                    protected Bitmap loadBitmap() throws Exception {
                        // The default logo is decoded and used as the logo of a QR code that
                        // encodes url.
                        Bitmap source = QrCodeUtils.decodeResourceBitmap(BaseApplication.getInstance(), R.mipmap.ic_default_logo, false);
                        return QrCodeUtils.createQrCodeWithLogo(url, 105, 105, source);
                    }
                })
                .setResourceId(R.mipmap.template_micro_shop)
                .setFileName(System.currentTimeMillis() + ".jpg")
                .setOutputDir(CacheDirManager.getInstance().getTemplateDir())
                .setSize(750, 1200)
                .build();
    }

    @Override
    public void updateAddress(Map<String, Object> map) {
        // The map is converted with toRequestBody from the base presenter. Success forwards the
        // server message and failure the exception message.
        addSubscription(shopApi.updateAddress(toRequestBody(map))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.onAddressUpdated(true, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onAddressUpdated(false, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void createMicroShopPoster(String text, String url) {
        // The dialog is opened before rendering and not closed here, so the view handles both
        // outcomes in onPosterCreated.
        view.showProgressDialog("");
        PaletteManager.getInstance().generate(buildPoster(text, url), new PaletteCallback() {
            @Override
            public void onSuccess(String path) {
                if (isViewAttached()) {
                    // Success sends an empty error message; failure sends an empty path.
                    view.onPosterCreated(true, path, "");
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.onPosterCreated(false, "", message);
                }
            }
        });
    }

    @Override
    public void attachView(MicroShopContract.MicroShopView mvpView) {
        super.attachView(mvpView);
        // Runs after the base attach, and again on each later attach.
        PaletteManager.getInstance().init(BaseApplication.getInstance());
    }
}
