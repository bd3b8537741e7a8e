/*
 * Hosts SpellGroupListFragment as its single fragment. newIntent stores the enterprise id under
 * "eId", and createFragment hands the whole extras bundle to the fragment, which reads that key
 * back. onDestroy clears the text line cache and the app cache after the base cleanup.
 */
package com.garlanix.tg.ent.ui.spellgroup.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.comment.StoreTagViews;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.garlanix.tg.ent.ui.spellgroup.fragment.SpellGroupListFragment;

public class SpellGroupListActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context, String eId) {
        Intent intent = new Intent(context, SpellGroupListActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return SpellGroupListFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StoreTagViews.clearTextLineCache();
        ActivityUtils.AppCacheCleaner.clean(getApplication());
    }
}
