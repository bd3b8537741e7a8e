/*
 * Collects the fields of a new coupon, checks them, and sends them as a JSON body to the
 * presenter, then opens a success screen when the reply arrives. The threshold and discount come
 * from a dialog and the start and end dates from a day picker. Each is kept in a field on this
 * fragment until the create button is pressed. dateType, set just before the picker opens, tells
 * the shared picker callback which date it is filling. tryLoadData checks the inputs in a fixed
 * order and stops with a toast at the first failure; only then does it build the nested request
 * object.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.ui.coupons.activity.CreateCouponsSuccessActivity;
import com.garlanix.tg.ent.ui.coupons.model.BatchModel;
import com.garlanix.tg.ent.ui.coupons.model.CouponsListBean;
import com.garlanix.tg.ent.ui.coupons.model.CreateCouponsBean;
import com.garlanix.tg.ent.ui.coupons.model.DiscountModel;
import com.garlanix.tg.ent.ui.coupons.model.EffectDateSettingModel;
import com.garlanix.tg.ent.ui.coupons.model.PublisherModel;
import com.garlanix.tg.ent.ui.coupons.widget.CreateCouponsDialog;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import app.session.SessionManager;
import f.f.a.c.k.s.picker.YearMonthDayPicker;
import app.coupons.contract.CouponsListLoadContract;
import app.coupon.presenter.CreateCouponPresenter;

public class CreateCouponsFragment
    extends LazyFragment<CreateCouponPresenter>
    implements CouponsListLoadContract.View {

  /**
   * Both amounts stay 0 until the rule dialog returns, which is how tryLoadData tells that no rule
   * has been chosen.
   */
  private float discountAmount;
  private float fullReduceAmount;
  /**
   * Held as yyyy-MM-dd text and set only after the picker callback accepts a date.
   */
  private String startDate;
  private String endDate;
  private String entId;
  /**
   * Either "start" or "end". It is read when the picker returns, not when it opens.
   */
  private String dateType;

  @BindView(R.id.ed_coupons_name)
  EditText edCouponsName;

  @BindView(R.id.sw_button)
  SwitchCompat swButton;

  @BindView(R.id.tv_btn_create)
  TextView tvBtnCreate;

  @BindView(R.id.tv_btn_end_time)
  TextView tvBtnEndTime;

  @BindView(R.id.tv_btn_faxingshuliang)
  EditText tvBtnFaxingshuliang;

  @BindView(R.id.tv_btn_lingqushuliang)
  EditText tvBtnLingqushuliang;

  @BindView(R.id.tv_btn_manjian)
  TextView tvBtnManjian;

  @BindView(R.id.tv_btn_start_time)
  TextView tvBtnStartTime;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  public static CreateCouponsFragment newInstance(Bundle bundle) {
    final CreateCouponsFragment instance = new CreateCouponsFragment();
    instance.setArguments(bundle);
    return instance;
  }

  /** 时间选择 */
  private void showDatePicker(String title) {
    YearMonthDayPicker picker = new YearMonthDayPicker();
    picker.show(getActivity(), tvBtnStartTime, title);
    picker.setListener(
        (String pickedDate) -> {
          // The picker gives the date as yyyyMMdd; the form shows and sends yyyy-MM-dd.
          String date = DateTimeUtils.reformatDate(pickedDate, "yyyyMMdd", "yyyy-MM-dd");
          // Today and the chosen day are both parsed from the same yyyy-MM-dd form, so time of day
          // plays no part. Picking today passes, and only earlier days are refused. For example, a
          // day one before today gives selectMills below currentMills and is rejected.
          String currentDate = DateTimeUtils.formatNow("yyyy-MM-dd");
          long currentMills = DateTimeUtils.parseDateToMillis(currentDate, "yyyy-MM-dd");
          long selectMills = DateTimeUtils.parseDateToMillis(date, "yyyy-MM-dd");

          // A rejected date returns early, leaving the earlier stored value and label unchanged.
          if (dateType.equals("start")) {
            if (currentMills > selectMills) {
              showToast("开始时间不能早于当前时间");
              return;
            }
            startDate = date;
            tvBtnStartTime.setText(date);
          } else if (dateType.equals("end")) {
            if (currentMills > selectMills) {
              showToast("失效时间不能早于当前时间");
              return;
            }
            endDate = date;
            tvBtnEndTime.setText(date);
          }
        });
  }

  private void tryLoadData() {
    if (edCouponsName.getText().toString().isEmpty()) {
      showToast("优惠券名称不能为空");
      return;
    }
    // Either amount still at its default of 0 means the rule dialog has not supplied a rule.
    if (fullReduceAmount == 0 || discountAmount == 0) {
      showToast("满减规则不能为空");
      return;
    }
    if (startDate == null || TextUtils.isEmpty(startDate)) {
      showToast("优惠券开始时间不能为空");
      return;
    }
    if (endDate == null || TextUtils.isEmpty(endDate)) {
      showToast("优惠券失效时间不能为空");
      return;
    }

    if (TextUtils.isEmpty(tvBtnFaxingshuliang.getText().toString())) {
      showToast("发行数量不能为空");
      return;
    }
    if (TextUtils.isEmpty(tvBtnLingqushuliang.getText().toString())) {
      showToast("每人可领取数量不能为空");
      return;
    }
    // Equal counts pass, because only a strictly larger per-person count is refused. For example,
    // 10 issued with 20 per person is refused, while 10 with 10 is accepted.
    if (NumberUtils.parseIntOrZero(tvBtnFaxingshuliang.getText().toString())
        < NumberUtils.parseIntOrZero(tvBtnLingqushuliang.getText().toString())) {
      showToast("每人可领取数量不能大于发行数量");
      return;
    }

    long startMills = DateTimeUtils.parseDateToMillis(startDate, "yyyy-MM-dd");
    long endMills = DateTimeUtils.parseDateToMillis(endDate, "yyyy-MM-dd");

    // A start and end on the same day are allowed, since only a strictly later start is refused.
    if (startMills > endMills) {
      showToast("失效时间不能早于开始时间");
      return;
    }

    CreateCouponsBean createCouponsBean = new CreateCouponsBean();
    // amountSetting carries the threshold from the dialog. The discount model below gets the
    // reduction as both its amount and its cap.
    createCouponsBean.setAmountSetting(fullReduceAmount);

    BatchModel batchModel = new BatchModel();
    batchModel.setMaxCount(NumberUtils.parseIntOrZero(tvBtnFaxingshuliang.getText().toString()));
    batchModel.setUserMaxUseCount(
        NumberUtils.parseIntOrZero(tvBtnLingqushuliang.getText().toString()));
    createCouponsBean.setBatchModel(batchModel);

    DiscountModel discountModel = new DiscountModel();
    discountModel.setAmount(discountAmount);
    discountModel.setMaxAmount(discountAmount);
    createCouponsBean.setDiscountModel(discountModel);

    EffectDateSettingModel effectDateSettingModel = new EffectDateSettingModel();

    effectDateSettingModel.setStartDate(startMills);
    effectDateSettingModel.setEndDate(endMills);
    createCouponsBean.setEffectDateSettingModel(effectDateSettingModel);

    PublisherModel publisherModel = new PublisherModel();

    // The session's user info is used here without a null check.
    publisherModel.setUserId(SessionManager.getInstance().getUserInfo().getId());
    publisherModel.setEntId(entId);
    createCouponsBean.setPublisherModel(publisherModel);

    // The switch maps to 1 when on and 0 when off.
    createCouponsBean.setShowChannel(swButton.isChecked() ? 1 : 0);
    createCouponsBean.setTitle(edCouponsName.getText().toString());
    String body = JsonUtils.toJson(createCouponsBean);
    // The reply arrives in showCreateResult.
    presenter.createCoupons(body);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_create_coupons;
  }

  @Override
  protected void initData() {
    setupToolbarWithResId(toolbar, R.string.title_coupon_create);
    entId = BundleUtils.getFragmentArguments(this).getString("eId");
  }

  @Override
  protected void initViews() {
    // Injection fills presenter, which tryLoadData calls when create is pressed.
    createComponent().inject(this);
  }

  @Override
  public void showCreateResult(boolean isNetConnect, HttpResult<CouponsListBean> couponsListBean) {
    // A lost connection, a missing reply, or a reply without a result all show the same toast and
    // leave the form open for another try.
    if (!isNetConnect || couponsListBean == null || couponsListBean.getResult() == null) {
      showToast("网络异常，稍后再试");
      return;
    }
    showToast("创建成功");
    startActivity(
        CreateCouponsSuccessActivity.newIntent(
            activity, couponsListBean.getResult().getCouponTemplateModel()));
    // Finishing the host activity takes the form off the back stack, so going back from the
    // success screen does not reopen it.
    activity.finish();
  }

  @OnClick({R.id.tv_btn_manjian, R.id.tv_btn_start_time, R.id.tv_btn_end_time, R.id.tv_btn_create})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_btn_create:
        tryLoadData();
        break;
      case R.id.tv_btn_end_time:
        dateType = "end";
        showDatePicker("选择失效时间");
        break;
      case R.id.tv_btn_manjian:
        // A new dialog is made on each tap. Its callback overwrites both amounts and the label, so
        // the last confirmed rule wins.
        CreateCouponsDialog createCouponsDialog = new CreateCouponsDialog(activity);
        createCouponsDialog.show();
        createCouponsDialog.setListener(
            (fullValue, reduceValue, selectRule) -> {
              fullReduceAmount = fullValue;
              discountAmount = reduceValue;
              tvBtnManjian.setText(selectRule);

              // The label switches to a fixed color once a rule is set.
              tvBtnManjian.setTextColor(Color.parseColor("#e81617"));
            });
        break;
      case R.id.tv_btn_start_time:
        dateType = "start";
        showDatePicker("选择开始时间");
        break;
      default:
        break;
    }
  }
}
