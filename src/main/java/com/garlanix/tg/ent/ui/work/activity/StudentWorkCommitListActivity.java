/*
 * Hosts StudentWorkListFragment with a homework id and a committer list taken from the intent. On
 * finish it reports RESULT_OK to its caller when that fragment says it needs a refresh.
 */
package com.garlanix.tg.ent.ui.work.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.work.fragment.StudentWorkListFragment;
import com.garlanix.tg.ent.ui.work.model.WorkCommitter;

import java.util.ArrayList;

public class StudentWorkCommitListActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context, String homeworkId, ArrayList<WorkCommitter> committerList) {
        Intent intent = new Intent(context, StudentWorkCommitListActivity.class);
        // The homework id is stored under the generic eId key, which reaches the fragment as part
        // of its arguments.
        intent.putExtra("eId", homeworkId);
        intent.putExtra("extra_committer_list", committerList);
        return intent;
    }

    /**
     * Assigned in createFragment; while it is null, finish sets no result.
     */
    private StudentWorkListFragment commitListFragment;

    @Override
    public void finish() {
        if (commitListFragment != null && commitListFragment.needsRefresh()) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected Fragment createFragment() {
        commitListFragment = StudentWorkListFragment.newInstance(getIntent().getExtras());
        return commitListFragment;
    }
}
