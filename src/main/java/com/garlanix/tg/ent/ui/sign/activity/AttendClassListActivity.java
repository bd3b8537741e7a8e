package com.garlanix.tg.ent.ui.sign.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSelectFragment;

/**
 * The home tab's attendance entry: the store's classes (ClassSelectFragment) for one sign type,
 * 1 sign-in, 2 sign-out.
 */
public class AttendClassListActivity extends SingleFragmentActivity {

    /**
     * The "eId" and "signType" keys are the ones ClassSelectFragment reads.
     */
    public static Intent newIntent(Context context, String eId, int signType) {
        Intent intent = new Intent(context, AttendClassListActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("signType", signType);
        return intent;
    }

    /** The sign-in list also offers the per-class sign-in overview (ClassSignInfoActivity). */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getIntent().getIntExtra("signType", 0) == 1) {
            menu.add(Menu.NONE, R.id.action_more, Menu.NONE, R.string.title_sign_in).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            startActivity(ClassSignInfoActivity.newIntent(this, getIntent().getStringExtra("eId")));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Fragment createFragment() {
        return ClassSelectFragment.newInstance(getIntent().getExtras());
    }
}
