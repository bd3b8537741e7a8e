/*
 * Hosts CouponsListFragment and gives it the launching extras, where newIntent supplies only eId.
 * createFragment passes getExtras() unchanged, and that is null when the activity is started
 * without extras.
 */
package com.garlanix.tg.ent.ui.coupons.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponsListFragment;

public class CouponsListActivity extends SingleFragmentActivity{

  @Override
  protected Fragment createFragment() {
    return CouponsListFragment.newInstance(getIntent().getExtras());
  }

  public static Intent newIntent(Context context, String eId) {
    Intent intent = new Intent();
    intent.putExtra("eId", eId);
    intent.setClass(context, CouponsListActivity.class);
    return intent;
  }
}
