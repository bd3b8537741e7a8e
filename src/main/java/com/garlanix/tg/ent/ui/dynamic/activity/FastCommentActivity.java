package com.garlanix.tg.ent.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.dynamic.fragment.FastCommentListFragment;

/**
 * Hosts the quick-comment list of one editor type ("type"); the chosen comments come back under
 * "result_select_comment".
 */
public class FastCommentActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, FastCommentActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return FastCommentListFragment.newInstance(getIntent().getExtras());
    }
}
