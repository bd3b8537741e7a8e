/*
 * Host screen for checkout by phone. newIntent stores the eId extra, and createFragment passes the
 * whole extras bundle to PhoneLeaveFragment, so the fragment receives eId under the key "eId".
 */
package com.garlanix.tg.ent.ui.leave.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.leave.fragment.PhoneLeaveFragment;

public class PhoneLeaveActivity extends SingleFragmentActivity {


    public static Intent newIntent(Context context, String eid) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneLeaveActivity.class);
        intent.putExtra("eId", eid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return PhoneLeaveFragment.newInstance(getIntent().getExtras());
    }

}
