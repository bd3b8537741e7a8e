/*
 * Shows a store's audit progress across four areas (course, micro shop, site, contract) and sends
 * the user into each area. Every onResume asks the presenter for the audit result with step 0, and
 * the presenter answers through showAuditResult. That stores the result in auditResult and updates
 * the pending/passed indicators and the advertisement banner. A tap on an area before any result
 * exists requests the result tagged with that area's step. When the result arrives, showAuditState
 * replays the tap, which now navigates because auditResult is set. Banner autoplay is stopped in
 * onPause and restarted in onResume.
 */
package com.garlanix.tg.ent.ui.store.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.common.utils.StatUtils;
import com.garlanix.tg.ent.ui.course.activity.CourseSettingActivity;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.home.component.GlideImageLoader;
import com.garlanix.tg.ent.ui.mine.activity.AddOrEditStoreActivity;
import com.garlanix.tg.ent.ui.shop.activity.MicroShopActivity;
import com.garlanix.tg.ent.ui.shop.activity.ShopApplyActivity;
import com.garlanix.tg.ent.ui.store.model.StoreAuditResult;
import com.youth.banner.Banner;

import app.session.StoreManager;
import app.store.contract.StoreAuditContract;
import app.store.presenter.StoreAuditPresenterImpl;
import app.support.chat.KefuChatLauncher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreWaitAuditActivity extends MVPActivity<StoreAuditPresenterImpl> implements StoreAuditContract.StoreAuditView {

    /**
     * Store id read from the eId extra; it is sent with every audit request and appended to banner
     * URLs.
     */
    private String storeId;
    /**
     * Last result delivered; it stays null until a successful load delivers one, and onClick
     * treats null as a signal to load first.
     */
    private StoreAuditResult auditResult;

    /**
     * Step codes passed to loadAuditResult and echoed back as step, so showAuditState can replay
     * the matching tap. The 0 that onResume uses matches none of them and only refreshes the
     * views.
     */
    public static final int STEP_COURSE = 1;//课程
    public static final int STEP_MICRO_SHOP = 2;
    public static final int STEP_SITE = 3;
    public static final int STEP_CONTRACT = 4;

    @BindView(R.id.ll_course_audit_state)
    LinearLayout mLlCourseAuditState;

    @BindView(R.id.ll_micro_shop_audit_state)
    LinearLayout mLlMicroShopAuditState;

    @BindView(R.id.ll_site_audit_state)
    LinearLayout mLlSiteAuditState;

    @BindView(R.id.ll_contract_audit_state)
    LinearLayout mLlContractAuditState;

    @BindView(R.id.tv_course_audit_state)
    TextView mTvCourseAuditState;

    @BindView(R.id.tv_micro_shop_audit_state)
    TextView mTvMicroShopAuditState;

    @BindView(R.id.tv_contract_audit_state)
    TextView mTvContractAuditState;

    @BindView(R.id.tv_site_audit_state)
    TextView mTvSiteAuditState;

    @BindView(R.id.iv_course_state)
    ImageView mIvCourseState;

    @BindView(R.id.iv_micro_shop_audit_state)
    ImageView mIvMicroShopState;

    @BindView(R.id.iv_site_state)
    ImageView mIvSiteState;

    @BindView(R.id.iv_contract_state)
    ImageView mIvContractState;

    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;

    @BindView(R.id.tv_store_type)
    TextView tvStoreType;

    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * Called by the presenter. The progress dialog is dismissed on both outcomes, including
     * onResume loads that never showed one. A failure only shows msg and leaves the previous
     * auditResult in place.
     */
    @Override
    public void showAuditResult(boolean success, int step, StoreAuditResult rs, String msg) {
        dismissProgressDialog();
        if (success) {
            showAuditState(step, rs);
        } else {
            showLongToast(msg);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_wait_audit;
    }

    @Override
    protected void initViews() {
        // The name is only displayed; the eId value drives every request made from this screen.
        storeId = getIntent().getStringExtra("eId");
        String storeName = getIntent().getStringExtra("name");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, "示例应用");

        mTvStoreName.setText(storeName);
    }

    @Override
    protected void initToolbar() {
        // Performs dependency injection, which sets presenter; onClick and onResume both rely on
        // it.
        createComponent().inject(this);
    }

    @OnClick({R.id.rl_enter_course, R.id.rl_enter_micro_shop, R.id.rl_enter_contract, R.id.rl_enter_site, R.id.btn_update})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each area case has the same shape: without a result, show a dialog and request one
            // tagged with this step; with a result, navigate. The course entry navigates whatever
            // its audit state is.
            case R.id.rl_enter_course:
                if (auditResult == null) {
                    showProgressDialog("");
                    presenter.loadAuditResult(STEP_COURSE, storeId);
                } else {
                    startActivity(CourseSettingActivity.createIntent(this, storeId));
                }
                break;
            case R.id.rl_enter_micro_shop:
                if (auditResult == null) {
                    showProgressDialog("");
                    presenter.loadAuditResult(STEP_MICRO_SHOP, storeId);
                } else {
                    // State 1 opens the shop itself; any other state goes through the owner check
                    // below.
                    int microShopState_ = auditResult.getMicroShopState();
                    if (microShopState_ == 1) {
                        startActivity(MicroShopActivity.createIntent(this, "" + storeId));
                    } else {
                        // Only the store's owner (StoreManager keeps isowner in maxCapacity) may
                        // apply; a store not in the list counts as 0, so the user gets the toast.
                        StoreInfoEntity store = StoreManager.getInstance().findStore(storeId);
                        if (store != null && NumberUtils.toIntOrZero(store.getMaxCapacity()) == 1) {
                            // States -1 and 0 both open the apply screen and pass the state along;
                            // any other value does nothing.
                            if (microShopState_ == -1) {
                                startActivity(ShopApplyActivity.newIntent(this, "" + storeId, microShopState_));
                            } else if (microShopState_ == 0) {
                                startActivity(ShopApplyActivity.newIntent(this, "" + storeId, microShopState_));
                            }
                        } else {
                            showLongToast("请联系店主开通");
                        }
                    }
                }
                break;
            case R.id.rl_enter_contract:
                if (auditResult == null) {
                    showProgressDialog("");
                    presenter.loadAuditResult(STEP_CONTRACT, storeId);
                } else {
                    // Type 6 makes UpdateAuthActivity open the lease contract fragment, and the 8
                    // in the site case opens the site fragment.
                    UpdateAuthActivity.start(this, storeId, 6);
                }
                break;
            case R.id.rl_enter_site:
                if (auditResult == null) {
                    showProgressDialog("");
                    presenter.loadAuditResult(STEP_SITE, storeId);
                } else {
                    UpdateAuthActivity.start(this, storeId, 8);
                }
                break;
            case R.id.btn_update: {
                // Editing the store needs no audit result, so this case skips the load step.
                AddOrEditStoreActivity.startEdit(this, storeId);
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_customer_service, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The event still goes to super, and super's return value is passed back.
        if (item.getItemId() == R.id.action_contact_customer_service) {
            KefuChatLauncher.startKefuChat(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is only visible after showAuditState has found advertisements, so a hidden
        // banner is neither stopped nor started.
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.start();
        }

        // Reloads on each resume, including returns from the screens opened here; step 0 triggers
        // no navigation.
        if (presenter != null) {
            presenter.loadAuditResult(0, storeId);
        }
    }

    /**
     * A null rs still overwrites auditResult, so the next tap asks for a load again, but no view
     * is changed.
     */
    private void showAuditState(int nextState, StoreAuditResult rs) {
        this.auditResult = rs;
        if (rs != null) {
            // For each area, state 1 hides the pending layout and shows the passed icon; any other
            // state does the reverse.
            mLlCourseAuditState.setVisibility(rs.getCourseState() == 1 ? View.GONE : View.VISIBLE);
            mIvCourseState.setVisibility(rs.getCourseState() == 1 ? View.VISIBLE : View.GONE);

            mLlMicroShopAuditState.setVisibility(rs.getMicroShopState() == 1 ? View.GONE : View.VISIBLE);
            mLlSiteAuditState.setVisibility(rs.getSiteState() == 1 ? View.GONE : View.VISIBLE);
            mLlContractAuditState.setVisibility(rs.getContractState() == 1 ? View.GONE : View.VISIBLE);

            mIvMicroShopState.setVisibility(rs.getMicroShopState() == 1 ? View.VISIBLE : View.GONE);
            mIvContractState.setVisibility(rs.getContractState() == 1 ? View.VISIBLE : View.GONE);
            mIvSiteState.setVisibility(rs.getSiteState() == 1 ? View.VISIBLE : View.GONE);

            // A null business type yields the label with nothing after it.
            tvStoreType.setText("经营类别：" + (rs.getShopBuzzType() != null ? rs.getShopBuzzType() : ""));

            // Replaying the tap after auditResult is set makes onClick take its navigation branch.
            // A tap made before the first result therefore still ends on the target screen.
            if (nextState == STEP_COURSE) {
                onClick(findViewById(R.id.rl_enter_course));
            } else if (nextState == STEP_MICRO_SHOP) {
                onClick(findViewById(R.id.rl_enter_micro_shop));
            } else if (nextState == STEP_SITE) {
                onClick(findViewById(R.id.rl_enter_site));
            } else if (nextState == STEP_CONTRACT) {
                onClick(findViewById(R.id.rl_enter_contract));
            }

            final List<Advertisement> advertisementList = rs.getAdvertisementList();
            // With no advertisements the banner is hidden, which also keeps onPause and onResume
            // from touching it.
            if (CollectionUtils.size(advertisementList) > 0) {
                mBanner.setVisibility(View.VISIBLE);
                //设置图片集合
                mBanner.setImages(advertisementList)
                        .setDelayTime(3600)
                        //设置图片加载器
                        .setImageLoader(new GlideImageLoader())
                        //设置banner点击效果
                        .setOnBannerListener(position -> {
                            // Ads without a URL ignore taps and send no statistics event.
                            if (!TextUtils.isEmpty(advertisementList.get(position).getUrl())) {
                                Map<String, String> params = new HashMap<>();
                                params.put("adID", "" + advertisementList.get(position).getId());
                                params.put("adType", "2");
                                StatUtils.onEvent("advertising", "广告位", params);
                                String url = advertisementList.get(position).getUrl();
                                // Example with store id 42: a URL with no query ends as
                                // ?eId=42&shopId=42, and one that already has a query gets
                                // &eId=42&shopId=42.
                                if (url.contains("?")) {
                                    url += "&eId=" + storeId;
                                } else {
                                    url += "?eId=" + storeId;
                                }

                                // Added with '&' because eId was just appended, so a query always
                                // exists at this point.
                                url = url + "&shopId=" + storeId;
                                CommonH5Activity.start(this, url);
                            }

                        })
                        .start();
            } else {
                mBanner.setVisibility(View.GONE);
            }
        }
    }
}
