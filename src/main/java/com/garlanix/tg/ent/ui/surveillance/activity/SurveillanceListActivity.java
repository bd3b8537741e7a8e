/*
 * Hosts the surveillance list fragment, handing it every intent extra, including the eId that
 * start puts in.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.surveillance.fragment.SurveillanceListFragment;

public class SurveillanceListActivity extends SingleFragmentActivity {

  @Override
  protected Fragment createFragment() {
    return SurveillanceListFragment.newInstance(getIntent().getExtras());
  }

  /**
   * Only builds the intent; the caller must start it.
   */
  public static Intent start(Context context,String eId) {
    Intent intent = new Intent(context, SurveillanceListActivity.class);
    intent.putExtra("eId",eId);
    return intent;
  }
}
