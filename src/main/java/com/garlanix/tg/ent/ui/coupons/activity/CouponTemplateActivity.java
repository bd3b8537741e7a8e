/*
 * Single-fragment screen that hosts CouponTemplateFragment and hands it the launching Intent's
 * extras unchanged. newIntent builds that Intent, putting the template model under "template" and
 * the link under "link". It also sets a colorPrimaryDark status bar and turns off immersion.
 */
package com.garlanix.tg.ent.ui.coupons.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponTemplateFragment;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplateModel;

public class CouponTemplateActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {

        return  CouponTemplateFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimaryDark;
    }

    public static Intent newIntent(Context context, CouponTemplateModel model,String link){
        Intent intent = new Intent();
        intent.setClass(context,CouponTemplateActivity.class);
        // The model goes in as an extra, so CouponTemplateModel must stay a type that putExtra
        // accepts.
        intent.putExtra("template",model);
        intent.putExtra("link",link);
        return intent;
    }

    @Override
    protected boolean shouldUseImmersion() {
        return false;
    }
}
