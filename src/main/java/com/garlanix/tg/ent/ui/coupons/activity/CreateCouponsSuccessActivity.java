/*
 * Hosts CreateCouponsSuccessFragment and passes along the launching extras, which newIntent fills
 * with the template model under "template". Activity results go to the Umeng share API after the
 * base handling. The screen sets a colorPrimaryDark status bar and turns off immersion.
 */
package com.garlanix.tg.ent.ui.coupons.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.coupons.fragment.CreateCouponsSuccessFragment;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplateModel;
import com.umeng.socialize.UMShareAPI;

public class CreateCouponsSuccessActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {

        return  CreateCouponsSuccessFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimaryDark;
    }

    public static Intent newIntent(Context context, CouponTemplateModel model){
        // Sets the target class through the constructor; the other builders call setClass, and the
        // result is the same.
        Intent intent = new Intent(context,CreateCouponsSuccessActivity.class);
        intent.putExtra("template",model);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Umeng share SDK receive the results of share flows launched from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean shouldUseImmersion() {
        return false;
    }
}
