/*
 * Shows one coupon's detail and lets the merchant stop or resume issuing it, disable it, open a
 * print template, and share it. loadData asks the presenter for the coupon detail, the share info
 * and the shop info, and each answer comes back through a separate callback: onDataReceived,
 * showShareInfo or showShopInfo. fillDetail renders the detail according to the coupon's
 * buzzStatus. Sharing starts in tryShare, which checks the status and fetches any missing shop or
 * share data. It sets waitingForShare so that those callbacks re-enter tryShare, and only then
 * shows a dialog offering a mini-program card or a QR image composed off the main thread. The
 * arguments read in onBeforeInflate must be set before any presenter call runs.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.loading.LoadingView;
import com.garlanix.tg.ent.common.widget.loading.ProxyLoadingView;
import com.garlanix.tg.ent.ui.coupons.activity.CouponTemplateActivity;
import com.garlanix.tg.ent.ui.coupons.model.CouponsListBean;
import com.garlanix.tg.ent.ui.coupons.model.CouponsShare;
import com.garlanix.tg.ent.ui.home.widget.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import app.session.StoreManager;
import app.coupons.contract.CouponsContract;
import app.coupon.presenter.CouponsPresenter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 优惠券详情
 */
public class CouponsDetailFragment extends BaseLoadingFragment<CouponsPresenter> implements CouponsContract.View {


    /**
     * Bound by ButterKnife from the layout named by getLayoutId; fillDetail writes into these
     * views.
     */
    @BindView(R.id.tv_coupon_print)
    TextView mCouponPrint;
    @BindView(R.id.tv_coupons_name)
    TextView tvCouponsName;
    @BindView(R.id.tv_man_jian)
    TextView tvManJian;
    @BindView(R.id.tv_coupons_time)
    TextView tvCouponsTime;
    @BindView(R.id.tv_coupons_type)
    TextView tvCouponsType;
    @BindView(R.id.tv_coupons_count)
    TextView tvCouponsCount;
    @BindView(R.id.tv_coupons_one_count)
    TextView tvCouponsOneCount;
    @BindView(R.id.tv_show_type)
    TextView tvShowType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_lingqu_count)
    TextView tvLingquCount;
    @BindView(R.id.tv_used_count)
    TextView tvUsedCount;
    @BindView(R.id.tv_unused_count)
    TextView tvUnusedCount;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_btn_continue)
    TextView tvBtnContinue;
    @BindView(R.id.tv_btn_stop)
    TextView tvBtnStop;
    @BindView(R.id.tv_btn_share)
    TextView tvBtnShare;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;


    //领券详情id
    private String couponsId;

    /**
     * Read from the fragment arguments and passed as the first argument of every presenter request
     * made here.
     */
    private String eId;

    /**
     * Set only by showShopInfo with a non-null bean; tryShare needs it and its share info, and its
     * share photo becomes the card thumbnail.
     */
    private HomeShopBean shopBean;
    /**
     * Copied from the share info in showShareInfo; while it is empty, tryShare fetches the share
     * info and openTemplate refuses to open.
     */
    private String shareUrl;
    /**
     * Supplies the copCode and eCode for the mini-program path and the QR image address drawn on
     * the circle image; loadData skips the share request once this is set.
     */
    private CouponsShare couponsShare;

    /**
     * Latest detail from onDataReceived; tryShare, confirmStopCoupons and the continue button read
     * it directly, so they expect the detail to have arrived.
     */
    private CouponsListBean couponBean;

    //当前是否等待信息加载后进行分享
    private boolean waitingForShare = false;
    @BindView(R.id.iv_main_title)
    ImageView ivMainTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;

    /**
     * Reached only from tryShare after the shop share info and shareUrl have been confirmed, so
     * the listeners below can dereference them.
     */
    private void showShareDialog() {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        dialog.setQrcodeVisible(false);

        // The WEIXIN option shares a mini-program card, using the shop's share photo as the
        // thumbnail, or the default logo when the photo is empty.
        dialog.setWeixinListener(() -> {
                    String logo = shopBean.getShareInfo().getPhoto();
                    UMImage benefitImg;
                    if (!TextUtils.isEmpty(logo)) {
                        logo = ImageLoader.getDefaultThumbnail(logo);
                        benefitImg = new UMImage(activity, logo);
                    } else {
                        benefitImg = new UMImage(activity, R.mipmap.ic_default_logo);
                    }

                    // The card title joins the current store name with the discount amount
                    // formatted by NumberUtils.formatFloatTrimmed.
                    String des = StoreManager.getInstance().getCurrentStore().getStoreName() + "送了你1张价值" + NumberUtils.formatFloatTrimmed(couponBean.getCouponTemplateModel().getDiscountModel().getAmount()) + "元的优惠券，快去领取吧！";
                    UMMin umMin = new UMMin(shareUrl);

                    umMin.setThumb(benefitImg);
                    umMin.setTitle(des);
                    // The mini-program page path carries the copCode and eCode from the share info
                    // as query parameters.
                    umMin.setPath("/pages/coupon/entCoupon/entCoupon?copCode=" + couponsShare.getCopCode() + "&eCode=" + couponsShare.geteCode());
                    umMin.setUserName("gh_000000000000");

                    // Progress and errors of this share are handled by shareListener.
                    new ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                }
        );

        // The circle option does not use the card; it composes and shares an image instead.
        dialog.setCircleFriendListener(this::shareToWeChatCircle);
    }

    /**
     * Shared by both share paths: onStart shows the progress dialog, and each of the other three
     * callbacks dismisses it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            CouponsDetailFragment.this.showProgressDialog("");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            CouponsDetailFragment.this.dismissProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CouponsDetailFragment.this.dismissProgressDialog();
            // A toast appears only when the message contains this code, with its text chosen by
            // platform: QQ or QZONE get the QQ-not-installed text, WEIXIN or WEIXIN_CIRCLE get the
            // WeChat text, and others get the raw message. Any other error just closes the dialog.
            if (throwable.getMessage().contains("2008")) {
                if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                    CouponsDetailFragment.this.showLongToast("未安装QQ应用");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    CouponsDetailFragment.this.showLongToast("未安装微信应用");
                } else {
                    CouponsDetailFragment.this.showLongToast(throwable.getMessage());
                }

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            CouponsDetailFragment.this.dismissProgressDialog();
        }
    };

    /**
     * Gatekeeper for sharing, also re-entered from showShopInfo and showShareInfo. Clearing the
     * flag first stops a finished pass from firing again. Each pass issues at most one request.
     * Example with nothing loaded: pass one requests shop info, its callback runs pass two, which
     * requests share info, and that callback runs pass three, which shows the dialog.
     */
    private void tryShare() {
        waitingForShare = false;
        // Only status 1 (shown as issuing) and status 5 (not yet effective) may be shared.
        if (couponBean.getBuzzStatus() != 1 && couponBean.getBuzzStatus() != 5) {
            showLongToast("已停止发放，不可分享");
            return;
        }
        // Shadows the field so the null checks and later use read the same reference.
        HomeShopBean shopBean = this.shopBean;
        if (shopBean == null || shopBean.getShareInfo() == null) {
            waitingForShare = true;
            requestShopInfo();
            return;
        }
        if (TextUtils.isEmpty(shareUrl)) {
            waitingForShare = true;
            requestShareInfo();
            return;
        }
        showShareDialog();
    }

    /**
     * Multiplier for every design coordinate and font size used in composing the share image. It
     * stays 1f in this file, so coordinates map directly to pixels of the undecoded-size
     * background.
     */
    private float scale = 1f;

    /**
     * 生成带二维码的分享图并分享到朋友圈
     */
    private void shareToWeChatCircle() {
        // The progress dialog is shown on the main thread; the image is composed and saved on the
        // io scheduler, and sharing happens back on the main thread.
        showProgressDialog("");
        Observable.create((Observable.OnSubscribe<File>) subscriber -> {
            try {
                // Densities of 1 stop the decoder from scaling by screen density, so the
                // background keeps its resource pixel size and fixed positions such as (256, 770)
                // land where intended. inMutable is required because the Canvas draws into this
                // bitmap.
                BitmapFactory.Options ops = new BitmapFactory.Options();
                ops.inDensity = 1;
                ops.inTargetDensity = 1;
                ops.inScreenDensity = 1;
                ops.inMutable = true;

                Bitmap background = BitmapFactory.decodeResource(getResources(), R.mipmap.coupons_share_img, ops);
                Canvas canvas = new Canvas(background);
                //绘制二维码
                int qrSize = (int) (235 * scale);
                // Blocks this io thread until Glide delivers the QR image, or falls back to the
                // default logo.
                Bitmap qrImage = createQrBitmap(couponsShare.getQrcode(), qrSize);
                Matrix qrMatrix = new Matrix();

                //调整二维码缩放
                float qrScale = qrSize * 1.0f / qrImage.getWidth();
                qrMatrix.postScale(qrScale, qrScale);
                Bitmap qrResize = Bitmap.createBitmap(qrImage, 0, 0, qrImage.getWidth(), qrImage.getHeight(), qrMatrix, false);
                // Reset so that the translation below is not combined with the scale already baked
                // into qrResize.
                qrMatrix.reset();

                // Places the QR image's top-left corner at (256, 770) in design units.
                translateMatrix(qrMatrix, 256, 770);
                canvas.drawBitmap(qrResize, qrMatrix, new Paint());
                qrMatrix.reset();
                // Names of up to 10 characters fit on one line at y 165; longer names take two
                // lines starting higher at 139, so the second line sits at 139 + 70 = 209.
                if (StoreManager.getInstance().getCurrentStore().getStoreName().length() <= 10) {
                    drawTitle(canvas, StoreManager.getInstance().getCurrentStore().getStoreName(), 374, 165);
                } else {
                    drawTitle(canvas, StoreManager.getInstance().getCurrentStore().getStoreName(), 374, 139);
                }

                // The saved file is emitted to onNext, which performs the actual share.
                File file = ImageSaver.saveBitmap(getActivity(), background);
                subscriber.onNext(file);

            } catch (ExecutionException | InterruptedException e) {
                subscriber.onError(e);
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<File>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure in composing the image is shown as a network error, and the progress
                // dialog is closed.
                showLongToast("网络异常，稍后再试");
                dismissProgressDialog();
            }

            @Override
            public void onNext(File file) {
                dismissProgressDialog();
                UMImage image = new UMImage(activity, file);
                // SCALE compression lets the share library shrink the large image rather than
                // reject it.
                image.compressStyle = UMImage.CompressStyle.SCALE;
                new ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
            }
        });
    }

    /**
     * Does nothing when the presenter has not been injected; otherwise the answer arrives in
     * showShareInfo, which closes this dialog.
     */
    private void requestShareInfo() {
        if (presenter != null) {
            showProgressDialog("");
            presenter.getShareInfo(eId, couponsId);
        }
    }

    /**
     * Counterpart for shop info; the answer arrives in showShopInfo, which closes the progress
     * dialog.
     */
    private void requestShopInfo() {
        if (presenter != null) {
            showProgressDialog("");
            presenter.getShopInfo(eId);
        }
    }

    /**
     * Needs both the share URL and the detail; the print button that leads here is visible only
     * for status 1 or 3.
     */
    private void openTemplate() {
        if (TextUtils.isEmpty(shareUrl) || couponBean == null) {
            showLongToast("数据异常");
            return;
        }
        startActivity(CouponTemplateActivity.newIntent(activity, couponBean.getCouponTemplateModel(), shareUrl));
    }

    /**
     * Status 0 is the disabled state (shown as expired-invalid in fillDetail). Any other status
     * asks for confirmation, then sends the template id as a string; the answer comes back in
     * showDeleteResult.
     */
    private void confirmStopCoupons() {
        if (couponBean.getBuzzStatus() != 0) {
            new CommonAlertDialog.Builder(getActivity())
                    .setTitle("确定禁用吗？")
                    .setMessage("禁用后该优惠券将失效")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("确定", (dialog, which) -> {
                        presenter.deleteCoupons(eId, couponBean.getCouponTemplateModel().getId() + "");
                    }).create().show();
        } else {
            showLongToast("该优惠券已经禁用");
        }

    }


    @Override
    public LoadingView getLoadingView() {
        return new ProxyLoadingView(getActivity());
    }

    @Override
    public void showDeleteResult(boolean result, HttpResult httpResult) {
        if (result) {
            presenter.getCouponsDetail(eId, couponsId);
            showLongToast("优惠券禁用成功");
        } else {
            showLongToast("网络异常，稍后再试");
        }
    }

    @Override
    public void showStopResult(boolean result, HttpResult httpResult) {
        if (result) {
            presenter.getCouponsDetail(eId, couponsId);
            showLongToast("已停止发放");
        } else {
            showLongToast("网络异常，稍后再试");
        }
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        couponsId = bundle.getString("couponsId");
        eId = bundle.getString("eId");

    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbarWithResId(toolbar, R.string.title_coupon_detail);
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons_detail;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }


    @OnClick({R.id.tv_btn_continue, R.id.tv_btn_stop, R.id.tv_btn_share, R.id.tv_coupon_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_continue:
                // The continue button toggles: status 3 resumes issuing, status 1 stops it, and
                // any other status only shows a toast; fillDetail labels it to match.
                if (couponBean.getBuzzStatus() == 3) {
                    presenter.continueCoupons(eId, couponBean.getCouponTemplateModel().getId() + "");
                } else if (couponBean.getBuzzStatus() == 1) {
                    presenter.stopCoupons(eId, couponBean.getCouponTemplateModel().getId() + "");
                }else {
                    showLongToast("该优惠券无法停止");
                }

                break;
            case R.id.tv_btn_stop:
                confirmStopCoupons();
                break;
            case R.id.tv_btn_share:
                tryShare();
                break;
            case R.id.tv_coupon_print:
                openTemplate();
                break;
        }
    }

    @Override
    protected void loadData() {
        if (presenter != null) {
            presenter.getCouponsDetail(eId, couponsId);
            if (couponsShare == null) {
                presenter.getShareInfo(eId, couponsId);
            }
            if (shopBean == null) {
                presenter.getShopInfo(eId);
            }
        }
    }

    /**
     * The extras must carry "couponsId" and "eId", which onBeforeInflate reads.
     */
    public static CouponsDetailFragment newInstance(Bundle extras) {
        CouponsDetailFragment fragment = new CouponsDetailFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void showContinueResult(boolean result, HttpResult httpResult) {
        if (result) {
            presenter.getCouponsDetail(eId, couponsId);
            showLongToast("已继续发放");
        } else {
            showLongToast("网络异常，稍后再试");
        }
    }

    @Override
    protected void onDataReceived(Object t) {
        couponBean = (CouponsListBean) t;
        fillDetail(couponBean);
    }

    /**
     * Renders every detail field. buzzStatus then drives the status label, the toggle button's
     * label, and which buttons are visible.
     */
    private void fillDetail(CouponsListBean couponBean) {
        tvCouponsName.setText(couponBean.getCouponTemplateModel().getTitle());
        // Shown as threshold then discount; for example, an amountSetting of 100 and a discount
        // amount of 10 read as 满100减10, with both numbers formatted by
        // NumberUtils.formatFloatTrimmed.
        tvManJian.setText("满" + NumberUtils.formatFloatTrimmed(couponBean.getCouponTemplateModel().getAmountSetting()) + "减" + NumberUtils.formatFloatTrimmed(couponBean.getCouponTemplateModel().getDiscountModel().getAmount()));
        // Start and end dates are joined by a hyphen, each formatted as yyyy.MM.dd.
        tvCouponsTime.setText(DateTimeUtils.formatTime(couponBean.getCouponTemplateModel().getEffectDateSettingModel().getStartDate(), "yyyy.MM.dd") + "-" + DateTimeUtils.formatTime(couponBean.getCouponTemplateModel().getEffectDateSettingModel().getEndDate(), "yyyy.MM.dd"));
        tvCouponsCount.setText(couponBean.getCouponTemplateModel().getBatchModel().getMaxCount() + "张");
        tvCouponsOneCount.setText(couponBean.getCouponTemplateModel().getBatchModel().getUserMaxUseCount() + "张");
        // A showChannel of 1 shows as displayed in dark grey; any other value shows as not
        // displayed in red.
        if (couponBean.getCouponTemplateModel().getShowChannel() == 1) {
            tvShowType.setText("显示");
            tvShowType.setTextColor(Color.parseColor("#333333"));
        } else {
            tvShowType.setText("未显示");
            tvShowType.setTextColor(Color.parseColor("#E81617"));
        }

        tvCreateTime.setText(DateTimeUtils.formatTime(couponBean.getCouponTemplateModel().getDateCreated(), "yyyy-MM-dd HH:mm:ss"));
        tvTotalCount.setText(couponBean.getTotalCount() + "");
        tvLingquCount.setText(couponBean.getObtainCount() + "");
        tvUsedCount.setText(couponBean.getUsedCount() + "");
        tvUnusedCount.setText(couponBean.getUnusedCount() + "");
        tvOrderCount.setText(couponBean.getOrderCount() + "");
        tvAllMoney.setText(NumberUtils.formatFloatTrimmed(couponBean.getTotalOrderAmount()) + "");

        // Only stopped coupons (status 3) offer resuming; every other status labels the button as
        // stop.
        if (couponBean.getBuzzStatus() == 3) {
            tvBtnContinue.setText("继续发放");
        } else {
            tvBtnContinue.setText("停止发放");
        }


        // Maps statuses 0 to 5 to labels and colours; any other value leaves the previous text.
        if (couponBean.getBuzzStatus() == 1) {
            tvCouponsType.setText("发放中");
            tvCouponsType.setTextColor(getResources().getColor(R.color.coupons_fafang));
        } else if (couponBean.getBuzzStatus() == 0) {
            tvCouponsType.setText("已失效");
            tvCouponsType.setTextColor(getResources().getColor(R.color.coupons_ing));
        } else if (couponBean.getBuzzStatus() == 2) {
            tvCouponsType.setText("已过期");
            tvCouponsType.setTextColor(getResources().getColor(R.color.coupons_ing));
        } else if (couponBean.getBuzzStatus() == 3) {
            tvCouponsType.setText("已停止发放");
            tvCouponsType.setTextColor(getResources().getColor(R.color.coupons_stop));
        } else if (couponBean.getBuzzStatus() == 4) {
            tvCouponsType.setText("已领完");
            tvCouponsType.setTextColor(getResources().getColor(R.color.coupons_ing));
        } else if (couponBean.getBuzzStatus() == 5) {
            tvCouponsType.setText("未生效");
            tvCouponsType.setTextColor(getResources().getColor(R.color.coupons_stop));
        }

        // The bottom action bar appears only for issuing (1), stopped (3) and not-yet-effective
        // (5) coupons.
        if (couponBean.getBuzzStatus() == 1 || couponBean.getBuzzStatus() == 3 || couponBean.getBuzzStatus() == 5) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }

        // Not-yet-effective coupons keep only the disable button in the bottom bar.
        if (couponBean.getBuzzStatus() == 5) {
            tvBtnContinue.setVisibility(View.GONE);
            tvBtnShare.setVisibility(View.GONE);
        }

        // Printing is offered only for issuing or stopped coupons.
        if (couponBean.getBuzzStatus() != 1 && couponBean.getBuzzStatus() != 3) {
            mCouponPrint.setVisibility(View.GONE);
        } else {
            mCouponPrint.setVisibility(View.VISIBLE);
        }

    }

    /**
     * For non-empty content, Glide loads the address as a size×size bitmap and get() blocks until
     * it is ready, which is why shareToWeChatCircle calls this on the io scheduler. Empty content
     * falls back to the default logo at its own size, which the caller then scales.
     */
    private Bitmap createQrBitmap(String content, int size) throws ExecutionException, InterruptedException {
        if (!TextUtils.isEmpty(content)) {
            return Glide.with(activity.getApplicationContext()).asBitmap().load(content).submit(size, size).get();
        } else {
            return loadDefaultBitmap(R.mipmap.ic_default_logo);
        }
    }

    /**
     * Decodes the resource without density scaling, matching the background, so the caller's
     * width-based scale computes correctly.
     */
    private Bitmap loadDefaultBitmap(int resId) {
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inDensity = 1;
        ops.inTargetDensity = 1;
        ops.inScreenDensity = 1;
        ops.inMutable = false;

        return BitmapFactory.decodeResource(getResources(), resId, ops);
    }


    @Override
    public void showShopInfo(HomeShopBean shopBean) {
        this.dismissProgressDialog();
        if (shopBean != null) {
            this.shopBean = shopBean;
            if (waitingForShare) {
                tryShare();
            }
        } else {
            if (waitingForShare) {
                waitingForShare = false;
                this.showLongToast("分享失败，请重试");
            }
        }
    }

    @Override
    public void showShareInfo(boolean result, CouponsShare couponsShare) {
        this.dismissProgressDialog();
        if (result) {
            this.couponsShare = couponsShare;
            shareUrl = couponsShare.getUrl();
            if (waitingForShare) {
                tryShare();
            }
        } else {
            waitingForShare = false;
            this.showLongToast("分享失败，请重试");
        }
    }

    /**
     * 平移处理
     */
    private void translateMatrix(Matrix matrix, int x, int y) {
        matrix.postTranslate(x * scale, y * scale);
    }


    /**
     * 绘制标题
     *
     * @param title 标题
     * @param x     绘制的起始x坐标（横向中心）
     * @param y     标题第一行起始y坐标（纵向顶部）
     */
    private void drawTitle(Canvas canvas, String title, int x, int y) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        TextPaint titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(60);

        //标题绘制
        int fontSize;
        if (title.length() <= 10) {
            // Centres the line on x; for example, a measured width of 300 gives 374 - 150 = 224.
            int realX = (int) (x - titlePaint.measureText(title) / 2);
            fontSize = 60;
            //设置字体大小的时候也要乘以屏幕改变的比例
            setPaintSize(titlePaint, fontSize);
            drawLine(canvas, title, realX, y, titlePaint);
        } else if (title.length() <= 20) {
            String line1 = title.substring(0, 10);
            int x1 = (int) (x - titlePaint.measureText(line1) / 2);
            String line2 = title.substring(10);
            int x2 = (int) (x - titlePaint.measureText(line2) / 2);
            fontSize = 60;
            //设置字体的时候要乘以屏幕改变的比例
            setPaintSize(titlePaint, fontSize);
            drawLine(canvas, line1, x1, y, titlePaint);
            drawLine(canvas, line2, x2, y + fontSize + 10, titlePaint);
        } else {
            // A 25-character title becomes 22 characters: the first line holds characters 0 to 9,
            // and the second holds characters 10 to 18 followed by "...".
            String line1 = title.substring(0, 19) + "...";
            String line2 = "" + line1;
            int x1 = (int) (x - titlePaint.measureText(line2.substring(0, 10)) / 2);
            int x2 = (int) (x - titlePaint.measureText(line2.substring(10)) / 2);
            fontSize = 60;
            //设置字体的时候要乘以屏幕改变的比例
            setPaintSize(titlePaint, fontSize);

            drawLine(canvas, line2.substring(0, 10), x1, y, titlePaint);
            drawLine(canvas, line2.substring(10), x2, y + fontSize + 10, titlePaint);
        }


    }


    /**
     * 文字绘制
     */
    private void drawLine(Canvas canvas, String text, int x, int y, TextPaint textPaint) {
        // y is the top of the line, but drawText expects a baseline, so the text size is added;
        // for example, y 165 at size 60 draws on baseline 225.
        canvas.drawText(text, x * scale, y * scale + textPaint.getTextSize(), textPaint);
    }


    /**
     * 设置画笔文字大小
     */
    private void setPaintSize(TextPaint textPaint, int textSize) {
        // Scales the font size with the rest of the layout so that text keeps its proportion to
        // the background.
        textPaint.setTextSize(textSize * scale);
    }

}
