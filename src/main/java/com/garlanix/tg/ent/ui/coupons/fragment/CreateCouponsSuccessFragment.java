/*
 * Shows a just-created coupon and lets the user share it three ways: a WeChat mini-program card, a
 * poster image for WeChat Moments, or a download that opens the template screen. initData reads
 * the "template" argument, fills the coupon views and starts two presenter requests, one for share
 * link data and one for shop info, which come back through showShareInfo and showShopInfo. A tap
 * stores the chosen channel in mPendingShareType; if the data that channel needs is missing it is
 * requested, and the callback resumes the share. The poster is drawn on an io thread with a Canvas
 * over a bundled image, saved to a file, then shared.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.ui.coupons.activity.CouponTemplateActivity;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplateModel;
import com.garlanix.tg.ent.ui.coupons.model.CouponsShare;
import com.garlanix.tg.ent.ui.coupons.model.ShareModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import app.session.StoreManager;
import app.coupons.contract.CouponsShareContract;
import app.coupon.presenter.ShopSharePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建优惠券成功页面
 */
public class CreateCouponsSuccessFragment extends LazyFragment<ShopSharePresenter> implements CouponsShareContract.View {

    /**
     * Channel codes stored in each ShareModel and switched on when a channel is tapped.
     */
    private static final int SHARE_TYPE_WECHAT = 1;

    private static final int SHARE_TYPE_WECHAT_CIRCLE = 2;

    private static final int SHARE_TYPE_DOWNLOAD = 5;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_share_container)
    LinearLayout mLlShareContainer;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.tv_money_pingtai)
    TextView mTvMoneyPingtai;
    @BindView(R.id.tv_money_text)
    TextView mTvMoneyText;
    @BindView(R.id.tv_title_quan)
    TextView mTvTitleQuan;
    @BindView(R.id.tv_time_quan)
    TextView mTvTimeQuan;
    @BindView(R.id.tv_quan_type)
    TextView mTvQuanType;

    private CouponTemplateModel mCouponTemplate;
    private String mPublisherEntId;
    /**
     * Needed only for the mini-program thumbnail; filled by showShopInfo.
     */
    private HomeShopBean mShopInfo;
    /**
     * Share link data from the presenter; until it is set with a non-empty URL, every tap triggers
     * a new request instead of sharing.
     */
    private CouponsShare mCouponsShare;
    /**
     * Integer.MIN_VALUE means no channel has been tapped yet, so responses to the requests started
     * by initData only store data and show no toast; after a tap it holds the last chosen channel.
     */
    private int mPendingShareType = Integer.MIN_VALUE;

    /**
     * Used by both share actions; every outcome closes the progress dialog that onStart opens.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            showProgressDialog("");
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            dismissProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            dismissProgressDialog();
            // Only errors whose message contains "2008" produce a toast, saying QQ or WeChat is
            // not installed depending on the platform, or else showing the raw message; any other
            // error just closes the dialog.
            if (throwable.getMessage().contains("2008")) {
                if (shareMedia.equals(SHARE_MEDIA.QQ) || shareMedia.equals(SHARE_MEDIA.QZONE)) {
                    showLongToast("未安装QQ应用");
                } else if (shareMedia.equals(SHARE_MEDIA.WEIXIN) || shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showLongToast("未安装微信应用");
                } else {
                    showLongToast(throwable.getMessage());
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            dismissProgressDialog();
        }
    };

    // 分享图上绘制坐标与字号的缩放比例
    private float mScale = 1.0F;

    @Override
    protected void initViews() {
        // Injects the presenter; requestCouponShare and requestShareInfo skip their call while
        // presenter is still null.
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_coupons_success;
    }

    @Override
    protected void initData() {
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        mCouponTemplate = (CouponTemplateModel) arguments.getSerializable("template");
        setupToolbarWithResId(mToolbar, R.string.title_coupon_share);
        showShareChannels();
        // Both requests send the publisher entId, so a template without one shows a data-error
        // toast and closes the activity.
        if (isPublisherValid()) {
            bindCouponInfo();
            mPublisherEntId = (null == mCouponTemplate.getPublisherModel()) ? "" : mCouponTemplate.getPublisherModel().getEntId();
            requestCouponShare();
            requestShareInfo();
        } else {
            showLongToast("数据异常");
            getActivity().finish();
        }
    }

    private void showShareChannels() {
        // Removing old children first keeps the row at three entries if this runs again.
        if (mLlShareContainer.getChildCount() > 0) {
            mLlShareContainer.removeAllViews();
        }
        for (ShareModel shareModel : buildShareChannels()) {
            addShareChannelView(shareModel);
        }
    }

    private boolean isPublisherValid() {
        return null != mCouponTemplate && null != mCouponTemplate.getPublisherModel() && null != mCouponTemplate
                .getPublisherModel().getEntId();
    }

    private void addShareChannelView(ShareModel shareModel) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_share, null);
        TextView tv = view.findViewById(R.id.tv_share_channel);
        tv.setText(shareModel.getChannelName());
        ImageView iv = view.findViewById(R.id.iv_share_icon);
        iv.setImageResource(shareModel.getShareIconRes());
        view.findViewById(R.id.ll_share_channel).setOnClickListener(v -> shareByChannel(shareModel.getShareChannel()));
        // Width 0 with weight 1 makes the three channel views split the row equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        mLlShareContainer.addView(view, layoutParams);
    }

    private List<ShareModel> buildShareChannels() {
        List<ShareModel> shareModels = new ArrayList<>();
        shareModels.add(new ShareModel("微信好友", R.drawable.weixin, SHARE_TYPE_WECHAT));
        shareModels.add(new ShareModel("朋友圈", R.drawable.pengyouquan, SHARE_TYPE_WECHAT_CIRCLE));
        shareModels.add(new ShareModel("下载", R.mipmap.ic_youhuiquanfenxiang_xiazai, SHARE_TYPE_DOWNLOAD));
        return shareModels;
    }

    /**
     * Example: tapping Moments before share data has loaded stores 2, shows a dialog and requests
     * again; showShareInfo then calls dispatchShareAction(2).
     */
    private void shareByChannel(int shareChannel) {
        mPendingShareType = shareChannel;
        if (null == mCouponsShare || TextUtils.isEmpty(mCouponsShare.getUrl())) {
            showProgressDialog("");
            requestCouponShare();
        } else {
            dispatchShareAction(shareChannel);
        }
    }

    private void dispatchShareAction(int shareChannel) {
        switch (shareChannel) {
            case SHARE_TYPE_WECHAT:
                // The text reads: store name gave you 1 coupon worth the trimmed amount in yuan,
                // go claim it.
                String content = StoreManager.getInstance().getCurrentStore().getStoreName() +
                        "送了你1张价值" + NumberUtils.formatFloatTrimmed(mCouponTemplate.getDiscountModel().getAmount()) + "元的优惠券，快去领取吧！";
                dispatchShareType(content, shareChannel);
                break;
            case SHARE_TYPE_WECHAT_CIRCLE:
                String title = StoreManager.getInstance().getCurrentStore().getStoreName() +
                        "送了你1张价值" + NumberUtils.formatFloatTrimmed(mCouponTemplate.getDiscountModel().getAmount()) + "元的优惠券，快去领取吧！";
                dispatchShareType(title, shareChannel);
                break;
            case SHARE_TYPE_DOWNLOAD:
                // Reaching this case means mCouponsShare is already set, because shareByChannel
                // checks it before dispatching.
                tryLoadData();
                break;
            default:
                break;
        }

    }

    private void dispatchShareType(String title, int wechat) {
        switch (wechat) {
            case SHARE_TYPE_WECHAT:
                shareMiniProgram(title);
                break;
            case SHARE_TYPE_WECHAT_CIRCLE:
                shareQrImage();
                break;
            default:
                break;
        }
    }

    private void tryLoadData() {
        startActivity(CouponTemplateActivity.newIntent(activity, mCouponTemplate, mCouponsShare.getUrl()));
    }

    /**
     * Decodes a drawable at its stored pixel size, with all densities set to 1, into an immutable
     * bitmap; it is the fallback QR image.
     */
    private Bitmap decodeDefaultBitmap(int defaultLogo) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 密度一致，防止系统根据机器的分辨率对图片进行二次放大或压缩
        options.inDensity = 1;
        options.inTargetDensity = 1;
        options.inScreenDensity = 1;
        options.inMutable = false;

        return BitmapFactory.decodeResource(context.getResources(), defaultLogo, options);
    }

    private void shareMiniProgram(String title) {
        // Shop share info supplies the thumbnail; without it, the shop info is requested and
        // showShopInfo resumes this share because mPendingShareType is SHARE_TYPE_WECHAT.
        if (null != mShopInfo && null != mShopInfo.getShareInfo()) {
            String logo = mShopInfo.getShareInfo().getPhoto();
            UMImage image;
            // An empty photo falls back to the bundled default logo.
            if (TextUtils.isEmpty(logo)) {
                image = new UMImage(activity, R.mipmap.ic_default_logo);
            } else {
                image = new UMImage(activity, ImageLoader.getDefaultThumbnail(logo));
            }
            UMMin umMin = new UMMin(mCouponsShare.getUrl());
            umMin.setThumb(image);
            umMin.setTitle(title);
            // The mini-program page receives the coupon code and eCode from the share data as
            // query parameters.
            umMin.setPath("/pages/coupon/entCoupon/entCoupon?copCode=" + mCouponsShare.getCopCode() + "&eCode=" + mCouponsShare.geteCode());
            umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");

            new ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareListener).share();
        } else {
            showProgressDialog("");
            requestShareInfo();
        }
    }

    private void shareQrImage() {
        // The subscriber closes this dialog on the main thread in both onNext and onError.
        showProgressDialog("");
        Observable.create((Observable.OnSubscribe<File>) emitter -> {
            try {
                Bitmap shareImage;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 密度一致，防止系统根据机器的分辨率对图片进行二次放大或压缩
                options.inDensity = 1;
                options.inTargetDensity = 1;
                options.inScreenDensity = 1;
                // Mutable because the Canvas below draws straight into this bitmap; Canvas throws
                // when given an immutable one.
                options.inMutable = true;

                Bitmap decodeBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.coupons_share_img, options);
                Canvas canvas = new Canvas(decodeBitmap);
                // Example at mScale 1.0: the target is 235 px, so a 235 px wide QR gives logoScale
                // 1.0 and a 470 px wide default logo gives 0.5.
                int logoWidth = (int) (235 * mScale);
                // Waits on Glide's result, which is why the whole emitter runs on Schedulers.io().
                Bitmap logoBitmap = loadQrBitmap(mCouponsShare.getQrcode(), logoWidth);
                float logoScale = logoWidth * 1.0f / logoBitmap.getWidth();
                Matrix logoMatrix = new Matrix();
                logoMatrix.postScale(logoScale, logoScale);
                Bitmap scaledLogo = Bitmap.createBitmap(logoBitmap, 0, 0,
                        logoBitmap.getWidth(), logoBitmap.getHeight(), logoMatrix, false);
                Matrix imageMatrix = new Matrix();
                // Places the QR's top-left corner at (256, 770) in poster coordinates, each
                // multiplied by mScale.
                translateMatrix(imageMatrix, 256, 770);
                canvas.drawBitmap(scaledLogo, imageMatrix, new Paint());
                imageMatrix.reset();
                String storeName = StoreManager.getInstance().getCurrentStore().getStoreName();
                // A name of up to 10 characters fits on one line and starts 26 px lower, at 165
                // instead of 139.
                if (storeName.length() <= 10) {
                    drawCouponText(canvas, StoreManager.getInstance().getCurrentStore().getStoreName(), 374, 139 + 26);
                } else {
                    drawCouponText(canvas, StoreManager.getInstance().getCurrentStore().getStoreName(), 374, 139);
                }
                shareImage = decodeBitmap;
                // Emits the saved file; Glide's ExecutionException and InterruptedException go to
                // onError, which shows a network-error toast.
                emitter.onNext(ImageSaver.saveBitmap(context, shareImage));
            } catch (ExecutionException e) {
                emitter.onError(e);
                e.printStackTrace();
            } catch (InterruptedException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLongToast("网络异常，稍后再试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(File file) {
                        dismissProgressDialog();
                        UMImage image = new UMImage(activity, file);
                        image.compressStyle = UMImage.CompressStyle.SCALE;
                        new ShareAction(activity).withMedia(image)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareListener).share();
                    }
                });
    }

    /**
     * Draws the name centred on startX, split at 10 characters. Example: 15 characters give lines
     * of 10 and 5. For 25 characters, the first 19 are kept plus "...", making 22, which gives
     * lines of 10 and 12. The second line sits 70 px lower (offset 60 plus 10).
     */
    private void drawCouponText(Canvas canvas, String couponsName, int startX, int startY) {
        // A null or empty name draws nothing.
        if (TextUtils.isEmpty(couponsName)) {
            return;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(60f);
        String firstLine, secondLine;
        int firstX, secX, offSet = 60;
        if (couponsName.length() > 10 && couponsName.length() <= 20) {
            firstLine = couponsName.substring(0, 10);
            // Centring subtracts half the width measured at the unscaled 60 px size from startX;
            // drawTextLine multiplies x by mScale afterwards.
            firstX = (int) (startX - paint.measureText(firstLine) / 2);
            secondLine = couponsName.substring(10);
            secX = (int) (startX - paint.measureText(secondLine) / 2);

            setScaledTextSize(paint, offSet);
            drawTextLine(canvas, firstLine, firstX, startY, paint);
            drawTextLine(canvas, secondLine, secX, startY + offSet + 10, paint);
        } else if (couponsName.length() > 20) {
            firstLine = couponsName.substring(0, 19);
            firstLine = firstLine + "...";
            couponsName = "" + firstLine;
            firstLine = couponsName.substring(0, 10);
            firstX = (int) (startX - paint.measureText(firstLine) / 2);
            secondLine = couponsName.substring(10);
            secX = (int) (startX - paint.measureText(secondLine) / 2);

            setScaledTextSize(paint, offSet);
            drawTextLine(canvas, firstLine, firstX, startY, paint);
            drawTextLine(canvas, secondLine, secX, startY + offSet + 10, paint);
        } else {
            firstLine = couponsName;
            firstX = (int) (startX - paint.measureText(firstLine) / 2);
            setScaledTextSize(paint, offSet);
            drawTextLine(canvas, firstLine, firstX, startY, paint);
        }

    }

    private void setScaledTextSize(TextPaint paint1, int originalSize) {
        paint1.setTextSize(originalSize * mScale);
    }

    /**
     * drawText takes a baseline, so adding the text size turns y into the top of the line; at
     * mScale 1.0, y 139 with size 60 gives baseline 199.
     */
    private void drawTextLine(Canvas canvas, String line, int x, int y, TextPaint paint) {
        final float lineX = x * mScale;
        final float lineY = y * mScale + paint.getTextSize();
        canvas.drawText(line, lineX, lineY, paint);
    }

    private void translateMatrix(Matrix matrix, int originalX, int originalY) {
        matrix.postTranslate(originalX * mScale, originalY * mScale);
    }

    /**
     * A non-empty URL is fetched through Glide at width by width and waited for; an empty one
     * falls back to the default logo at its own size.
     */
    private Bitmap loadQrBitmap(String logo, int width) throws ExecutionException, InterruptedException {
        if (!TextUtils.isEmpty(logo)) {
            return com.bumptech.glide.Glide.with(context).asBitmap().load(logo)
                    .submit(width, width).get();
        }
        return decodeDefaultBitmap(R.mipmap.ic_default_logo);
    }

    /**
     * Requests share data for this coupon id and publisher; it opens no progress dialog, so the
     * request from initData runs silently.
     */
    private void requestCouponShare() {
        if (null != presenter) {
            presenter.getCouponsShare(String.valueOf(mCouponTemplate.getId()), mPublisherEntId);
        }
    }

    /**
     * Unlike requestCouponShare, this opens a progress dialog, which showShopInfo closes.
     */
    private void requestShareInfo() {
        if (null != presenter) {
            showProgressDialog("");
            presenter.getShopInfo(mPublisherEntId);
        }
    }

    private void bindCouponInfo() {
        // Fills in the amount, the spend-at-least-X-yuan threshold, the title, a yyyy.MM.dd
        // validity range and a fixed merchant-coupon label.
        mTvMoneyPingtai.setText(String.valueOf(NumberUtils.formatFloatTrimmed(mCouponTemplate.getDiscountModel().getAmount())));
        mTvMoneyText.setText("满" + NumberUtils.formatFloatTrimmed(
                mCouponTemplate.getAmountSetting()) + "元可用");
        mTvTitleQuan.setText(mCouponTemplate.getTitle());
        mTvTimeQuan.setText(DateTimeUtils.formatTime(mCouponTemplate.getEffectDateSettingModel().getStartDate(), "yyyy.MM.dd")
                + "-" + DateTimeUtils.formatTime(mCouponTemplate.getEffectDateSettingModel().getEndDate(), "yyyy.MM.dd"));
        mTvQuanType.setText("商家券");
        mTvQuanType.setBackgroundResource(R.drawable.bg_ent_unused_shape);
    }

    public static CreateCouponsSuccessFragment newInstance(Bundle bundle) {

        CreateCouponsSuccessFragment fragment = new CreateCouponsSuccessFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void showShareInfo(boolean success, HttpResult<CouponsShare> httpResult) {
        dismissProgressDialog();
        if (success && null != httpResult.getResult() && !TextUtils.isEmpty(httpResult.getResult().getUrl())) {
            mCouponsShare = httpResult.getResult();
            if (mPendingShareType != Integer.MIN_VALUE) {
                dispatchShareAction(mPendingShareType);
            }
        } else {
            if (mPendingShareType != Integer.MIN_VALUE) {
                showLongToast("获取分享信息失败，请重试");
            }
        }
    }

    @Override
    public void showShopInfo(HomeShopBean shopBean) {
        dismissProgressDialog();
        if (null != shopBean) {
            mShopInfo = shopBean;
            if (mPendingShareType == SHARE_TYPE_WECHAT) {
                dispatchShareAction(mPendingShareType);
            }
        } else {
            if (mPendingShareType == SHARE_TYPE_WECHAT) {
                showLongToast("获取分享信息失败，请重试");
            }
        }
    }
}
