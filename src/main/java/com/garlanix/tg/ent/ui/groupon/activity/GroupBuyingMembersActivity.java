/*
 * Builds the activity's single fragment with GroupBuyingMemberFragment.newInstance, passing along
 * the launching intent's extras, which may be null.
 */
package com.garlanix.tg.ent.ui.groupon.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingMemberFragment;

public class GroupBuyingMembersActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return GroupBuyingMemberFragment.newInstance(getIntent().getExtras());
    }
}
