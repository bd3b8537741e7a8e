package com.garlanix.tg.ent.ui.sign.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSelectFragment;

/**
 * The home tab's attendance entry: the store's classes (ClassSelectFragment) for one sign type,
 * 1 sign-in, 2 sign-out.
 */
public class AttendClassListActivity extends SingleFragmentActivity {

    /**
     * The "eId" and "signType" keys are the ones ClassSelectFragment reads.
     */
    public static Intent newIntent(Context context, String eId, int signType) {
        Intent intent = new Intent(context, AttendClassListActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("signType", signType);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return ClassSelectFragment.newInstance(getIntent().getExtras());
    }
}
