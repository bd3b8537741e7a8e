package com.garlanix.tg.ent.ui.priravo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.priravo.fragment.DeletePriraVoStudentFragment;

/**
 * Hosts DeletePriraVoStudentFragment with this activity's extras as its arguments.
 */
public class DeletePriraVoStudentActivity extends SingleFragmentActivity {

    /**
     * Uses "priraVoId" like the add and detail screens, not "classId".
     */
    public static Intent newIntent(Context context, String eId, String priraVoId) {
        Intent intent = new Intent(context, DeletePriraVoStudentActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("priraVoId", priraVoId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return DeletePriraVoStudentFragment.newInstance(getIntent().getExtras());
    }
}
