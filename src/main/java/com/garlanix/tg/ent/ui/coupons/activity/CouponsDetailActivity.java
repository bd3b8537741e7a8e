/*
 * Hosts CouponsDetailFragment and passes it the extras that newIntent fills with couponsId and
 * eId. The activity forwards activity results to the Umeng share API. It also runs AppCacheCleaner
 * with the application when it is destroyed.
 */
package com.garlanix.tg.ent.ui.coupons.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponsDetailFragment;
import com.umeng.socialize.UMShareAPI;

public class CouponsDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {

        return CouponsDetailFragment.newInstance(getIntent().getExtras());
    }

    /**
     * The context only sets the target class; the Intent carries no flags.
     */
    public static Intent newIntent(Context context, String eId,String couponsId){
        Intent intent = new Intent();
        intent.putExtra("couponsId",couponsId);
        intent.putExtra("eId", eId);
        intent.setClass(context,CouponsDetailActivity.class);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to the Umeng share API after the base handling, so the share SDK
        // receives the results of flows started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy each time the activity is destroyed, and gets the application
        // rather than the activity as its argument.
        ActivityUtils.AppCacheCleaner.clean(getApplication());
    }

}
