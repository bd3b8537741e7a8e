/*
 * Builds the activity's single fragment with SelectGroupBuyingCourseFragment.newInstance, passing
 * along the launching intent's extras, which may be null.
 */
package com.garlanix.tg.ent.ui.groupon.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.groupon.fragment.SelectGroupBuyingCourseFragment;

public class SelectGroupBuyingCourseListActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return SelectGroupBuyingCourseFragment.newInstance(getIntent().getExtras());
    }
}
