/*
 * Hosts one SelectCourseProductFragment for picking a course product. createIntent puts the id
 * under "eId", and createFragment passes the whole extras bundle to the fragment.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.course.fragment.SelectCourseProductFragment;

/**
 * @desc:选择课程产品
 */
public class SelectCourseProductActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return SelectCourseProductFragment.newInstance(getIntent().getExtras());
    }


    /**
     * Only "eId" is set here; the fragment reads it from the forwarded bundle.
     */
    public static Intent createIntent(Context context, String stringId)
    {
        Intent intent = new Intent(context, SelectCourseProductActivity.class);
        intent.putExtra("eId", stringId);
        return intent;
    }
}
