/*
 * Opens the licence management screen by hosting a single LicenceFragment. createIntent writes the
 * extras, and createFragment passes the whole extras bundle to LicenceFragment.newInstance.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.course.fragment.LicenceFragment;

/**
 * 授权管理
 */
public class LicenceActivity extends SingleFragmentActivity
{
    /**
     * The schoolType argument is stored under the key "licenceStatus", and stringId under "eId".
     */
    public static Intent createIntent(Context context, String stringId, int schoolType)
    {
        Intent intent = new Intent(context, LicenceActivity.class);
        intent.putExtra("eId", stringId);
        intent.putExtra("licenceStatus", schoolType);
        return intent;
    }

    /**
     * The fragment receives the entire extras bundle, not individual values.
     */
    @Override
    protected Fragment createFragment()
    {
        return LicenceFragment.newInstance(getIntent().getExtras());
    }
}
