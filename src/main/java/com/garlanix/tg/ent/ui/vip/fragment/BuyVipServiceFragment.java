/*
 * Drives the purchase and payment of one service product. initData asks the presenter for the
 * product; showVipProduct stores its type, unit price and total, and shows either the store
 * section (type 1, quantity is the number of selected stores) or the camera section (type 2,
 * quantity is a counter kept between 1 and 99). Store changes come back through onActivityResult,
 * and each quantity change goes through updatePayAmount. Paying submits an order, showBuyResult
 * passes the returned payment data to JPay, and PayCallback shows a type-specific success dialog.
 */
package com.garlanix.tg.ent.ui.vip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renlatro.JPay;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonWarnDialog;
import com.garlanix.tg.ent.enums.ChannelType;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.garlanix.tg.ent.ui.vip.activity.SelectStoreListActivity;
import com.garlanix.tg.ent.ui.vip.model.BuyBean;
import com.garlanix.tg.ent.ui.vip.model.BuyResultBean;
import com.garlanix.tg.ent.ui.vip.model.ShopModel;
import com.garlanix.tg.ent.ui.vip.model.TipsBean;
import com.garlanix.tg.ent.ui.vip.model.VipProductBean;
import com.garlanix.tg.ent.ui.vip.widget.BuySuccessDialog;
import com.pelratro.soft.httplibrary.bean.Result;

import app.session.StoreManager;
import app.vip.contract.BuyContract;
import app.vip.presenter.BuyPresenterImpl;

import java.util.ArrayList;

public class BuyVipServiceFragment extends LazyFragment<BuyPresenterImpl> implements BuyContract.BuyView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_service_img)
    ImageView ivServiceImg;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_service_store_layout)
    LinearLayout llServiceStoreLayout;
    @BindView(R.id.tv_camera_count)
    TextView tvCameraCount;
    @BindView(R.id.ll_service_camera_layout)
    LinearLayout llServiceCameraLayout;
    @BindView(R.id.tv_pay_type_weixin)
    ImageView tvPayTypeWeixin;
    @BindView(R.id.ll_pay_type_weixin)
    LinearLayout llPayTypeWeixin;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;
    @BindView(R.id.ll_tip_layout)
    LinearLayout llTipLayout;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    /**
     * Matched in onActivityResult to recognise the store picker's result.
     */
    private static final int REQUEST_CODE_SELECT_STORE = 1;
    /**
     * Stores counted for type 1 and attached to every order; a pay tap is refused while this list
     * is empty.
     */
    private ArrayList<ShopModel> selectedShops = new ArrayList<>();
    private String serviceProductId;
    /**
     * Type 1 or 2 from the product; any other value shows neither section and leaves quantity
     * unset on the order.
     */
    private int serviceType;
    /**
     * Amount sent with the order: set to the list price on load, then replaced by unitPrice times
     * quantity.
     */
    private double totalAmount;
    /**
     * Discount price when a discount applies, otherwise the list price.
     */
    private double unitPrice;
    /**
     * Tips from the order result, kept for the type 1 success dialog.
     */
    private TipsBean tips;
    private boolean hasDiscount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_vip_service;
    }

    @Override
    protected void initData() {
        setupToolbarWithResId(toolbar, R.string.title_buy);
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        // Both keys match the extras set by BuyVipServiceActivity.newIntent.
        serviceProductId = arguments.getString("serviceProductId");
        String eId = arguments.getString("eId");
        presenter.getVipProduct(serviceProductId, eId);
    }

    @Override
    public void showVipProduct(boolean isSuccess, Result<VipProductBean> result, String msg) {
        if (isSuccess && result.getResult() != null) {
            serviceType = result.getResult().getType();
            // When a current store exists it is preselected, so a type 1 order starts with a count
            // of 1.
            if (StoreManager.getInstance().getCurrentStore() != null) {
                ShopModel shopModel = new ShopModel(StoreManager.getInstance().getCurrentStore().getStoreId() + "",
                        StoreManager.getInstance().getCurrentStore().getStoreName());
                selectedShops.add(shopModel);
            }
            totalAmount = result.getResult().getPrice();
            tvServicePrice.setText("￥" + result.getResult().getPrice());
            tvServiceName.setText(result.getResult().getTitle());
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(result.getResult().getLogoUrl())
                    .placeholder(R.color.default_img_color))
                    .error(R.color.default_img_color)).into(ivServiceImg);
            // A discount needs a title, a nonzero discount price and a nonzero discount; e.g.
            // price 100 with discount price 80 gives unitPrice 80.
            hasDiscount = result.getResult().getDiscountTitle() != null && result.getResult().getDiscountPrice() != 0 && result.getResult().getDiscount() != 0;
            if (hasDiscount) {
                unitPrice = result.getResult().getDiscountPrice();
            } else {
                unitPrice = result.getResult().getPrice();
            }
            if (result.getResult().getType() == 1) {
                tvStoreName.setText("已选" + selectedShops.size() + "个门店");
                llServiceStoreLayout.setVisibility(View.VISIBLE);
                llServiceCameraLayout.setVisibility(View.GONE);
                llTipLayout.setVisibility(View.GONE);
                // Total is unitPrice times the selected store count; e.g. 80 with 2 stores shows
                // 160.0.
                updatePayAmount(selectedShops.size());
                if (hasDiscount) {
                    tvActivityTitle.setVisibility(View.VISIBLE);
                    tvActivityTitle.setText(result.getResult().getDiscountTitle() + "：￥" + result.getResult().getDiscountPrice());
                } else {
                    tvActivityTitle.setVisibility(View.GONE);
                }
            } else if (result.getResult().getType() == 2) {
                // The camera total starts at one unit price; the count label itself is not set
                // here.
                updatePayAmount(1);
                llServiceStoreLayout.setVisibility(View.GONE);
                llServiceCameraLayout.setVisibility(View.VISIBLE);
                llTipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    /**
     * One handler serves five views; the tips close button only hides the tips section.
     */
    @OnClick({R.id.tv_btn_pay, R.id.tv_sub_camera, R.id.tv_add_camera, R.id.tv_btn_delete_layout, R.id.ll_service_store_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service_store_layout:
                startActivityForResult(SelectStoreListActivity.newIntent(context, selectedShops), REQUEST_CODE_SELECT_STORE);
                break;
            case R.id.tv_sub_camera:
                String subCountText = tvCameraCount.getText().toString();
                // The count stays at or above 1 because minus works only above 1; e.g. 2 becomes 1
                // and the total becomes one unit price.
                if (NumberUtils.parseIntOrZero(subCountText) > 1) {
                    tvCameraCount.setText((NumberUtils.parseIntOrZero(subCountText) - 1) + "");
                    updatePayAmount(NumberUtils.parseIntOrZero(subCountText) - 1);
                }
                break;
            case R.id.tv_add_camera:
                String addCountText = tvCameraCount.getText().toString();
                // The count stays at or below 99; e.g. 3 with unit price 50 becomes 4 and a total
                // of 200.0.
                if (NumberUtils.parseIntOrZero(addCountText) < 99) {
                    tvCameraCount.setText((NumberUtils.parseIntOrZero(addCountText) + 1) + "");
                    updatePayAmount(NumberUtils.parseIntOrZero(addCountText) + 1);
                }
                break;
            case R.id.tv_btn_delete_layout:
                llTipLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_btn_pay:
                // Checked for both types, so a camera order also needs a selected store.
                if (selectedShops.size() <= 0) {
                    showToast("至少选择一家门店");
                    return;
                }
                BuyBean buyBean = new BuyBean();
                buyBean.setServiceProductId(serviceProductId);
                // The channel is fixed; no other payment method can be chosen on this screen.
                buyBean.setChannelId(ChannelType.WX.getCode());
                buyBean.setTotalAmount(totalAmount);
                buyBean.setShopModelList(selectedShops);
                // Type 1 quantity is the store count; type 2 quantity is the parsed counter text.
                if (serviceType == 1) {
                    buyBean.setQuantity(selectedShops.size());
                } else if (serviceType == 2) {
                    buyBean.setQuantity(NumberUtils.parseIntOrZero(tvCameraCount.getText().toString()));
                }
                // The outcome arrives in showBuyResult.
                presenter.submitOrder(buyBean);
                break;
            default:
                break;
        }
    }

    private void updatePayAmount(int size) {
        // Writes totalAmount as a side effect, and the next order sends it; the label prints the
        // raw double, e.g. 2 × 80 shows 160.0.
        totalAmount = unitPrice * size;
        tvBtnPay.setText("去支付￥ " + totalAmount);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_STORE) {
            // Ignored unless the picker returns RESULT_OK, so a cancel keeps the earlier
            // selection.
            if (resultCode == Activity.RESULT_OK) {
                // The selection is replaced, not merged, by the picker's list under the shopModel
                // key.
                selectedShops.clear();
                selectedShops.addAll(data.getParcelableArrayListExtra("shopModel"));
                if (selectedShops.size() > 0) {
                    tvStoreName.setText("已选" + selectedShops.size() + "个门店");
                } else {
                    // An empty selection clears the label, and the total then becomes 0.
                    tvStoreName.setText("");
                }
                updatePayAmount(selectedShops.size());
            }
        }
    }


    @Override
    public void showBuyResult(boolean isSuccess, Result<BuyResultBean> result, String msg) {
        if (isSuccess) {
            String json = JsonUtils.toJson(result.getResult().getWxAppEnt());
            // The order result's payment object is serialised to JSON for JPay; the outcome comes
            // back through PayCallback.
            JPay.getInstance(activity).pay(JPay.PayMode.WXPAY, json, new PayCallback());
            if (serviceType == 1) {
                // Tips are only needed by the type 1 success dialog.
                tips = result.getResult().getTips();
            }
        } else {
            showToast(msg);
        }
    }

    /**
     * The arguments are the host activity's extras.
     */
    public static BuyVipServiceFragment newInstance(Bundle bundle) {
        BuyVipServiceFragment fragment = new BuyVipServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showPayError(int mode, String msg) {
        // Mode 1 shows the message from the payment callback; any other mode shows a generic
        // failure text.
        if (1 == mode) {
            showToast(msg);
        } else {
            showToast("支付失败,请稍后重试");
        }
    }

    /**
     * An inner class, so the callbacks can reach serviceType, tips and the host activity.
     */
    class PayCallback implements JPay.PayCallback {
        // payment failed
        @Override
        public void onError(int mode, String msg) {
            showPayError(mode, msg);
        }

        // payment succeeded
        @Override
        public void onSuccess() {
            if (serviceType == 1) {
                BuySuccessDialog buySuccessDialog = new BuySuccessDialog(activity, tips);
                buySuccessDialog.setOnConfirmListener(() -> {
                    // Confirm opens the store list, closes the activity found by
                    // CommonH5Activity's simple name, then finishes this one.
                    startActivity(RegStoreListActivity.getStartIntent(activity));
                    ActivityStackUtils.finishActivityByName(CommonH5Activity.class.getSimpleName());
                    activity.finish();
                });
                buySuccessDialog.show();
            } else if (serviceType == 2) {
                CommonWarnDialog warnDialog = new CommonWarnDialog(activity);
                warnDialog.show();
                warnDialog.setTitle("购买成功");
                warnDialog.setContent("购买成功，稍后平台将与您取得联系。\n确认摄像头安装时间");
                warnDialog.setOkText("确定");
                // Confirming the dialog finishes the purchase screen.
                warnDialog.setListener(() -> activity.finish());
            }
        }

        // payment cancelled
        @Override
        public void onCancel() {
            showToast("取消支付");
        }
    }
}
