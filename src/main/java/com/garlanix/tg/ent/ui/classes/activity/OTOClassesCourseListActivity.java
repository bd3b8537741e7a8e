/*
 * Hosts OTOClassesListFragment, configured by shopId and an optional isSelectClass flag.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.classes.fragment.OTOClassesListFragment;

public class OTOClassesCourseListActivity extends SingleFragmentActivity{

    /**
     * Starts the activity directly without isSelectClass, so the fragment finds that extra absent;
     * no FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
     */
    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, OTOClassesCourseListActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }
    @Override
    protected Fragment createFragment() {
        return OTOClassesListFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Returns the intent with isSelectClass set, leaving the launch to the caller.
     */
    public static Intent buildIntent(Context context, String shopId, boolean isSelectClass) {
        Intent intent = new Intent(context, OTOClassesCourseListActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("isSelectClass", isSelectClass);
        return intent;
    }
}
