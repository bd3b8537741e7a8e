/*
 * Opens one of four authentication-update fragments, chosen by an integer type passed in the
 * launching intent. start puts the store id under eId and the type under type, then launches the
 * activity. createFragment reads the type back and passes the full extras bundle to the chosen
 * fragment as its arguments.
 */
package com.garlanix.tg.ent.ui.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.store.fragment.EducationAuthFragment;
import com.garlanix.tg.ent.ui.store.fragment.HealthCertificateAuthInfoFragment;
import com.garlanix.tg.ent.ui.store.fragment.LeaseContractAuthInfoFragment;
import com.garlanix.tg.ent.ui.store.fragment.SiteAuthInfoFragment;
import com.garlanix.tg.ent.ui.store.fragment.UpdateAuthInfoFragment;

/**
 * 更新审核
 */

public class UpdateAuthActivity extends SingleFragmentActivity {
    /**
     * Holds the chosen fragment; each choice is a subtype of UpdateAuthInfoFragment.
     */
    private UpdateAuthInfoFragment authFragment;

    public static void start(Context context, String eId, int openWebStep) {
        Intent intent = new Intent(context, UpdateAuthActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("type", openWebStep);
        context.startActivity(intent);
    }


    @Override
    protected Fragment createFragment() {
        Bundle bundle = getIntent().getExtras();

        int type = bundle.getInt("type");
        // Only 2, 4, 6 and 8 map to a fragment; StoreWaitAuditActivity passes 6 for its contract
        // entry and 8 for its site entry.
        switch (type) {
            case 2:
                authFragment = new EducationAuthFragment();
                break;
            case 4:
                authFragment = new HealthCertificateAuthInfoFragment();
                break;
            case 6:
                authFragment = new LeaseContractAuthInfoFragment();
                break;
            case 8:
                authFragment = new SiteAuthInfoFragment();
                break;
        }

        // Arguments are set only when the type matched one of the cases.
        if (authFragment != null) {
            authFragment.setArguments(bundle);
        }
        return authFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        event.getAction();
        return super.onKeyDown(keyCode, event);
    }
}
