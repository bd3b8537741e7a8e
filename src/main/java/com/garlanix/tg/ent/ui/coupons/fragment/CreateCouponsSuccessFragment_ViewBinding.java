/*
 * Connects the share screen fragment's eight view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The fragment can rely on those fields only between the
 * constructor and unbind.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CreateCouponsSuccessFragment_ViewBinding implements Unbinder {
  private CreateCouponsSuccessFragment mTarget;

  @UiThread
  public CreateCouponsSuccessFragment_ViewBinding(CreateCouponsSuccessFragment target,
      View source) {
    mTarget = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch surfaces at bind time.
    target.mTvMoneyPingtai = Utils.findRequiredViewAsType(source, R.id.tv_money_pingtai, "field 'mTvMoneyPingtai'", TextView.class);
    target.mTvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'mTvMoneyText'", TextView.class);
    target.mTvQuanType = Utils.findRequiredViewAsType(source, R.id.tv_quan_type, "field 'mTvQuanType'", TextView.class);
    target.mTvTitleQuan = Utils.findRequiredViewAsType(source, R.id.tv_title_quan, "field 'mTvTitleQuan'", TextView.class);
    target.mTvTimeQuan = Utils.findRequiredViewAsType(source, R.id.tv_time_quan, "field 'mTvTimeQuan'", TextView.class);
    target.mLlShareContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_container, "field 'mLlShareContainer'", LinearLayout.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCouponsSuccessFragment target = mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing mTarget first makes a second unbind hit the IllegalStateException above instead of
    // clearing the fields again.
    mTarget = null;

    target.mTvMoneyPingtai = null;
    target.mTvMoneyText = null;
    target.mTvQuanType = null;
    target.mTvTitleQuan = null;
    target.mTvTimeQuan = null;
    target.mLlShareContainer = null;
    target.mTvMainTitle = null;
    target.mToolbar = null;
  }
}
