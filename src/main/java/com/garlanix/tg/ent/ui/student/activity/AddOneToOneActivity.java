/*
 * Hosts AddOneToOneFragment. createIntent stores the enterprise id, an integer catalog code and
 * the student id, and createFragment hands the whole extras Bundle to the fragment.
 */
package com.garlanix.tg.ent.ui.student.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.student.fragment.AddOneToOneFragment;

public class AddOneToOneActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context, String enterpriseId, int productCode,
                                   String studentId) {
        Intent intent = new Intent();
        intent.setClass(context, AddOneToOneActivity.class);
        intent.putExtra("eId", enterpriseId);
        // The code is an int extra under catalogId, so reading it with getString returns null.
        intent.putExtra("catalogId", productCode);
        intent.putExtra("studentId", studentId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AddOneToOneFragment.newInstance(getIntent().getExtras());
    }

}
