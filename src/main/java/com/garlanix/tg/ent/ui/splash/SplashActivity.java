/*
 * Runs the launch screen. On each resume it reads an optional enterprise id ("eId") and a target
 * intent from the extras, then checks that the user license is accepted, showing the license
 * dialog at most once if it is not. Once the license is accepted, it initializes the app config
 * once and then either waits on a timer or loads a splash ad through SplashController, which calls
 * back through the SplashScreenView methods. The timer, the skip button, an ad click and the
 * finished callback all end in the synchronized navigateTo. Its isNavigating flag lets only the
 * first caller choose the next screen from login state and the selected store, and then finish
 * this one.
 */
package com.garlanix.tg.ent.ui.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.base.config.AppInitializer;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.NetworkUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StatUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.enums.StoreStatusType;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.garlanix.tg.ent.ui.register.activity.RegisterGuideActivity;
import com.garlanix.tg.ent.ui.register.activity.VerifyCodeLoginActivity;
import com.garlanix.tg.ent.ui.splash.dialog.UserLicenseDialog;
import com.garlanix.tg.ent.ui.splash.helper.SplashController;
import com.garlanix.tg.ent.ui.splash.helper.SplashManager;
import com.garlanix.tg.ent.ui.splash.mvp.SplashScreenView;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import app.session.SessionManager;
import app.session.StoreManager;
import app.storage.LocalStorage;
import app.di.component.ActivityComponent;
import app.di.component.ActivityComponentImpl;
import app.di.ActivityModule;
import f.f.a.c.k.b0.route.DeepLinkRouter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity implements SplashScreenView {

    public static final String TAG = SplashActivity.class.getSimpleName();

    private TextView countDownView;
    private ImageView adImageView;
    private ViewGroup adContainer;
    /**
     * Created only on the ad path of loadSplashAd, so it stays null when a deep-link target is
     * present; onDestroy releases it when set.
     */
    private SplashController adManager;

    /**
     * Minimum total splash time in milliseconds; getRemainingSplashTime subtracts the time already
     * spent loading the ad.
     */
    public final static long SPLASH_DELAY_MS = 2000;

    /**
     * Set before the dialog is shown and never cleared, so onResume running again while the dialog
     * is open does not stack a second dialog.
     */
    private boolean isShowingLicense;

    /*
     * 跳转界面的意图
     */
    private Intent targetIntent;
    /*
     * 跳转企服的id
     */
    private long enterpriseId;
    /*
     * 是否已开始跳转
     */
    private boolean isNavigating;
    /*
     * 是否已初始化基本配置
     */
    private boolean isInitialized;

    /*
     * 初始化开始时间，用于对启动图展示的时间进行修正
     */
    private long startTime;
    /*
     * 界面执行的时间
     */
    private long elapsedTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setLightStatusBar(this);
        setContentView(R.layout.activity_splash);
        countDownView = findViewById(R.id.tv_count_down);
        adContainer = findViewById(R.id.ad_container);
        buildSplashComponent().inject(this);
        // SplashManager is reset on every creation of this screen, before any ad is requested in
        // onResume.
        SplashManager.getInstance().reset();
    }


    protected ActivityComponent buildSplashComponent() {
        return ActivityComponentImpl.builder()
                .setAppComponent(BaseApplication.getAppComponent())
                .setActivityModule(createSplashModule())
                .build();
    }

    protected ActivityModule createSplashModule() {
        return new ActivityModule(this);
    }


    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            adManager.release();
        }
        ActivityStackUtils.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing or unparsable "eId" becomes 0, which later selects the ad path in loadSplashAd
        // and the current store in navigateTo.
        this.enterpriseId = NumberUtils.parseLongOrZero(getIntent().getStringExtra("eId"));
        this.targetIntent = getIntent().getParcelableExtra("target");
        // The extras are read on every resume, before the license check, so later steps see the
        // current intent's values.
        checkUserLicense();
    }


    private void requestPermissions() {
        PermissionHelper.request(this, new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                // Granting the permissions continues into the same one-time configuration step
                // that an accepted license leads to.
                initAppConfig();
            }

            @Override
            public void onDenied() {
                // Denial shows a settings dialog that names the same merged phone and storage
                // permission list that was requested.
                PermissionHelper.showSettingsDialog(SplashActivity.this, "%s为必选项，全部开通才可以正常使用APP，请到设置中开启", getPermissions());
            }
        }, true, getPermissions());
    }

    private String[] getPermissions() {//同时请求手机和存储权限
        return PermissionHelper.mergePermissions(PermissionRequester.PHONE_PERMISSIONS,
                PermissionRequester.STORAGE_PERMISSIONS);
    }

    private long getRemainingSplashTime() {
        // For example, an ad that took 1500 ms leaves 500 ms to wait, while 2500 ms clamps to 0;
        // if elapsedTime was never set, the full 2000 ms is used.
        final long remainingSplashTime = SPLASH_DELAY_MS - elapsedTime;
        return remainingSplashTime > 0 ? remainingSplashTime : 0;
    }

    private void checkUserLicense() {
        // The acceptance flag is stored under "user_license" by the dialog's positive button, so
        // after the first acceptance every resume goes straight to initialization.
        if (LocalStorage.getInstance().isEnabled("user_license")) {
            initAppConfig();
        } else if (!isShowingLicense) {//避免二次弹窗
            isShowingLicense = true;
            showLicenseDialog();
        }
    }


    private void initAppConfig() {//初始化基本配置
        // onResume, the license dialog and the permission grant can all reach this method, and the
        // flag makes AppInitializer.init and the ad load run at most once per activity instance.
        if (isInitialized) return;
        isInitialized = true;
        AppInitializer.init(getApplication());
        loadSplashAd();
    }


    private void loadSplashAd() {
        // A deep-link launch (nonzero id and a target) skips the ad; elapsedTime is still 0, so
        // the timer waits the full delay.
        if (enterpriseId != 0 && targetIntent != null) {
            if (NetworkUtils.isConnected()) checkUserLicense();
            scheduleNavigation();
        } else {
            adManager = SplashController.newInstance();
            if (countDownView != null) {
                // Skipping stops the controller and navigates with a null intent, so no deep
                // target is attached to the next screen.
                countDownView.setOnClickListener(v -> {
                    if (adManager != null) {
                        adManager.skipSplash();
                    }
                    navigateNext();
                });
            }
            if (NetworkUtils.isConnected()) {
                // Position 102 is the same id that the ad click reports as "adID" in showAdImage.
                adManager.initSplash(this, 102);
                adManager.setView(this);
                // startTime is taken right after the controller starts, and onAdLoadComplete
                // measures the load time from this point.
                startTime = System.currentTimeMillis();
                waitForLayout();
            } else {
                // Without a network the ad is not requested, and only the timer leads on.
                scheduleNavigation();
            }
        }
    }


    private boolean isLoggedIn() {
        Object info = SessionManager.getInstance().getLoginInfo();
        return info != null;
    }

    private void navigateNext() {
        navigateTo(null);
    }


    private void waitForLayout() {
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first layout pass, so the measured
                        // container height is handed to the controller once.
                        adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (adManager != null) {
                            adManager.setSplashHeight(adContainer.getMeasuredHeight());
                        }
                    }
                }
        );
    }


    private void scheduleNavigation() {
        //倒计时前面已修正
        Observable.timer(getRemainingSplashTime(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> navigateTo(targetIntent));
    }


    private void showLicenseDialog() {
        UserLicenseDialog dialog = new UserLicenseDialog(this);
        dialog.setListener(new UserLicenseDialog.LicenseListener() {
            @Override
            public void onPositiveClick() {//同意
                // The flag is saved before the SDKs are initialized again and the config is set
                // up, so the next launch skips the dialog.
                LocalStorage.getInstance().putBoolean("user_license", true);
                //需重新初始化
                BaseApplication.getInstance().initSdks();
                initAppConfig();
            }

            @Override
            public void onNegativeClick() {//拒绝
                // Declining closes the splash without navigating anywhere.
                finish();
            }
        });
        dialog.show();
    }


    @Override
    public void onSplashFinished() {
        navigateNext();
    }

    @Override
    public void updateCountDown(int second) {
        // The countdown label becomes visible on its first update, for example "跳过 3s" for second
        // 3.
        if (countDownView.getVisibility() == View.GONE) {
            countDownView.setVisibility(View.VISIBLE);
        }
        countDownView.setText(String.format("跳过 %ds", second));
    }

    @Override
    public void showAdImage(Bitmap adImage) {
        if (adImage != null) {
            // The ImageView is created and added to the container only once; later calls just
            // replace its bitmap, and a null bitmap is ignored.
            if (adImageView == null) {
                adImageView = new ImageView(this);
                adImageView.setOnClickListener(v -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("adID", "102");
                    map.put("adType", "1");
                    // The click statistic is sent only after the license has been accepted.
                    if (LocalStorage.getInstance().isEnabled("user_license")) {
                        StatUtils.onEvent("advertising", "广告位", map);
                    }
                    Intent intent = adManager.getAdIntent(this);
                    // Only an ad that yields an intent ends the splash, and that intent is passed
                    // on as the deep target of the next screen.
                    if (intent != null) {//有跳转到其它界面说明跳过了启动页
                        if (adManager != null) {
                            adManager.skipSplash();
                        }
                        navigateTo(intent);
                    }
                });
                adContainer.addView(adImageView);
            }
            adImageView.setImageBitmap(adImage);
        }

    }

    @Override
    public void onAdLoadComplete() {//计算初始化时间
        // For example, if the ad finishes 800 ms after startTime, the timer then waits 1200 ms, so
        // the splash lasts 2000 ms in total.
        elapsedTime = System.currentTimeMillis() - startTime;
        scheduleNavigation();
    }


    private boolean isStoreStatusSuccess(Integer floor) {
        // A null floor counts as not successful, without unboxing.
        return floor != null && floor == StoreStatusType.SUCCESS.getCode();
    }

    /**
     * 跳转到指定界面
     */
    private synchronized void navigateTo(Intent intent) {
        // synchronized together with this flag makes sure that only the first of the competing
        // triggers starts a screen and finishes this one.
        if (isNavigating) return;
        isNavigating = true;
        if (isLoggedIn()) {
            Intent startIntent = new Intent();
            StoreInfoEntity store;
            // An id of 0 uses the currently selected store; otherwise the store is looked up by
            // the id converted to a string.
            if (enterpriseId == 0) {//获取当前选中的企业
                store = StoreManager.getInstance().getCurrentStore();
            } else {//获取指定企服
                store = StoreManager.getInstance().findStore(enterpriseId + "");
            }
            if (store == null) {//没有获取到企服信息,跳转到企服配置界面
                // No store found leads to the register guide screen, with the deep target still
                // attached.
                startActivity(DeepLinkRouter.attachTargetIntent(RegisterGuideActivity.getStartIntent(this), intent));
            } else {
                StoreManager.getInstance().setCurrentStore(store);
                // enabled 2 goes straight to the main screen. Otherwise a floor that is not
                // successful and a sortIndex other than 1 lead to the store list; for example,
                // enabled 1 with a failed floor and sortIndex 0 opens RegStoreListActivity.
                if (NumberUtils.toIntOrZero(store.getEnabled()) == 2) {
                    startIntent.setClass(this, MainActivity.class);
                } else if (!isStoreStatusSuccess(store.getFloor()) && store.getSortIndex() != 1) {
                    startIntent.setClass(this, RegStoreListActivity.class);
                } else {
                    startIntent.setClass(this, MainActivity.class);
                }
                Intent targetIntent = DeepLinkRouter.attachTargetIntent(startIntent, intent);
                // FLAG_ACTIVITY_CLEAR_TOP replaces any flags that attachTargetIntent set on the
                // intent it returns.
                targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(targetIntent);
            }
        } else {
            //登录界面
            startActivity(new Intent(this, VerifyCodeLoginActivity.class));
        }
        // finish runs on every branch, including the login screen branch, where the deep target is
        // dropped.
        finish();
    }
}
