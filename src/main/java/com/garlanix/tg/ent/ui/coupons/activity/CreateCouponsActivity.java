/*
 * Hosts CreateCouponsFragment and gives it the launching extras, where newIntent supplies only
 * eId. The activity calls AppCacheCleaner when it is destroyed.
 */
package com.garlanix.tg.ent.ui.coupons.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.garlanix.tg.ent.ui.coupons.fragment.CreateCouponsFragment;

public class CreateCouponsActivity extends SingleFragmentActivity{

  @Override
  protected Fragment createFragment() {
    return CreateCouponsFragment.newInstance(getIntent().getExtras());
  }

  public static Intent newIntent(Context context, String eId) {
    Intent intent = new Intent();
    intent.putExtra("eId", eId);
    intent.setClass(context, CreateCouponsActivity.class);
    return intent;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Called after super.onDestroy, with the application rather than the activity as its argument,
    // each time the activity is destroyed.
    ActivityUtils.AppCacheCleaner.clean(getApplication());
  }
}
