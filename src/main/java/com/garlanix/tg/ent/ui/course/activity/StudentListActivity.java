/*
 * Hosts one CourseStudentListFragment that lists students. createIntent stores the shop id and
 * class id as extras, and createFragment passes the whole extras bundle to the fragment's
 * newInstance.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.course.fragment.CourseStudentListFragment;

/**
 * @desc:学生列表
 */
public class StudentListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment() {
        // Forwards all extras, so the fragment sees both "shopId" and "batchId".
        return CourseStudentListFragment.newInstance(getIntent().getExtras());
    }

    /**
     * classId is stored under the key "batchId", not "classId". The whole extras bundle reaches
     * CourseStudentListFragment.
     */
    public static Intent createIntent(Context context, String shopId,String classId) {
        Intent intent =new Intent(context, StudentListActivity.class);
        intent.putExtra("shopId",shopId);
        intent.putExtra("batchId",classId);
        return  intent;
    }
}
