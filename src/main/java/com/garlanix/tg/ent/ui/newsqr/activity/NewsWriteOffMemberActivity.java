/*
 * Writes off one member coupon. initViews stores the serial number and asks the presenter for the
 * coupon for that number and the store id. onCouponLoaded shows the serial number or an error. The
 * write-off button sends the serial number, the price, the child name and the parent phone to
 * consumeCoupon. onCouponConsumed closes the screen on success and otherwise stays open with a
 * toast.
 */
package com.garlanix.tg.ent.ui.newsqr.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.utils.StringUtils;

import app.common.base.core.course.coupon.model.CouponBean;
import app.common.base.core.course.coupon.model.CouponConsumeBean;
import course.coupon.contract.CouponContract;
import course.coupon.presenter.CouponPresenterImpl;

/**
 * 会员卡券核销: loads the member's e-coupon card by the serial number it shows, then writes it off with
 * the price actually paid (and the child's name and parent's phone when given).
 */
public class NewsWriteOffMemberActivity extends MVPActivity<CouponPresenterImpl> implements CouponContract.CouponView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_coupon_info)
    TextView mCouponInfo;
    @BindView(R.id.et_actual_price)
    EditText mActualPrice;
    @BindView(R.id.et_child_name)
    EditText mChildName;
    @BindView(R.id.et_parent_phone)
    EditText mParentPhone;

    /**
     * Set once in initViews from the extra. Both the load message and the write-off call reuse it.
     */
    private String serialNumber;

    public static Intent createIntent(Context context, String eId, String serialNumber) {
        Intent intent = new Intent(context, NewsWriteOffMemberActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("serialNumber", serialNumber);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_write_off_member;
    }

    @Override
    protected void initToolbar() {
        // Injection runs here, and initViews calls presenter directly, so this screen relies on
        // the base class running this hook first.
        createComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbarWithTitle(mToolbar, getString(R.string.title_write_off_member));
        serialNumber = getIntent().getStringExtra("serialNumber");
        presenter.getCouponBean(serialNumber, getIntent().getStringExtra("eId"));
    }

    @OnClick(R.id.tv_write_off)
    public void onWriteOffClick() {
        String price = mActualPrice.getText().toString().trim();
        // Only the price is required. The child name and parent phone may be empty and are sent
        // trimmed anyway.
        if (StringUtils.isEmpty(price)) {
            showLongToast("请输入实付金额");
            return;
        }
        presenter.consumeCoupon(serialNumber, price, mChildName.getText().toString().trim(),
                mParentPhone.getText().toString().trim());
    }

    @Override
    public void onCouponLoaded(boolean success, CouponBean bean, String errorMsg) {
        // On success it shows the stored serial number, not details from bean. On failure it shows
        // the server's message, or the not-found text when that message is empty.
        mCouponInfo.setText(success ? getString(R.string.write_off_serial_number, serialNumber)
                : StringUtils.isEmpty(errorMsg) ? getString(R.string.write_off_not_found) : errorMsg);
    }

    @Override
    public void onCouponConsumed(boolean success, CouponConsumeBean bean, String errorMsg) {
        if (success) {
            showLongToast(getString(R.string.write_off_done));
            // The screen closes only on success, so after a failure the inputs stay filled for
            // another try.
            finish();
        } else {
            showLongToast(StringUtils.isEmpty(errorMsg) ? getString(R.string.write_off_failed) : errorMsg);
        }
    }
}
