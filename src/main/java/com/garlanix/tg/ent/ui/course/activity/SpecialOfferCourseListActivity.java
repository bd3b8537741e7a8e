/*
 * Shows the list of special-offer courses by hosting a single SpecialOfferCourseListFragment.
 * createIntent puts the id under "eId", and createFragment forwards the full extras bundle to the
 * fragment.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.course.fragment.SpecialOfferCourseListFragment;

/**
 * @desc:优惠特价课程列表
 */
public class SpecialOfferCourseListActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return SpecialOfferCourseListFragment.newInstance(getIntent().getExtras());
    }

    /**
     * The string is stored under "eId", the same key the other course screens here use.
     */
    public static Intent createIntent(Context context, String stringExtra)
    {
        Intent intent = new Intent(context, SpecialOfferCourseListActivity.class);
        intent.putExtra("eId", stringExtra);
        return intent;
    }
}
