/*
 * Builds the activity's single fragment with AddGroupBuyingFragment.newInstance, passing along the
 * launching intent's extras, which may be null.
 */
package com.garlanix.tg.ent.ui.groupon.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.groupon.fragment.AddGroupBuyingFragment;

public class AddGroupBuyingActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return AddGroupBuyingFragment.newInstance(getIntent().getExtras());
    }
}
