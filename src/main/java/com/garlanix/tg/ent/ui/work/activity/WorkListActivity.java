/*
 * Activity built on SingleFragmentActivity whose createFragment returns null instead of a
 * fragment.
 */
package com.garlanix.tg.ent.ui.work.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;

public class WorkListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return null;
    }
}
