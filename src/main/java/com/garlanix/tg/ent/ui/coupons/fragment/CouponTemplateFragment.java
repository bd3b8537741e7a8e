/*
 * Lists coupon template designs for the current store and turns a tap on an item's download button
 * into a presenter call carrying one shared CouponTemplateOptions object. onBeforeInflate fills
 * that object from the current store and from the fragment's "template" and "link" arguments.
 * getListConfig builds the adapter once, with the click handler attached. Refresh and load-more
 * are disabled and lazy loading is on, so setCurrentPage just asks the presenter to load
 * templates, and the presenter reports back through showTemplateResult.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplateModel;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplateOptions;

import app.session.StoreManager;
import app.coupons.adapter.CouponTemplateAdapter;
import app.coupons.contract.CouponTemplateContract;
import app.coupon.presenter.CouponImageGenerator;
import app.coupon.presenter.CouponTemplatePresenter;

public class CouponTemplateFragment extends BaseToolbarListFragment<CouponTemplatePresenter> implements CouponTemplateContract.View {

    private CouponTemplateOptions mOptions;
    private CouponTemplateAdapter mAdapter;

    @Override
    protected void initParams() {
        // The presenter is set here; getListConfig's click handler and setCurrentPage both call it
        // without a null check.
        createComponent().inject(this);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_coupon_template);
    }

    @Override
    public void showTemplateResult(boolean success, String message) {
        // The success flag is not read; the message is toasted either way.
        showLongToast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_template_list;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Passes the application context, so the singleton generator holds no reference to the
        // activity.
        CouponImageGenerator.getInstance().setContext(activity.getApplicationContext());
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        CouponTemplateModel template = (CouponTemplateModel) arguments.getSerializable("template");
        String link = arguments.getString("link");
        mOptions = new CouponTemplateOptions();
        mOptions.setName(StoreManager.getInstance().getCurrentStore().getStoreName());
        mOptions.setLogo(StoreManager.getInstance().getCurrentStore().getLogoUrl());
        // Without a template, only name, logo and link are set; the range is two yyyy.MM.dd dates
        // joined by a hyphen.
        if (null != template) {
            mOptions.setAmount(String.valueOf(template.getDiscountModel().getAmount()));
            mOptions.setLimit(String.valueOf(template.getAmountSetting()));
            mOptions.setRange(DateTimeUtils.formatTime(template.getEffectDateSettingModel().getStartDate(), "yyyy.MM.dd")
                    + "-" + DateTimeUtils.formatTime(template.getEffectDateSettingModel().getEndDate(), "yyyy.MM.dd"));
        }
        mOptions.setLink(link);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Created on the first call and reused, so only one click listener is registered; the
        // listener reads mOptions at click time.
        if (null == mAdapter) {
            mAdapter = new CouponTemplateAdapter();
            mAdapter.setOnItemChildClickListener((adapter, view, postion) -> {
                int id = view.getId();
                switch (id) {
                    case R.id.tv_coupon_template_download:
                        presenter.saveTemplateOptions(postion, mOptions);
                        break;
                    default:
                        break;
                }
            });
        }
        return mAdapter;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page number is not used; each call reloads the templates.
        presenter.loadTemplates();
    }

    public static CouponTemplateFragment newInstance(Bundle args) {
        CouponTemplateFragment fragment = new CouponTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
