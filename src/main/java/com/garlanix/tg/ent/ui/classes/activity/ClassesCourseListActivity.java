/*
 * Hosts ClassesCourseListFragment, passing it eId and an int type taken from the intent.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesCourseListFragment;

public class ClassesCourseListActivity extends SingleFragmentActivity {

    /**
     * type is stored as an int extra with no range check here, and its meaning is left to the
     * fragment.
     */
    public static Intent buildIntent(Context context, String eId ,int type) {
        Intent intent = new Intent(context, ClassesCourseListActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Forwards the extras Bundle as is.
        return ClassesCourseListFragment.newInstance(getIntent().getExtras());
    }
}
