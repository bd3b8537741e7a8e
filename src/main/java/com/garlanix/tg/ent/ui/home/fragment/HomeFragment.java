/*
 * The merchant home screen: a four-column grid of feature menus under one scrolling header that
 * shows the store's name and status, rating, order counts, income, today's figures, a banner, a
 * ranking strip and a floating ad. initData builds the menu, which also inflates the header, and
 * then asks the presenter for ads, the ranking and shop-home data. The presenter answers through
 * the HomeView callbacks, which fill the header and may raise one-off dialogs and tip bubbles.
 * shopBean and storeId are shared by almost every click handler, and hasStorePermission decides
 * which menus, income figures and order pages are offered. Menu taps go through integer type codes
 * to handleMenuClick; header taps go to handleViewClick.
 */
package com.garlanix.tg.ent.ui.home.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DiskCache;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StatUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import app.vip.util.VipStatusHelper;
import com.garlanix.tg.ent.common.widget.dialog.CommonWarnDialog;
import com.garlanix.tg.ent.common.widget.dialog.NickNameGuideDialog;
import com.garlanix.tg.ent.enums.ActivityTransition;
import com.garlanix.tg.ent.enums.MerchantStatus;
import com.garlanix.tg.ent.enums.OrderType;
import com.garlanix.tg.ent.enums.StoreStatusType;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.priravo.activity.PriraVoListActivity;
import com.garlanix.tg.ent.ui.classes.activity.ClassesCourseListActivity;
import com.garlanix.tg.ent.ui.classes.activity.OTOClassesCourseListActivity;
import com.garlanix.tg.ent.ui.coupons.activity.CouponsListActivity;
import com.garlanix.tg.ent.ui.course.activity.CourseSettingActivity;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationRecognizeActivity;
import com.garlanix.tg.ent.ui.course.activity.SelectCourseProductActivity;
import com.garlanix.tg.ent.ui.course.activity.SpecialOfferCourseListActivity;
import com.garlanix.tg.ent.ui.face.activity.AttendRecordActivity;
import com.garlanix.tg.ent.ui.face.activity.FaceRecognizeActivity;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.home.activity.OperateDataActivity;
import com.garlanix.tg.ent.ui.home.adapter.HomeMenuAdapter;
import com.garlanix.tg.ent.ui.home.adapter.RankingAdapter;
import com.garlanix.tg.ent.ui.home.component.GlideImageLoader;
import com.garlanix.tg.ent.ui.home.model.AdBean;
import com.garlanix.tg.ent.ui.home.model.HomeMenuBean;
import com.garlanix.tg.ent.ui.home.model.HomeSectionBean;
import com.garlanix.tg.ent.ui.home.model.RankListBean;
import com.garlanix.tg.ent.ui.home.model.TeacherOrMechanismBean;
import com.garlanix.tg.ent.ui.home.widget.AcceptOrderDialog;
import com.garlanix.tg.ent.ui.home.widget.AuthUpdateDialog;
import com.garlanix.tg.ent.ui.home.widget.DragImageView;
import com.garlanix.tg.ent.ui.home.widget.QRCodeDialog;
import com.garlanix.tg.ent.ui.home.widget.ShareDialog;
import com.garlanix.tg.ent.ui.home.widget.ShareWarmDialog;
import com.garlanix.tg.ent.ui.home.widget.SignContractDialog;
import com.garlanix.tg.ent.ui.im.activity.ChatRecordActivity;
import com.garlanix.tg.ent.ui.leave.activity.LeaveScanActivity;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.map.util.LocationFinder;
import com.garlanix.tg.ent.ui.mine.activity.AddOrEditStoreActivity;
import com.garlanix.tg.ent.ui.mine.activity.ContractQueListActivity;
import com.garlanix.tg.ent.ui.mine.activity.HomeRecommendActivity;
import com.garlanix.tg.ent.ui.mine.activity.MyInfoActivity;
import com.garlanix.tg.ent.ui.mine.activity.ShopPreviewActivity;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseListActivity;
import com.garlanix.tg.ent.ui.mooc.activity.PCGuideActivity;
import com.garlanix.tg.ent.ui.notice.activity.NoticeManagerActivity;
import com.garlanix.tg.ent.ui.register.activity.RegisterGuideActivity;
import com.garlanix.tg.ent.ui.resume.activity.ResumeListActivity;
import com.garlanix.tg.ent.ui.shop.activity.MicroShopActivity;
import com.garlanix.tg.ent.ui.shop.activity.ShopApplyActivity;
import com.garlanix.tg.ent.ui.sign.activity.AttendClassListActivity;
import com.garlanix.tg.ent.ui.spellgroup.activity.SpellGroupListActivity;
import com.garlanix.tg.ent.ui.staff.activity.StaffManageActivity;
import com.garlanix.tg.ent.ui.store.activity.AddOrEditPersonalStoreActivity;
import com.garlanix.tg.ent.ui.store.activity.PotentialClientListActivity;
import com.garlanix.tg.ent.ui.student.activity.StudentListActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceListActivity;
import com.garlanix.tg.ent.ui.trends.circle.activity.ChildTrendActivity;
import com.garlanix.tg.ent.ui.work.activity.HomeWorkListActivity;
import com.garlanix.tg.ent.ui.vip.activity.VipServiceListActivity;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelratro.soft.httplibrary.bean.HttpResultNew;
import com.youth.banner.Banner;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import app.core.state.Stateful;
import app.session.SessionManager;
import app.session.StoreManager;
import app.storage.LocalStorage;
import app.attend.capture.AttendCaptureManager;
import app.conversation.unread.UnreadListener;
import app.conversation.unread.UnreadManager;
import course.coupon.dialog.PayHintDialog;
import home.contract.HomeContract;
import app.shared.android.common.feature.home.event.HomeRefreshEvent;
import operate.model.OperateItem;
import home.presenter.HomePresenterImpl;
import app.share.ShareImageUtils;
import app.share.ShareUtil;
import f.f.a.c.k.b0.route.DeepLinkRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the presenter's HomeView, the unread counter's listener, the location finder's callback
 * and a Stateful source. Each of those callbacks arrives on this one fragment instance, so they
 * all share its fields.
 */
public class HomeFragment extends LazyFragment<HomePresenterImpl> implements HomeContract.HomeView, UnreadListener, LocationFinder.FinderCallback, Stateful {

    /**
     * Root container of the fragment. The two tip bubbles are added to it as children and placed
     * with left and top margins taken from screen coordinates.
     */
    @BindView(R.id.home_container)
    RelativeLayout mHomeContainer;
    /**
     * Menu grid. Its adapter holds the inflated header at position 0 and the section and menu
     * beans after it, so menu item positions are offset by one.
     */
    @BindView(R.id.menu_list)
    RecyclerView mMenuList;
    /**
     * Floating ad view. It becomes visible only in onAdLoaded, and recommendHandler fades it five
     * seconds later.
     */
    @BindView(R.id.iv_recommend)
    DragImageView mRecommend;
    /**
     * Spacer whose height is set to the status bar height in onViewCreated, so the content sits
     * below the bar.
     */
    @BindView(R.id.view_status)
    View viewStatus;

    /**
     * Value of pendingAction that makes onShopHomeUpdated open the mall link once data arrives;
     * tryLoadData sets it.
     */
    private final static int STATE_ONE = 1;

    /**
     * Latest shop-home result. It stays null until the first successful load, so preview, share,
     * mall and micro-shop paths test it before use.
     */
    private HomeShopBean shopBean;
    /**
     * String form of the current store id, captured in initData. onEvent reloads with a fresh id
     * from StoreManager instead, and that path does not update this field.
     */
    private String storeId;
    private View headerView;
    private HomeMenuAdapter menuAdapter;
    private ImageView entImage;
    private TextView storeNameText, switchStoreText, scoreText, entStatusText, signNumText, unsignNumText, waitPayText,
            inClassText, refundText, courseIncomeText, profitIncomeText, storePreviewText,
            todayDataText, todayOrderText, todaySeeCountText, todayPreSignText;

    private Banner banner;
    private MaterialRatingBar ratingBar;
    private ImageView waitPayIcon, vipImage,lineBgImage;
    private LinearLayout enterIncomeLayout, dataTodayLayout;
    private View incomeDivider;
    private TextView acceptOrderBubble, storeInfoBubble;
    private LocationFinder locationHelper;//定位
    private RelativeLayout moneyLayout;
    private TextView moneyText,seeNowText;
    /**
     * Starts true and is cleared by the first handleCourseSettingTips call, so the accept-order
     * dialog can appear at most once per fragment instance.
     */
    private boolean acceptOrderPending = true;

    /**
     * Runs on the thread that created the fragment. Any message it receives dims the floating ad
     * to 40% opacity; onAdLoaded posts one such message 5000 ms after showing the ad.
     */
    private Handler recommendHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mRecommend != null) {
                mRecommend.setAlpha(0.4f);
            }
            return true;
        }
    });
    /**
     * -1 means nothing is waiting. tryLoadData sets it to 1 before refetching, and
     * onShopHomeUpdated resets it to -1 at its end whether or not the load succeeded.
     */
    private int pendingAction = -1;
    /**
     * Set on the first showAuthUpdateDialog call even when the dialog is then suppressed, so the
     * auth prompt is tried only once per instance.
     */
    private boolean authDialogShown = false;
    /**
     * Runs only while the static BaseApplication.enabled flag is true and then clears it, so the
     * check happens once until something sets the flag again.
     */
    private void showNicknameGuide() {
        if (BaseApplication.enabled) {
            // Both keys come from the "nickname_tips" cache: userId + "nickName" holds the cached
            // nickname and the bare userId holds a "true" marker. The dialog is shown when the
            // nickname is empty or starts with "用户_" and the marker is absent or not "true".
            if (DiskCache.getInstance(context, "nickname_tips").getString(SessionManager.getInstance().getUserId() + "nickName") != null) {
                if (DiskCache.getInstance(context, "nickname_tips").getString(SessionManager.getInstance().getUserId() + "nickName").startsWith("用户_")
                        || DiskCache.getInstance(context, "nickname_tips").getString(SessionManager.getInstance().getUserId() + "nickName").equals("")) {
                    if (DiskCache.getInstance(context, "nickname_tips").getString(SessionManager.getInstance().getUserId() + "") == null ||
                            !DiskCache.getInstance(context, "nickname_tips").getString(SessionManager.getInstance().getUserId() + "").equals("true")) {
                        NickNameGuideDialog dialog = new NickNameGuideDialog(context);
                        dialog.show();
                        // Tapping the dialog's action opens the profile screen where the nickname
                        // can be edited.
                        dialog.setListener(() -> {
                            startActivity(MyInfoActivity.createIntent(context));
                        });
                    }
                }
            }

            // Cleared even when no dialog was shown, so a nickname that is cached later is not
            // checked again in this process.
            BaseApplication.enabled = false;
        }
    }

    /**
     * Asks for the location permissions and requests a fix only when they are granted. Denial does
     * nothing, and onLocationFound cancels the finder after the first result.
     */
    private void startLocationListening() {
        PermissionHelper.request(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                // locationHelper is created in initData; this guard covers a grant callback that
                // arrives before that or after teardown.
                if (locationHelper != null) {
                    locationHelper.requestLocation();
                }
            }

            @Override
            public void onDenied() {
            }
        }, PermissionRequester.LOCATION_PERMISSIONS);
    }

    /**
     * Builds a share image off the main thread and then shares it to WeChat Moments. The progress
     * dialog shown here is dismissed in both onNext and onError.
     */
    private void shareToWeChatCircle() {
        showProgressDialog("");
        // The callers are reached only through showShareDialog, after shareStore has confirmed
        // that shopBean and its share info with QR URL exist, so shopBean is not null-checked
        // here.
        Observable.create((Observable.OnSubscribe<File>) subscriber -> {
            try {
                String originUrl = shopBean.getShareInfo().getQrcodeUrl();
                String logo = shopBean.getShareInfo().getPhoto();
                String storeName = StoreManager.getInstance().getCurrentStore().getStoreName();
                // Any failure, including the checked interrupt and execution exceptions, is passed
                // to onError, so the subscriber gets either one file or one error.
                subscriber.onNext(ShareImageUtils.createShareImage(context, originUrl, logo, storeName, 1.0f));
            } catch (ExecutionException e) {
                subscriber.onError(e);
                e.printStackTrace();
            } catch (InterruptedException e) {
                subscriber.onError(e);
                e.printStackTrace();
            } catch (Exception e) {
                subscriber.onError(e);
                e.printStackTrace();
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same generic network toast.
                        showLongToast("网络异常，稍后再试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(File file) {
                        dismissProgressDialog();
                        UMImage image = new UMImage(activity, file);
                        // SCALE compression keeps the whole image and lets UMeng shrink it to the
                        // platform's size limit.
                        image.compressStyle = UMImage.CompressStyle.SCALE;
                        // shareListener drives the progress dialog and statistics for the actual
                        // share, after the local progress dialog has already been dismissed.
                        new ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                    }
                });
    }

    /**
     * Hides the accept-order tip only if it was ever created; the view stays attached so
     * showAcceptOrderBubble can reuse it.
     */
    private void hideAcceptOrderBubble() {
        if (null != acceptOrderBubble) {
            acceptOrderBubble.setVisibility(View.GONE);
        }
    }

    private void hideStoreInfoBubble() {
        if (null != storeInfoBubble) {
            storeInfoBubble.setVisibility(View.GONE);
        }
    }

    /**
     * Grants full store features when the current store reports a room count of 1 or a max
     * capacity of 1. A null store or a null room count gives false. Example: roomCount 3 and
     * maxCapacity 1 gives true; roomCount null gives false without reading the capacity.
     */
    private boolean hasStorePermission() {
        if (StoreManager.getInstance().getCurrentStore() != null) {
            if (StoreManager.getInstance().getCurrentStore().getRoomCount() != null) {
                return StoreManager.getInstance().getCurrentStore().getRoomCount() == 1 || StoreManager.getInstance().getCurrentStore().getMaxCapacity() == 1;
            }
        }
        return false;
    }

    /**
     * 跳到注册引导
     */
    private void openRegisterGuide() {
        // Opens the registration guide from the "all stores" header row.
        Intent it = RegisterGuideActivity.getStartIntent(activity);
        activity.startActivity(it);
    }

    /**
     * Face recognition needs the camera. Granting opens it; denial shows a toast asking the user
     * to enable the permission in settings.
     */
    private void requestCameraPermission() {

        PermissionHelper.request(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                openFaceRecognize();
            }

            @Override
            public void onDenied() {
                showLongToast("您没有授权相机权限，请在设置中打开授权");
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 打开人脸识别
     */
    private void openFaceRecognize() {
        // storeId is already a String; the id is passed on for the recognition screen's attendance
        // records.
        startActivity(FaceRecognizeActivity.getStartIntent(activity, String.valueOf(storeId)));
    }

    /**
     * 打开机构评分
     */

    private void openEntScoreH5() {
        // Reads the id from StoreManager at click time rather than the cached storeId field, then
        // opens the comment list page.
        startActivity(H5Navigator.openCommentList(activity, StoreManager.getInstance().getCurrentStoreId() + ""));
    }

    /**
     * Opens the store preview page once shopBean is loaded. The store status passed along is
     * getFloor() parsed as an int, or -1 when there is no store or the value cannot be parsed.
     */
    private void previewStore() {
        StoreInfoEntity storeInfo = StoreManager.getInstance().getCurrentStore();
        int storeStatus = -1;
        if (storeInfo != null) {
            storeStatus = NumberUtils.toIntOrDefault(storeInfo.getFloor(), -1);
        }
        if (shopBean != null) {
            // The preview URL is SHOP_PREVIEW_URL followed by the shop_preview format string
            // filled with storeId and the shop's ecode.
            String originUrl = AppConfig.SHOP_PREVIEW_URL + String.format(getResources().getString(R.string.shop_preview), storeId, shopBean.getEcode());
            ShopPreviewActivity.start(activity, "门店信息", originUrl, 0, storeId, shopBean.getLogo(), shopBean.getIntro(), storeStatus, shopBean.getEcode(), shopBean.getName());
        }

    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * The header is inflated and wired once and reused afterwards. Every buildMenuList call still
     * passes it to addHeaderView, so it is handed to the adapter again on each rebuild.
     */
    private void initHeaderView() {
        if (null == headerView) {
            // All header clicks share clickListener, which routes by view id in handleViewClick.
            headerView = LayoutInflater.from(context).inflate(R.layout.layout_home_header_container, null);
            ShareImageUtils.bindClickListener(headerView, R.id.layout_all_store, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.tv_store_share, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.tv_store_preview, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.ll_check_in_yet, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.ll_check_in_done, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.btn_attend, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.layout_ent_score, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.rl_wait_pay, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.rl_in_class, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.rl_refund, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.iv_vip_img, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.ll_course_income, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.ll_profit_income, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.rl_all_order, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.ll_today_see_count, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.ll_today_pre_sign, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.ll_today_order, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.ll_question_see, clickListener);
            ShareImageUtils.bindClickListener(headerView, R.id.ll_question_pre_sign, clickListener);
            // The view fields found below are read by the presenter callbacks, so those callbacks
            // depend on this method having run first.
            entImage = (ImageView) ShareImageUtils.findView(headerView, R.id.iv_ent);
            storePreviewText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_store_preview);
            switchStoreText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_switch_store);
            storeNameText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_store_name);
            ratingBar = (MaterialRatingBar) ShareImageUtils.findView(headerView, R.id.rating_bar);
            scoreText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_store_score);
            entStatusText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_ent_status);
            signNumText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_sign_num);
            unsignNumText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_unsign_num);
            waitPayText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_wait_pay);
            inClassText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_in_class);
            refundText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_refund);
            waitPayIcon = (ImageView) ShareImageUtils.findView(headerView, R.id.iv_wait_pay);
            courseIncomeText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_income_course);
            profitIncomeText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_income_profit);
            waitPayText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_wait_pay);
            vipImage = (ImageView) ShareImageUtils.findView(headerView, R.id.iv_vip_img);
            enterIncomeLayout = (LinearLayout) ShareImageUtils.findView(headerView, R.id.ll_enter_income);
            incomeDivider = ShareImageUtils.findView(headerView, R.id.ll_income_divider);
            todayDataText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_today_data);
            todaySeeCountText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_today_see_count);
            todayPreSignText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_today_pre_sign);
            todayOrderText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_today_order);
            dataTodayLayout = (LinearLayout) ShareImageUtils.findView(headerView, R.id.ll_data_today);

            banner = (Banner) ShareImageUtils.findView(headerView, R.id.banner);
            rankingList = (RecyclerView) ShareImageUtils.findView(headerView, R.id.rv_ranking_list);
            hotList = (LinearLayout) ShareImageUtils.findView(headerView, R.id.ll_hot_list);
            // On finger lift the ranking list fires the hot-list click, so tapping any rank cell
            // opens the full ranking. Returning false leaves the list's own touch handling intact.
            rankingList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP){
                       hotList.performClick();
                    }

                    return false;
                }
            });
            hotList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with storeId "88" this opens APP_URL +
                    // "webView/index.html#/rankList/88".
                    startActivity(CommonH5Activity.newIntent(getContext(), AppConfig.APP_URL + "webView/index.html#/rankList/" + storeId));
                }
            });
            moneyLayout = (RelativeLayout) ShareImageUtils.findView(headerView, R.id.rel_money);
            moneyText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_money);
            seeNowText = (TextView) ShareImageUtils.findView(headerView, R.id.tv_see_now);
            lineBgImage = (ImageView) ShareImageUtils.findView(headerView,R.id.img_line_bg);
            // "See now" opens the autoClear web page; this URL carries a leading slash after
            // APP_URL, unlike the rank list URL above.
            seeNowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(CommonH5Activity.newIntent(getContext(), AppConfig.APP_URL + "/webView/index.html#/autoClear/index"));
                }
            });
        }
        // Re-adding the header after setNewData keeps it at adapter position 0, which the bubble
        // lookups rely on.
        menuAdapter.addHeaderView(headerView);
    }

    @Override
    public void onUnreadChanged() {
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs once when the lazy fragment first loads. It registers for EventBus, captures storeId,
     * builds the menu and header, then starts ad, ranking and shop-home requests and location.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        storeId = String.valueOf(StoreManager.getInstance().getCurrentStoreId());
        // Must come before the visibility calls below: buildMenuList inflates the header through
        // initHeaderView, and that is where enterIncomeLayout and incomeDivider are assigned.
        buildMenuList(StoreManager.getInstance().getCurrentStore());
        if (!hasStorePermission()) {
            // Without store permission the income row and its divider stay hidden for the life of
            // the view; the later text updates show "- - -" instead of amounts.
            enterIncomeLayout.setVisibility(View.GONE);
            incomeDivider.setVisibility(View.GONE);
        }
        presenter.loadAdList();
        presenter.loadAd();
        // The finder is created before startLocationListening at the end, whose grant callback
        // calls it.
        locationHelper = LocationFinder.create(activity);
        locationHelper.setCallback(this);
        // Starts attendance capture for the current store as soon as the home screen loads.
        AttendCaptureManager.getInstance().startCapture(String.valueOf(storeId));
        if (null != banner && banner.getVisibility() == View.VISIBLE) {
            // Only relevant if the banner is already visible; otherwise onAdListLoaded starts it
            // after images arrive.
            banner.start();
        }
        // Fills the store name and button labels from the cached store before any network data
        // comes back.
        updateStoreHeader();
        if (presenter != null) {
            presenter.getShopHome(storeId);
            // The fixed arguments select the ranking query; the result comes back in onRankLoaded.
            presenter.loadTeacherOrMechanismRank(storeId, "3", "1", "2", "11", "101", "");
        }
        UnreadManager.getInstance().setListener(this);
        // Calling the listener once right after registering draws counts that changed before the
        // listener was set.
        onUnreadChanged();
        startLocationListening();
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Turns on lazy loading before the base class builds the view, so initData runs on first
        // load instead of at creation.
        setLazyLoad(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationHelper != null) {
            // Stops any pending location request when the view goes away, because the callback
            // touches this fragment.
            locationHelper.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // An event can arrive after the view is gone, so the reload is skipped without a root view
        // or presenter.
        if (rootView != null) {
            if (presenter != null) {
                Log.d("执行了这里哈", "这里是呢" + StoreManager.getInstance().getCurrentStoreId());

                // Uses the store id StoreManager holds now, so a store switch is reflected even
                // though the storeId field is not updated.
                presenter.loadShopHome(StoreManager.getInstance().getCurrentStoreId() + "");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops banner paging while paused; onResume restarts it under the same visibility check.
        if (null != banner && banner.getVisibility() == View.VISIBLE) {
            banner.stopAutoPlay();
        }
        // The listener is added again in initData and onResume.
        UnreadManager.getInstance().removeListener(this);
        // Dismisses any progress dialog left open by a share or reload so it does not stay up when
        // the user returns.
        dismissProgressDialog();
        if (locationHelper != null) {
            // Pauses location updates while the screen is hidden.
            locationHelper.stopUpdates();
        }
    }

    @Override
    public void onResume() {
        // The visibility check matches onPause, so a hidden banner is not restarted.
        super.onResume();
        if (null != banner && banner.getVisibility() == View.VISIBLE) {
            banner.startAutoPlay();
        }
        UnreadManager.getInstance().setListener(this);
        onUnreadChanged();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the spacer height to the status bar height; this runs after the base class has
        // bound the view fields.
        viewStatus.getLayoutParams().height = UiUtils.getStatusBarHeight((Context) getActivity());
    }

    /**
     * Opens the mall page. If shopBean is not loaded yet, it marks pendingAction, shows progress
     * and refetches; onShopHomeUpdated then opens the mall link and dismisses the progress. With
     * no presenter, the progress dialog is shown but nothing is requested.
     */
    public void tryLoadData() {
        if (shopBean == null) {
            showProgressDialog("");
            if (presenter != null) {
                pendingAction = 1;
                presenter.getShopHome(storeId);
            }
        } else {
            CommonH5Activity.start(getActivity(), shopBean.getMallLink());
        }
    }

    /**
     * Shows the course tip bubble above the accept-order menu cell. The TextView is built and
     * positioned the first time; later calls only change its text and make it visible again.
     */
    private void showAcceptOrderBubble(String tipsText) {
        try {
            if (null == acceptOrderBubble) {
                acceptOrderBubble = new TextView(activity);
                acceptOrderBubble.setText(tipsText);
                acceptOrderBubble.setTextColor(Color.WHITE);
                acceptOrderBubble.setTextSize(10);
                acceptOrderBubble.setGravity(Gravity.CENTER_HORIZONTAL);
                acceptOrderBubble.setBackgroundResource(R.mipmap.bg_qipao);
                // The menu lookup gives an index among menu data, and the +1 skips the header at
                // adapter position 0.
                int index = menuAdapter.findMenuItemPosition(MENU_COURSE_SETTING);
                if (index != -1) {
                    RecyclerView.ViewHolder vh = mMenuList.findViewHolderForAdapterPosition(index + 1);
                    // A null holder means the cell has no view on screen yet, and then the bubble
                    // is not attached.
                    if (vh != null) {
                        View itemView = vh.itemView;
                        int[] pos = new int[2];
                        itemView.getLocationOnScreen(pos);
                        // 2 dp padding, used four times over horizontally: 8 dp at the sides and 2
                        // dp at top and bottom.
                        int padding = DensityUtils.dp2px(2);
                        acceptOrderBubble.setPadding(padding * 4, padding, padding * 4, padding);
                        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Left margin is the cell's screen x plus 55 dp; top margin is its screen
                        // y minus the status bar and 10 dp. Example at density 3 with a 60 px
                        // status bar and the cell at (100, 600): margins of 265 px left and 510 px
                        // top.
                        mLayoutParams.setMargins(pos[0] + DensityUtils.dp2px(55),
                                pos[1] - UiUtils.getStatusBarHeight((Context) activity) - DensityUtils.dp2px(10), 0, 0);
                        acceptOrderBubble.setLayoutParams(mLayoutParams);
                        mHomeContainer.addView(acceptOrderBubble);
                        // Links the bubble to the list so its top margin is handled by
                        // ShareImageUtils as the grid scrolls.
                        ShareImageUtils.bindScrollTopMargin(mMenuList, acceptOrderBubble);
                    }
                }
            } else {
                acceptOrderBubble.setText(tipsText);
                acceptOrderBubble.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Menu type codes stored in each HomeMenuBean and switched on in handleMenuClick;
     * findMenuItemPosition also looks cells up by them. Each value must stay unique across the
     * set, and the public ones are visible to other classes.
     */
    private static final int MENU_COURSE_SETTING = 0;//入驻机构-接单设置
    private static final int MENU_STAFF_MANAGE = 1;//员工管理
    public static final int MENU_CHILD_TREND = 2;//学校成长动态
    private static final int MENU_STUDENT_LIST = 3;//学员列表
    private static final int MENU_H5_PAGE = 4;//H5页面
    private static final int MENU_SURVEILLANCE = 5;//实时监控
    private static final int MENU_PARENT_COMMENT = 6;//家长评价
    private static final int MENU_NEWBIE_GUIDE = 7;//新手指南
    private static final int MENU_NOTICE = 8;//公告
    private static final int MENU_COUPONS = 9;//优惠券
    private static final int MENU_SPELL_GROUP = 10;//拼团活动
    private static final int MENU_INTEREST_CLASSES = 11;//兴趣班课程
    private static final int MENU_COACH_CLASSES = 14;//辅导班课程
    private static final int MENU_CARE_CLASSES = 12;//托管班课程
    private static final int MENU_RESUME = 13;//招聘简历
    private static final int MENU_ATTEND_RECORD = 16///出入园记录
            ;
    private static final int MENU_LEAVE_SCAN = 17//离园扫码页面
            ;
    private static final int MENU_SCHOOL_TRUSTEESHIP = 18//托管录入
            ;
    private static final int MENU_CHAT_RECORD = 19;//聊天记录
    private static final int MENU_OTO_CLASSES = 20;//1对1课程
    private static final int MENU_STORE_INFO = 21;//门店信息
    private static final int MENU_MICRO_SHOP = 22;//场馆宝
    private static final int MENU_SPECIAL_COURSE = 23;//特惠课程
    private static final int MENU_COURSE_VERIFICATION = 24;//课程核销
    public static final int MENU_POTENTIAL_CLIENT = 25;//潜在客户
    private static final int MENU_ONLINE_COURSE = 26;//线上教学
    public static final int MENU_TEACHER_INFO = 27;//教师信息
    public static final int MENU_HOMEWORK = 28;//作业
    public static final int MENU_FUNCTIONAL_SERVICE = 29;//功能性服务
    public static final int MENU_SMART_ALBUM = 30;//智能相册
    private static final int MENU_COMPUTER_LOGIN = 31;//电脑版登录

    /**
     * Opens the screen for a tapped menu cell by its type code. Most cases pass the current
     * storeId; an unknown code does nothing.
     */
    private void handleMenuClick(int type) {
        switch (type) {
            case MENU_COURSE_SETTING://接单设置
                startActivity(CourseSettingActivity.createIntent(activity, storeId));
                break;
            case MENU_STAFF_MANAGE://员工管理
                startActivity(StaffManageActivity.createIntent(activity, storeId));
                break;
            case MENU_CHILD_TREND://奇趣圈-发动态
                startActivity(ChildTrendActivity.createIntent(activity, storeId));
                break;
            case MENU_STUDENT_LIST://学员列表
                startActivity(StudentListActivity.newIntent(activity, storeId));
                break;
            case MENU_H5_PAGE://退款管理
                Intent intent = H5Navigator.openRefundListUnformatted(activity, storeId);
                startActivity(intent);
                break;
            case MENU_SURVEILLANCE://实时监控
                // The exit animation is set before launching the camera list.
                activity.overridePendingTransition(0, R.anim.pop_exit_bottom_activity);
                Intent it = SurveillanceListActivity.start(activity, storeId);
                activity.startActivity(it);
                break;
            case MENU_PARENT_COMMENT://机构评分
                openEntScoreH5();
                break;
            case MENU_NEWBIE_GUIDE://新手指南
                H5Navigator.openBusinessGuideQuestion(activity);
                break;
            case MENU_NOTICE://公告
                startActivity(NoticeManagerActivity.createIntent(context, storeId));
                break;
            case MENU_COUPONS://优惠券
                startActivity(CouponsListActivity.newIntent(activity, storeId));
                break;
            case MENU_SPELL_GROUP://拼团活动
                startActivity(SpellGroupListActivity.newIntent(activity, storeId));
                break;
            case MENU_INTEREST_CLASSES://兴趣班课程
                // The integer tells the shared course list which kind to show: 1 for interest
                // classes here, 2 for coach classes below.
                startActivity(ClassesCourseListActivity.buildIntent(activity, String.valueOf(storeId),
                        1));
                break;
            case MENU_COACH_CLASSES://辅导班课程列表
                startActivity(ClassesCourseListActivity.buildIntent(activity, String.valueOf(storeId),
                        2));
                break;
            case MENU_CARE_CLASSES://托管班课程列表
                startActivity(PriraVoListActivity.newIntent(activity, storeId));
                break;
            case MENU_RESUME://招聘简历
                startActivity(new Intent(activity, ResumeListActivity.class));
                break;
            case MENU_ATTEND_RECORD://出入园记录
                startActivity(AttendRecordActivity.getStartIntent(activity, String.valueOf(storeId)));
                break;
            case MENU_LEAVE_SCAN://离园扫码
                startActivity(LeaveScanActivity.newIntent(activity, storeId));
                break;
            case MENU_SCHOOL_TRUSTEESHIP://校托管
                startActivity(H5Navigator.openSchoolCare(activity, storeId));
                break;
            case MENU_CHAT_RECORD://聊天记录
                ChatRecordActivity.start(activity, storeId);
                break;
            case MENU_OTO_CLASSES://1对1课程
                startActivity(OTOClassesCourseListActivity.buildIntent(activity, storeId, false));
                break;
            case MENU_STORE_INFO://门店信息
                AddOrEditStoreActivity.startEdit(activity, storeId);
                break;
            case MENU_MICRO_SHOP://场馆宝
                // Micro-shop status 1 opens the shop directly. Otherwise only a store whose max
                // capacity parses to 1 may apply: status -1 or 0 opens the application screen, and
                // other values do nothing. Other stores get a toast. Example: status 0 with
                // capacity 1 opens ShopApplyActivity with status 0. Nothing happens while shopBean
                // is null.
                if (null != shopBean) {
                    int microShopStatus = shopBean.getMicroShopStatus();
                    if (microShopStatus == 1) {
                        startActivity(MicroShopActivity.createIntent(activity, "" + storeId));
                    } else if (NumberUtils.toIntOrZero(StoreManager.getInstance().getCurrentStore().getMaxCapacity()) == 1) {
                        if (microShopStatus == -1) {
                            startActivity(ShopApplyActivity.newIntent(activity, "" + storeId, microShopStatus));
                        } else if (microShopStatus == 0) {
                            startActivity(ShopApplyActivity.newIntent(activity, "" + storeId, microShopStatus));
                        }
                    } else {
                        showLongToast("请联系店主开通");
                    }
                }
                break;
            case MENU_SPECIAL_COURSE://特惠课程
                startActivity(SpecialOfferCourseListActivity.createIntent(activity, storeId));
                break;
            case MENU_COURSE_VERIFICATION://课程核销
                Intent course = CourseVerificationRecognizeActivity.createIntent(activity, storeId);
                startActivity(course);
                break;
            case MENU_POTENTIAL_CLIENT://潜在客户
                startActivity(PotentialClientListActivity.newIntent(activity, storeId));
                break;
            case MENU_ONLINE_COURSE://线上教学
                startActivity(OnlineCourseListActivity.buildIntent(activity, "" + storeId));
                break;
            case MENU_TEACHER_INFO://教师信息
                startActivity(AddOrEditPersonalStoreActivity.newIntent(activity, false));
                break;
            case MENU_HOMEWORK://作业
                startActivity(HomeWorkListActivity.createIntent(activity, "" + storeId));
                break;
            case MENU_FUNCTIONAL_SERVICE://功能性服务
                CommonH5Activity.start(getActivity(), AppConfig.APP_URL + "webView/index.html#/functionalServices");
                break;
            case MENU_SMART_ALBUM://智能相册
                // 调用用微信打开手机版小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // Builds a WeChat request to launch a mini program in its release build, with an
                // empty path that opens the program's home page.
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                req.path = "";     //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                api.sendReq(req);
                // After the mini-program request, WeChat's launcher activity is also started as a
                // new task.
                Intent wechatIntent = new Intent(Intent.ACTION_MAIN);
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                wechatIntent.addCategory(Intent.CATEGORY_LAUNCHER);//设置成启动类型
                wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                wechatIntent.setComponent(comp);
                startActivity(wechatIntent);
                break;
            case MENU_COMPUTER_LOGIN:
                // 电脑版登陆指南
                startActivity(PCGuideActivity.buildIntent(activity, "658"));
                break;
        }
    }

    /**
     * Same construction and placement as showAcceptOrderBubble, but anchored to the store info
     * cell with the "待完善" text.
     */
    private void showStoreInfoBubble(String tipsText) {
        try {
            if (null == storeInfoBubble) {
                storeInfoBubble = new TextView(activity);
                storeInfoBubble.setText(tipsText);
                storeInfoBubble.setTextColor(Color.WHITE);
                storeInfoBubble.setTextSize(10);
                storeInfoBubble.setGravity(Gravity.CENTER_HORIZONTAL);
                storeInfoBubble.setBackgroundResource(R.mipmap.bg_qipao);
                int index = menuAdapter.findMenuItemPosition(MENU_STORE_INFO);
                if (index != -1) {
                    RecyclerView.ViewHolder vh = mMenuList.findViewHolderForAdapterPosition(index + 1);
                    if (vh != null) {
                        View itemView = vh.itemView;
                        int[] pos = new int[2];
                        itemView.getLocationOnScreen(pos);
                        int padding = DensityUtils.dp2px(2);
                        storeInfoBubble.setPadding(padding * 4, padding, padding * 4, padding);
                        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mLayoutParams.setMargins(pos[0] + DensityUtils.dp2px(55),
                                pos[1] - UiUtils.getStatusBarHeight((Context) activity) - DensityUtils.dp2px(10), 0, 0);
                        storeInfoBubble.setLayoutParams(mLayoutParams);
                        mHomeContainer.addView(storeInfoBubble);
                        ShareImageUtils.bindScrollTopMargin(mMenuList, storeInfoBubble);
                    }
                }
            } else {
                storeInfoBubble.setText(tipsText);
                storeInfoBubble.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShopHomeLoaded(boolean success, HomeShopBean shopBean, String msg) {
        if (success && shopBean != null) {
            this.shopBean = shopBean;
            if (shopBean.getSettleInfo()!=null){
                // Every branch hides the settlement row and its background line. Only a store
                // whose max capacity is 1 also gets the total settle amount written into the text.
                if (StoreManager.getInstance().getCurrentStore().getMaxCapacity()==1){
                    moneyLayout.setVisibility(View.GONE);
                    lineBgImage.setVisibility(View.GONE);
                    moneyText.setText(this.shopBean.getSettleInfo().getTotalSettleAmount()+"");
                }else{
                    moneyLayout.setVisibility(View.GONE);
                    lineBgImage.setVisibility(View.GONE);
                }
            }else{
                moneyLayout.setVisibility(View.GONE);
                lineBgImage.setVisibility(View.GONE);
            }
        } else {
            showLongToast(msg);
        }
    }

    @Override
    public void onShopHomeUpdated(boolean success, HomeShopBean shopBean, String msg) {
        dismissProgressDialog();
        if (success && shopBean != null) {
            this.shopBean = shopBean;
            if (menuAdapter != null) {
                // Shows the potential-client count as a badge on that menu cell.
                menuAdapter.updateUnReadNum(MENU_POTENTIAL_CLIENT, shopBean.getPotentialClientCount());
            }
            // A missing or unparsable score shows as 4.5, both in the text and the stars.
            float score = NumberUtils.parseFloatOrDefault(shopBean.getEntScore(), 4.5f);
            scoreText.setText(score + "分");//机构评分
            ratingBar.setRating(score);//星级评分
            Glide.with(activity).load(shopBean.getLogo()).centerCrop()
                    .placeholder(R.mipmap.ic_default_logo).error(R.mipmap.ic_default_logo).into(entImage);
            if (shopBean.getEntIncome() != null) {
                // Course income is sum_fee plus sum_meal_fee. Example: "120.5" and "30" give
                // 150.5, formatted with "元" appended; either value missing counts as zero.
                float totalEntIncome = NumberUtils.toFloatOrZero(shopBean.getEntIncome().getSum_fee())
                        + NumberUtils.toFloatOrZero(shopBean.getEntIncome().getSum_meal_fee());
                // Without store permission, amounts are masked as "- - -" even when present.
                if (hasStorePermission()) {
                    courseIncomeText.setText(NumberUtils.formatFloat(totalEntIncome) + "元");
                } else {
                    courseIncomeText.setText("- - -");
                }
            } else {
                if (hasStorePermission()) {
                    courseIncomeText.setText("0.00元");
                } else {
                    courseIncomeText.setText("- - -");
                }
            }

            if (shopBean.getEntIncome() != null) {
                if (hasStorePermission()) {
                    profitIncomeText.setText(NumberUtils.formatFloat(shopBean.getEntIncome().getSumProfit()) + "元");
                } else {
                    profitIncomeText.setText("- - -");
                }
            } else {
                if (hasStorePermission()) {
                    profitIncomeText.setText("0.00元");
                } else {
                    profitIncomeText.setText("- - -");
                }
            }
            // Today's orders, views and pre-signups are shown only to stores with permission, and
            // default to "0" when the data block is missing.
            if (hasStorePermission()) {
                todayDataText.setVisibility(View.VISIBLE);
                dataTodayLayout.setVisibility(View.VISIBLE);
                if (shopBean.getShopOperateData() != null) {
                    todayOrderText.setText(shopBean.getShopOperateData().getOrderNum() + "");
                    todaySeeCountText.setText(shopBean.getShopOperateData().getTotalBrowseNum() + "");
                    todayPreSignText.setText(shopBean.getShopOperateData().getTotalSignUpNum() + "");
                } else {
                    todayOrderText.setText( "0");
                    todaySeeCountText.setText( "0");
                    todayPreSignText.setText( "0");
                }
            } else {
                todayDataText.setVisibility(View.GONE);
                dataTodayLayout.setVisibility(View.GONE);
            }

            if (shopBean.getSignInfoV2() != null) {
                // Unsigned-out counts go to signNumText and unsigned-in counts go to
                // unsignNumText.
                int unsignoutCount = shopBean.getSignInfoV2().getUnsignoutCount();
                int unsigninCount = shopBean.getSignInfoV2().getUnsigninCount();
                signNumText.setText("" + unsignoutCount);
                unsignNumText.setText("" + unsigninCount);
            }
            // Merchant status comes before order counts; it may open dialogs and sets the status
            // label.
            updateMerchantStatus();
            updateOrderCounts(shopBean.getOrderTypeCount());

            // VIP with an expiry outside seven days shows the plain VIP icon, VIP expiring within
            // seven days shows the timed icon, and non-VIP shows the not-VIP icon.
            if (shopBean.getVip() == 1) {
                if (!ShareImageUtils.isWithinSevenDays(shopBean.getVipExpiredDate())) {
                    vipImage.setImageResource(R.mipmap.icon_vip);
                } else {
                    vipImage.setImageResource(R.mipmap.icon_vip_time);
                }
            } else {
                vipImage.setImageResource(R.mipmap.icon_vip_not);
            }
            // An incomplete shop profile shows the "待完善" bubble after 50 ms, and only for stores
            // with permission; a complete profile hides it.
            if (shopBean.getShopInfoCompleted() == 0) {
                if (hasStorePermission()) {
                    // The short delay lets the list lay out its cells before the bubble looks up
                    // its cell position.
                    vipImage.postDelayed(() -> showStoreInfoBubble("待完善"), 50);
                }
            } else {
                hideStoreInfoBubble();
            }
            // This completes a mall request deferred by tryLoadData; pendingAction is reset below
            // either way.
            if (pendingAction == STATE_ONE) {
                CommonH5Activity.start(getActivity(), this.shopBean.getMallLink());
            }

            // The pending-confirmation dialog is built at most once per fragment instance,
            // whatever the count does on later refreshes.
            if (this.shopBean.getWaiting_cooperation_count() > 0
                    && !waitingDialogShown) {
                waitingDialogShown = true;
                new PayHintDialog.Builder(getContext())
                        .setContent("您有" + this.shopBean.getWaiting_cooperation_count() + "个确认函未签署")
                        .setBoth("下次再说", "立即签署", new PayHintDialog.Builder.BothClickListener() {
                            @Override
                            public void onLeftClick(PayHintDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(PayHintDialog dialog) {
                                dialog.dismiss();
                                startActivity(new Intent(getContext(), ContractQueListActivity.class));
                            }
                        }).build();
            }
            // Same settlement-row handling as onShopHomeLoaded.
            if (this.shopBean.getSettleInfo()!=null){
                if (StoreManager.getInstance().getCurrentStore().getMaxCapacity()==1){
                    moneyLayout.setVisibility(View.GONE);
                    lineBgImage.setVisibility(View.GONE);
                    moneyText.setText(this.shopBean.getSettleInfo().getTotalSettleAmount()+"");
                }else{
                    moneyLayout.setVisibility(View.GONE);
                    lineBgImage.setVisibility(View.GONE);
                }
            }else{
                moneyLayout.setVisibility(View.GONE);
                lineBgImage.setVisibility(View.GONE);
            }
        } else {
            showLongToast(msg);
        }
        // Reset on both success and failure, so a failed load does not open the mall on a later
        // refresh.
        pendingAction = -1;
    }

    /**
     * Once-per-instance guard for the pending-confirmation dialog.
     */
    private boolean waitingDialogShown = false;

    /**
     * Once-per-instance guard for the sign-contract dialog in updateMerchantStatus.
     */
    private boolean contractDialogShown = false;

    /**
     * One listener for every header view; routing is by view id in handleViewClick.
     */
    private View.OnClickListener clickListener = v -> handleViewClick(v);

    private RecyclerView rankingList;
    private RankingAdapter rankAdapter;
    /**
     * Shared with RankingAdapter, which keeps this list object, so it is cleared and refilled in
     * place instead of being replaced.
     */
    private List<TeacherOrMechanismBean> rankList = new ArrayList<>();
    private LinearLayout hotList;

    @Override
    public void onRankLoaded(boolean success, HttpResultNew resultNew) {
        if (success) {
            rankList.clear();
            // The result object is assumed to be a RankListBean on success.
            List<TeacherOrMechanismBean> list = ((RankListBean) resultNew.getResult()).getRankPagination().getList();
            TeacherOrMechanismBean meBean = ((RankListBean) resultNew.getResult()).getMyRank();
            if (null != list && list.size() == 3) {
                hotList.setVisibility(View.VISIBLE);
            } else {
                hotList.setVisibility(View.GONE);
            }

            if (null != list) {
                rankList.addAll(list);
            }
            // Appended even when the result has no own rank, so the adapter may receive a null
            // last item.
            rankList.add(meBean);
            setupRankAdapter();
        }
    }

    /**
     * Creates the adapter and four-column grid on the first call; later calls only notify the
     * adapter, since rankList is the same list object.
     */
    private void setupRankAdapter() {
        if (rankAdapter == null) {
            rankAdapter = new RankingAdapter(rankList, getContext(), storeId);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            rankingList.setAdapter(rankAdapter);
            rankingList.setLayoutManager(layoutManager);
        } else {
            rankAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Blocks sharing while the store is under review. Otherwise it needs both a link URL and a QR
     * code URL in shopBean's share info for the share dialog, and shows the warm-up dialog when
     * either is missing.
     */
    private void shareStore() {
        if (isStoreUnderReview()) {
            return;
        }
        if (shopBean != null &&
                shopBean.getShareInfo() != null && !TextUtils.isEmpty(shopBean.getShareInfo().getLinkUrl())
                && !TextUtils.isEmpty(shopBean.getShareInfo().getQrcodeUrl())) {
            showShareDialog();
        } else {
            showShareWarmDialog();
        }
    }

    /**
     * 门店审核中，避免做一些操作
     */
    private boolean isStoreUnderReview() {
        // Reads the store status from getFloor(); a YET or REAUTH code counts as under review and
        // shows a toast. A missing store or an unparsable value gives -1, which does not block.
        StoreInfoEntity entity = StoreManager.getInstance().getCurrentStore();
        if (entity != null) {
            int status = NumberUtils.toIntOrDefault(entity.getFloor(), -1);
            if (status == StoreStatusType.YET.getCode() || status == StoreStatusType.REAUTH.getCode()) {
                showLongToast("门店审核中，暂不可分享");
                return true;
            }
        }
        return false;
    }

    /**
     * 显示接单对话框
     */
    private void showAcceptOrderDialog() {
        // Accepting closes the dialog path into product selection with a fade-in transition, after
        // setting the activity's exit animation.
        AcceptOrderDialog acceptDialog = new AcceptOrderDialog(activity);
        acceptDialog.setAcceptListener(() -> {
            activity.overridePendingTransition(0, R.anim.pop_exit_bottom_activity);
            startActivityWithTransition(SelectCourseProductActivity.createIntent(context, storeId),
                    ActivityTransition.ALPHA_IN);
        });
        acceptDialog.show();
    }

    /**
     * The flag is set before checking the "auth_update_notify" setting, so when that setting
     * suppresses the dialog this fragment will not try again.
     */
    private void showAuthUpdateDialog(String title, String reason, String url, boolean repeat) {
        if (authDialogShown) {
            return;
        }
        authDialogShown = true;
        if (LocalStorage.getInstance().isEnabled("auth_update_notify")) {
            return;
        }
        AuthUpdateDialog acceptDialog = new AuthUpdateDialog(getActivity(), title, reason, url, repeat);
        acceptDialog.show();
    }

    /**
     * UMeng share callbacks: show progress on start and dismiss it on every outcome. Only a
     * successful share records the ShareShop statistic.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showProgressDialog("");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
            StatUtils.onEvent("ShareShop", "门店分享事件");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
            // Only errors whose message contains "2008" get a toast: a QQ text for QQ and QZone, a
            // WeChat text for WeChat and Moments, and the raw message for other platforms. Other
            // errors only dismiss progress.
            if (t.getMessage().contains("2008")) {
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    showLongToast("未安装QQ应用");
                } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showLongToast("未安装微信应用");
                } else {
                    showLongToast(t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }
    };

    /**
     * The three share options: WeChat friends through ShareUtil, Moments through
     * shareToWeChatCircle, and a QR dialog that can save the code image and toasts only when
     * saving reports success.
     */
    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.show();
        shareDialog.setWeixinListener(() -> ShareUtil.shareWxMin((BaseActivity) getActivity(), shopBean));
        shareDialog.setCircleFriendListener(() -> shareToWeChatCircle());
        shareDialog.setQrcodeListener(() -> {
            QRCodeDialog qrCodeDialog = new QRCodeDialog(activity);
            qrCodeDialog.show();
            qrCodeDialog.loadImage(shopBean.getShareInfo().getQrcodeUrl());
            qrCodeDialog.setQRCodeListener(() -> {
                if (ImageSaver.saveImage(activity, shopBean.getShareInfo().
                        getQrcodeUrl())) {
                    showLongToast("二维码保存成功");
                }
            });
        });
    }

    /**
     * Confirming the warm-up dialog refetches shop-home data so the share info can be present on
     * the next tap.
     */
    private void showShareWarmDialog() {
        ShareWarmDialog warmDialog = new ShareWarmDialog(activity);
        warmDialog.setBackListener(() -> warmDialog.dismiss());
        warmDialog.setOkListener(() -> {
            warmDialog.dismiss();
            presenter.getShopHome(storeId);
        });
        warmDialog.show();
    }

    /**
     * Applies shopBean's merchant auth status: it broadcasts it, sets the status label, and runs
     * follow-up prompts. Does nothing before the first load.
     */
    private void updateMerchantStatus() {
        if (null == shopBean) {
            return;
        }
        // Posts auth status, verify URL and owner-shop flag as an OperateItem on every call, so
        // subscribers receive each refresh.
        EventBus.getDefault().post(new OperateItem(shopBean.getMerchantAuthStatus(),
                shopBean.getVerifyUrl(), shopBean.getHasOwnerShop()));
        MerchantStatus merchantStatus = MerchantStatus.getMerchantStatus(shopBean.getMerchantAuthStatus());
        // Only a COMPLETE merchant gets the nickname guide and the course-setting tips, and
        // updateStoreStatusLabel there then overwrites the auth label just set.
        if (merchantStatus == MerchantStatus.COMPLETE) {
            setTextCentered(entStatusText, shopBean.getAuthStatusLabel());
            showNicknameGuide();
            handleCourseSettingTips(shopBean.getCourseSettingTips());
        } else {
            setTextCentered(entStatusText, shopBean.getAuthStatusLabel());
            // Non-complete statuses use the orange status style.
            entStatusText.setBackgroundResource(R.drawable.shape_home_store_status);
            entStatusText.setTextColor(Color.parseColor("#FFA847"));
            // Only VIP users are prompted to (re)certify. Uncertified and pending re-auth use
            // empty texts, failure shows the server's reason, and re-auth passes true for the
            // repeat flag.
            if (VipStatusHelper.isVipUser()) {
                if (merchantStatus == MerchantStatus.UN_CERTIFIED) {//尚未认证
                    showAuthUpdateDialog("", "", shopBean.getVerifyUrl(), false);
                } else if (merchantStatus == MerchantStatus.FAILURE) {//进件失败,弹框提示
                    showAuthUpdateDialog("审核不通过，请重新认证", shopBean.getAuthFailureReason(),
                            shopBean.getVerifyUrl(), false);
                } else if (merchantStatus == MerchantStatus.AUTHENTICATION) {//待重认
                    showAuthUpdateDialog("",
                            "", shopBean.getVerifyUrl(), true);
                }
            }
        }
        // The contract dialog needs at least one unsigned contract and a non-empty link list, and
        // is shown at most once per instance.
        HomeShopBean.Contract contract = shopBean.getContract();
        if (null != contract
                && contract.getUnSignCount() > 0
                && CollectionUtils.size(contract.getLinkList()) > 0
                && !contractDialogShown) {
            SignContractDialog dialog = new SignContractDialog(getActivity(), contract);
            dialog.show();
            contractDialogShown = true;
        }
    }

    /**
     * Fills the store name and the fixed switch and preview labels from the cached store. With no
     * store the name is cleared and the status label hidden.
     */
    private void updateStoreHeader() {
        StoreManager storeSummary = StoreManager.getInstance();
        if (storeSummary.getCurrentStore() != null) {
            StoreInfoEntity store = storeSummary.getCurrentStore();
            if (storeNameText != null) {
                storeNameText.setText(store.getStoreName());
            }
            switchStoreText.setText("切换");
            storePreviewText.setText("预览");
        } else {
            storeNameText.setText("");
            setViewVisibility(entStatusText, View.GONE);
        }
    }

    /**
     * Does nothing without a current store. tipcode 1 may show the accept-order dialog for
     * members. The pending flag is then cleared for good, the status label is refreshed from the
     * tip code, and stores with permission get the course bubble.
     */
    private void handleCourseSettingTips(int tipcode) {
        if (StoreManager.getInstance().getCurrentStore() != null) {
            if (tipcode == 1) {
                if(UserTypeUtils.isMember()) {
                    showAcceptOrderIfNeeded(tipcode);
                }
            }
            acceptOrderPending = false;
            updateStoreStatusLabel(tipcode);
            if (hasStorePermission()) {
                showOpenCourseBubble(tipcode);
            }
        }
    }

    /**
     * Status label by store status code from getFloor(). SUCCESS shows "接单中" when tipcode is 0 and
     * "未开设课程" otherwise; YET or REAUTH shows "审核中" in orange; anything else, or a null store or
     * code, hides it. Example: SUCCESS with tipcode 2 shows "未开设课程".
     */
    private void updateStoreStatusLabel(int tipcode) {
        setViewVisibility(entStatusText, View.VISIBLE);
        StoreInfoEntity store = StoreManager.getInstance().getCurrentStore();
        if (store != null) {
            if (store.getFloor() != null) {
                if (store.getFloor() == StoreStatusType.SUCCESS.getCode()) {
                    if (tipcode == 0) {
                        setTextCentered(entStatusText, "接单中");
                        entStatusText.setBackgroundResource(R.drawable.shape_home_store_type);
                        entStatusText.setTextColor(getResources().getColor(R.color.text_home_store_type));
                    } else {
                        setTextCentered(entStatusText, "未开设课程");
                        entStatusText.setBackgroundResource(R.drawable.shape_home_store_type);
                        entStatusText.setTextColor(getResources().getColor(R.color.text_home_store_type));
                    }
                } else if (store.getFloor() == StoreStatusType.YET.getCode()
                        || store.getFloor() == StoreStatusType.REAUTH.getCode()) {
                    setViewVisibility(entStatusText, View.VISIBLE);
                    setTextCentered(entStatusText, "审核中");
                    entStatusText.setBackgroundResource(R.drawable.shape_home_store_status);
                    entStatusText.setTextColor(Color.parseColor("#FFA847"));
                } else {
                    setViewVisibility(entStatusText, View.GONE);
                }
            } else {
                setViewVisibility(entStatusText, View.GONE);
            }
        } else {
            setViewVisibility(entStatusText, View.GONE);
        }

    }

    /**
     * Shows the accept-order dialog only for tip code 1 and only while acceptOrderPending is still
     * true.
     */
    private void showAcceptOrderIfNeeded(int tipcode) {
        if (tipcode == 1 && acceptOrderPending) {
            showAcceptOrderDialog();
        }
    }

    /**
     * Tip codes 1 and 2 both show the "开设课程" bubble after 50 ms; any other code hides it.
     */
    private void showOpenCourseBubble(int tipscode) {
        if (tipscode == 1) {
            vipImage.postDelayed(() -> showAcceptOrderBubble("开设课程"), 50);
        } else if (tipscode == 2) {
            vipImage.postDelayed(() -> showAcceptOrderBubble("开设课程"), 50);
        } else {
            // 其他情况隐藏气泡
            hideAcceptOrderBubble();
        }
    }

    /**
     * 课程结算
     */
    private void openCourseIncome() {
        // Opens course settlement only for stores with permission; other users get no response on
        // tap.
        if (hasStorePermission()) {
            H5Navigator.openSettleOrder(activity, storeId);
        }
    }

    /**
     * 利润分成
     */
    private void openProfitIncome() {
        if (hasStorePermission()) {
            H5Navigator.openPlatformFenRun(activity, storeId);
        }
    }

    /**
     * 考勤
     */
    private void openAttendClassList(int index) {
        // Index 1 opens the not-yet-signed tab and 2 the signed tab, matching the two check-in
        // header rows.
        startActivity(AttendClassListActivity.newIntent(activity, storeId, index));
    }

    /**
     * Routes every header tap by view id. Order pages and refunds check store permission and toast
     * when it is missing; views not listed do nothing.
     */
    public void handleViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vip_img:
                startActivity(VipServiceListActivity.newIntent(activity, storeId));
                break;
            case R.id.tv_store_share:
                shareStore();//分享门店
                break;
            case R.id.tv_store_preview:
                previewStore();//门店预览
                break;
            case R.id.layout_ent_score:
                openEntScoreH5();//机构评分
                break;
            case R.id.ll_check_in_yet:
                openAttendClassList(1);//待签到
                break;
            case R.id.ll_check_in_done:
                openAttendClassList(2);//已签到
                break;
            case R.id.btn_attend:
                requestCameraPermission();//考勤管理
                break;
            case R.id.rl_wait_pay:
                openOrderListH5(1);//待支付
                break;
            case R.id.rl_in_class:
                openOrderListH5(2);
                break;
            case R.id.rl_refund:
                if (hasStorePermission()) {
                    startActivity(H5Navigator.openRefundList(activity, storeId));
                } else {
                    showLongToast("您没有权限使用该功能");
                }
                break;
            case R.id.ll_course_income:
                openCourseIncome();//课程结算
                break;
            case R.id.ll_profit_income:
                openProfitIncome();//利润分成
                break;
            case R.id.rl_all_order:
                openOrderListH5(0);
                break;
            case R.id.layout_all_store:
                openRegisterGuide();//注册指南
                break;
            case R.id.ll_today_pre_sign:
                // Each today's-data cell opens the operate data screen with its own fixed code:
                // 1002 for pre-signups, 1001 for views, 1003 for orders.
                startActivity(OperateDataActivity.createIntent(context, storeId, 1002));
                break;
            case R.id.ll_today_see_count:
                startActivity(OperateDataActivity.createIntent(context, storeId, 1001));
                break;
            case R.id.ll_today_order:
                startActivity(OperateDataActivity.createIntent(context, storeId, 1003));
                break;
            case R.id.ll_question_see://浏览量说明
                showWarnDialog("门店浏览量", "家长通过APP在家长端查看当前门店主页的总浏览次数");
                break;
            case R.id.ll_question_pre_sign://预报名人数
                showWarnDialog("预报名人数", "家长在线查看课程后未提交报名订单的人数");
                break;

        }
    }

    @Override
    public String getEnterpriseId() {
        // Lets the presenter read the store id this screen was loaded for.
        return storeId;
    }

    /**
     * Index selects the order list tab: 0 all orders, 1 awaiting payment, 2 in class. Users
     * without store permission get a toast instead.
     */
    private void openOrderListH5(int index) {
        if (hasStorePermission()) {
            Intent intent = H5Navigator.openOrderList(activity, storeId, "" + index);
            startActivity(intent);
        } else {
            showLongToast("您没有权限使用该功能");
        }
    }

    //更新订单数
    private void updateOrderCounts(Map<String, Integer> typeCounts) {
        // Looks up counts by the string form of each OrderType code; a missing key passes through
        // toIntOrZero as the count. A null map leaves the previous numbers on screen.
        if (typeCounts != null) {
            setOrderCount(waitPayText, OrderType.PAY_WAIT, NumberUtils.toIntOrZero(typeCounts.get(String
                    .valueOf(OrderType.PAY_WAIT.getCode()))));
            setOrderCount(inClassText, OrderType.IN_CLASS, NumberUtils.toIntOrZero(typeCounts.get
                    (String.valueOf(OrderType.IN_CLASS.getCode()))));
            setOrderCount(refundText, OrderType.PAY_CANCEL, NumberUtils.toIntOrZero(typeCounts.get
                    (String.valueOf(OrderType.PAY_CANCEL.getCode()))));
        }
    }

    private void setOrderCount(TextView textView, OrderType statusType, int count) {
        // Negative counts are shown as 0.
        if (count < 0) {
            count = 0;
        }
        textView.setText(String.valueOf(count));

        // Only the awaiting-payment row has an indicator icon, visible while its count is above
        // zero.
        if (statusType == OrderType.PAY_WAIT) {//需要显示是否存在未读数
            if (count == 0) {
                waitPayIcon.setVisibility(View.GONE);
            } else {
                waitPayIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Null-safe text set that also centers the text, used for the status label.
     */
    private void setTextCentered(TextView textView, String s) {
        if (null != textView) {
            textView.setText(s);
            textView.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onAdLoaded(boolean success, AdBean adBean) {
        // Shows the floating ad only when a float ad exists and its end_time is still later than
        // System.currentTimeMillis(). Otherwise the view keeps its current state.
        if (success && adBean.getResult().getFloatAd() != null &&
                adBean.getResult().getFloatAd().getEnd_time() - System.currentTimeMillis() > 0) {

            Glide.with(activity).load(adBean.getResult().getFloatAd().getThumb()).into(mRecommend);
            String url = adBean.getResult().getFloatAd().getUrl();
            mRecommend.setVisibility(View.VISIBLE);
            // Dims the ad after five seconds through recommendHandler.
            recommendHandler.sendEmptyMessageDelayed(0, 5000);
            mRecommend.setOnDragViewClickListener(() -> {
                // Each tap records the ad id with type "3" before opening the ad's URL.
                Map<String, String> param = new HashMap<>();
                param.put("adID", "" + adBean.getResult().getFloatAd().getId());
                param.put("adType", "3");
                StatUtils.onEvent("advertising", "广告位",
                        param);
                startActivity(HomeRecommendActivity.createIntent(getActivity(), url));
            });
        }
    }

    @Override
    public void onLocationFound(LocationBean location) {
        // Stops the finder as soon as one location arrives, so a single fix ends location work
        // until it is requested again.
        locationHelper.cancel();
    }

    /**
     * 显示警告内容
     *
     * @param title   标题
     * @param content 内容
     */
    private void showWarnDialog(String title, String content) {
        // Information dialog for the two "?" help rows; the OK listener is empty, so the dialog
        // only closes.
        CommonWarnDialog dialog = new CommonWarnDialog(activity);
        dialog.show();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setOkText("我知道了");
        dialog.setListener(() -> {
        });
    }

    @Override
    public void onAdListLoaded(boolean success, List<Advertisement> adList) {
        if (success && !CollectionUtils.isEmpty(adList)) {
            List<Object> images = new ArrayList<>();
            for (Advertisement advertisement : adList) {
                images.add(advertisement.getThumb());
            }
            if (images.size() > 0) {
                setViewVisibility(banner, View.VISIBLE);
                banner.setImages(images).setDelayTime(3600).setImageLoader(new GlideImageLoader()).setOnBannerListener(position -> {
                    // Ads without a URL ignore taps; the others record type "2" before opening.
                    if (!TextUtils.isEmpty(adList.get(position).getUrl())) {
                        Map<String, String> param = new HashMap<>();
                        param.put("adID", "" + adList.get(position).getId());
                        param.put("adType", "2");
                        StatUtils.onEvent("advertising", "广告位", param);
                        String url = adList.get(position).getUrl();
                        // 为广告链接附加门店参数
                        String link = (url.contains("?") ? url + "&eId=" + storeId : url + "?eId=" + storeId) + "&shopId=" + storeId;
                        DeepLinkRouter.openUrl(getActivity(), link);
                    }
                }).start();
            }
        } else {
            setViewVisibility(banner, View.GONE);
        }
    }

    /**
     * Null-safe visibility setter for views that may not be inflated yet.
     */
    private void setViewVisibility(View v, int show) {
        if (v != null) {
            v.setVisibility(show);
        }
    }

    /**
     * Builds the menu grid as a mixed list of HomeSectionBean headings and HomeMenuBean cells,
     * then hands it to the adapter and attaches the header. Stores with permission get the full
     * set; others get a shorter list with no marketing or statistics sections.
     */
    private void buildMenuList(StoreInfoEntity storeInfoEntity) {
        List menuList = new ArrayList<>();

        if (hasStorePermission()) {
            menuList.add(new HomeSectionBean(R.string.menu_section_store_manager));
            menuList.add(new HomeMenuBean(R.mipmap.ic_xinshouzhinan, MENU_NEWBIE_GUIDE, R.string.menu_newbie_guide)); // 新手指南
            // Store type comes from getEnabled(). Type 2 shows teacher info instead of store info
            // and leaves out staff management and the statistics section. hasStorePermission being
            // true means the store passed in is not null.
            int storeTypeCode = NumberUtils.toIntOrZero(storeInfoEntity.getEnabled());
            // A max capacity of 1 adds the PC login entry.
            int floor = NumberUtils.toIntOrZero(storeInfoEntity.getMaxCapacity());
            if (storeTypeCode == 2) {
                menuList.add(new HomeMenuBean(R.mipmap.jiaoshixinxi, MENU_TEACHER_INFO, R.string.menu_teacher_information));//教师信息
            } else {
                menuList.add(new HomeMenuBean(R.mipmap.mendianxinxi, MENU_STORE_INFO, R.string.menu_store_information));
            }
            menuList.add(new HomeMenuBean(R.mipmap.ic_dingdanshezhi, MENU_COURSE_SETTING, R.string.menu_accept_order_settings));// 入驻机构-接单设置
            menuList.add(new HomeMenuBean(R.mipmap.ic_zhibo, MENU_ONLINE_COURSE, R.string.menu_online_course));//线上教学
            menuList.add(new HomeMenuBean(R.mipmap.ic_course_verify, MENU_COURSE_VERIFICATION, R.string.menu_course_verification));//  课程核销
            menuList.add(new HomeMenuBean(R.mipmap.ic_potential_client, MENU_POTENTIAL_CLIENT, R.string.menu_potential_client));// 潜在客户
            if (storeTypeCode != 2) {
                ShareImageUtils.isVipUser();
            }
            menuList.add(new HomeMenuBean(R.mipmap.jiesong, MENU_LEAVE_SCAN, R.string.menu_parent_take_back)); // 离园
            menuList.add(new HomeMenuBean(R.mipmap.ic_dongtaifabu, MENU_CHILD_TREND, R.string.menu_trends_publish));//  学校成长动态-发动态
            menuList.add(new HomeMenuBean(R.mipmap.ic_zuoye, MENU_HOMEWORK, R.string.menu_work_manager));//  作业管理
            menuList.add(new HomeMenuBean(R.mipmap.ic_xueshneguanli, MENU_STUDENT_LIST, R.string.menu_student_manager));//  学员管理
            menuList.add(new HomeMenuBean(R.mipmap.ic_attend_record, MENU_ATTEND_RECORD, R.string.menu_to_or_from_school));//  出入园记录
            menuList.add(new HomeMenuBean(R.mipmap.jilu, MENU_CHAT_RECORD, R.string.menu_chat_record));//  在线沟通-聊天记录
            menuList.add(new HomeMenuBean(R.mipmap.ic_jiazhangpingjia, MENU_PARENT_COMMENT, R.string.menu_parent_comment));//   家长评价
            if (storeTypeCode != 2) {
                menuList.add(new HomeMenuBean(R.mipmap.ic_chengyuanguanli, MENU_STAFF_MANAGE, R.string.menu_teacher_manager));// 教师管理
            }
            menuList.add(new HomeMenuBean(R.mipmap.ic_resume, MENU_RESUME, R.string.menu_resume));// 招聘简历
            menuList.add(new HomeMenuBean(R.mipmap.ic_sheixangtou, MENU_SURVEILLANCE, R.string.menu_camera));// 监控
            Log.d("店主吗？", floor + ";3");
            if (floor == 1) {
                menuList.add(new HomeMenuBean(R.mipmap.diannao_bai_lan_icon, MENU_COMPUTER_LOGIN, R.string.computer_login));//电脑桌面版
            }


            menuList.add(new HomeSectionBean(R.string.menu_section_value_added_services));
            menuList.add(new HomeMenuBean(R.mipmap.ic_micro_shop, MENU_MICRO_SHOP, R.string.menu_micro_shop)); // 场馆宝
            menuList.add(new HomeMenuBean(R.mipmap.ic_function_service, MENU_FUNCTIONAL_SERVICE, R.string.menu_functional_service)); // 功能性服务
            menuList.add(new HomeMenuBean(R.mipmap.ic_xiaochengxu, MENU_SMART_ALBUM, R.string.menu_smart_photo_album));//智能相册

            menuList.add(new HomeSectionBean(R.string.menu_section_classes_manager));
            menuList.add(new HomeMenuBean(R.mipmap.aixin, MENU_CARE_CLASSES, R.string.menu_care_classes));// 托管班课程列表
            menuList.add(new HomeMenuBean(R.mipmap.ic_interest_classes, MENU_INTEREST_CLASSES, R.string.menu_interest_classes));//兴趣班列表
            menuList.add(new HomeMenuBean(R.mipmap.ic_tutorial_classes, MENU_COACH_CLASSES, R.string.menu_coach_classes));// 辅导班列表
            menuList.add(new HomeMenuBean(R.mipmap.ic_oto_classes, MENU_OTO_CLASSES, R.string.menu_oto_classes));// 1v1
            menuList.add(new HomeSectionBean(R.string.menu_section_marketing_tool));
            menuList.add(new HomeMenuBean(R.mipmap.ic_shangjia_pingtuan, MENU_SPELL_GROUP, R.string.menu_group_buying)); // 拼团活动
            menuList.add(new HomeMenuBean(R.mipmap.ic_shangjiashouye_youhuiquan, MENU_COUPONS, R.string.menu_coupon));//  在线优惠券
            menuList.add(new HomeMenuBean(R.mipmap.ic_gonggaoguanli, MENU_NOTICE, R.string.menu_notice_manager));// 公告管理
            menuList.add(new HomeMenuBean(R.mipmap.ic_special_offer_course, MENU_SPECIAL_COURSE, R.string.menu_special_course));//  特惠课程
            if (storeTypeCode != 2) {
                menuList.add(new HomeSectionBean(R.string.menu_section_data_statistics));
                menuList.add(new HomeMenuBean(R.mipmap.shujutongji, MENU_SCHOOL_TRUSTEESHIP, R.string.menu_school_trusteeship));
            }

        } else {

            // Limited menu for stores without permission: guide, teaching, pickup, trends,
            // homework, verification, students, attendance and comments, plus value-added services
            // and classes.
            menuList.add(new HomeSectionBean(R.string.menu_section_store_manager));
            menuList.add(new HomeMenuBean(R.mipmap.ic_xinshouzhinan, MENU_NEWBIE_GUIDE, R.string.menu_newbie_guide)); // 新手指南
            menuList.add(new HomeMenuBean(R.mipmap.ic_zhibo, MENU_ONLINE_COURSE, R.string.menu_online_course));//线上教学
            menuList.add(new HomeMenuBean(R.mipmap.jiesong, MENU_LEAVE_SCAN, R.string.menu_parent_take_back)); // 离园
            menuList.add(new HomeMenuBean(R.mipmap.ic_dongtaifabu, MENU_CHILD_TREND, R.string.menu_trends_publish));//  学校成长动态-发动态
            menuList.add(new HomeMenuBean(R.mipmap.ic_zuoye, MENU_HOMEWORK, R.string.menu_work_manager));//  作业管理
            menuList.add(new HomeMenuBean(R.mipmap.ic_course_verify, MENU_COURSE_VERIFICATION, R.string.menu_course_verification));//  课程核销
            menuList.add(new HomeMenuBean(R.mipmap.ic_xueshneguanli, MENU_STUDENT_LIST, R.string.menu_student_manager));//  学员管理
            menuList.add(new HomeMenuBean(R.mipmap.ic_attend_record, MENU_ATTEND_RECORD, R.string.menu_to_or_from_school));//  出入园记录
            menuList.add(new HomeMenuBean(R.mipmap.ic_jiazhangpingjia, MENU_PARENT_COMMENT, R.string.menu_parent_comment));//   家长评价
            menuList.add(new HomeSectionBean(R.string.menu_section_value_added_services));
            menuList.add(new HomeMenuBean(R.mipmap.ic_function_service, MENU_FUNCTIONAL_SERVICE, R.string.menu_functional_service)); // 功能性服务
            menuList.add(new HomeMenuBean(R.mipmap.ic_xiaochengxu, MENU_SMART_ALBUM, R.string.menu_smart_photo_album));   //智能相册

            menuList.add(new HomeSectionBean(R.string.menu_section_classes_manager));
            menuList.add(new HomeMenuBean(R.mipmap.aixin, MENU_CARE_CLASSES, R.string.menu_care_classes));// 托管班课程列表
            menuList.add(new HomeMenuBean(R.mipmap.ic_interest_classes, MENU_INTEREST_CLASSES, R.string.menu_interest_classes));//兴趣班列表
            menuList.add(new HomeMenuBean(R.mipmap.ic_tutorial_classes, MENU_COACH_CLASSES, R.string.menu_coach_classes));// 辅导班列表
            menuList.add(new HomeMenuBean(R.mipmap.ic_oto_classes, MENU_OTO_CLASSES, R.string.menu_oto_classes));// 1v1
        }

        // The adapter and grid are created once. The click listener acts only on HomeMenuBean
        // items, so taps on section headings are ignored.
        if (menuAdapter == null) {
            menuAdapter = new HomeMenuAdapter();
            menuAdapter.setOnItemClickListener((view, position) -> {
                if (menuAdapter.getItem(position) instanceof HomeMenuBean) {
                    handleMenuClick(((HomeMenuBean) menuAdapter.getItem(position)).getMenuType());
                }
            });
            GridLayoutManager layoutManager =
                    new GridLayoutManager(activity, 4);
            mMenuList.setLayoutManager(layoutManager);
            mMenuList.setAdapter(menuAdapter);
        }
        // Replaces the menu data on every call; initHeaderView then re-attaches the header at
        // position 0.
        menuAdapter.setNewData(menuList);
        initHeaderView();
    }

    @Override
    public void onGpsDisabled() {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public int getCount() {
        return R.color.bg_home;
    }

    @Override
    public void onNetworkUnavailable() {

    }
}
