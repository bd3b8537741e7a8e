/*
 * Host screen for a scan's result. newIntent packs the result bean under "scanResult" and the eId
 * under "eId". createFragment hands the whole extras bundle to ScanResultFragment, so both values
 * reach the fragment under those keys.
 */
package com.garlanix.tg.ent.ui.leave.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.leave.fragment.ScanResultFragment;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;

public class ScanResultActivity extends SingleFragmentActivity {


    public static Intent newIntent(Context context, LeaveResultBean bRes, String eId) {
        Intent intent = new Intent();
        intent.setClass(context, ScanResultActivity.class);
        intent.putExtra("scanResult", bRes);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return ScanResultFragment.newInstance(getIntent().getExtras());
    }
}
