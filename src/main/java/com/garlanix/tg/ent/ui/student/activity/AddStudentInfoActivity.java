/*
 * Hosts AddStudentInfoFragment and passes it the launching Intent's extras Bundle. Both
 * createIntent overloads store eId and the isEdit flag; only the four-argument one also stores
 * studentId.
 */
package com.garlanix.tg.ent.ui.student.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.student.fragment.AddStudentInfoFragment;

public class AddStudentInfoActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context,String enterpriseId,boolean isEdit){
        Intent intent = new Intent();
        intent.setClass(context,AddStudentInfoActivity.class);
        intent.putExtra("eId",enterpriseId);
        // isEdit is a boolean extra, so it must be read with getBoolean or getBooleanExtra.
        intent.putExtra("isEdit",isEdit);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AddStudentInfoFragment.newInstance(getIntent().getExtras());
    }

    /**
     * With the three-argument overload the studentId key is absent, so getStringExtra for it
     * returns null.
     */
    public static Intent createIntent(Context context, String enterpriseId,String studentId, boolean isEdit) {
        Intent intent = new Intent();
        intent.setClass(context, AddStudentInfoActivity.class);
        intent.putExtra("eId", enterpriseId);
        intent.putExtra("studentId",studentId);
        intent.putExtra("isEdit", isEdit);
        return intent;
    }
}
