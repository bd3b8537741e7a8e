/*
 * Opens OTOClassesDetailFragment from two starters that put different extras, so the fragment
 * receives shopId together with either status, or classesId and title.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.classes.fragment.OTOClassesDetailFragment;

public class OTOClassesStudentListActivity extends SingleFragmentActivity {

    /**
     * Sets shopId and status only; no classesId or title extra is added.
     */
    public static void start(Context context, String shopId, int status) {
        Intent intent = new Intent(context, OTOClassesStudentListActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Sets shopId, classesId and title but no status, so reading status with a default yields that
     * default.
     */
    public static void startWithClasses(Context context, String shopId, String classesId, String title) {
        Intent intent = new Intent(context, OTOClassesStudentListActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("classesId", classesId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return OTOClassesDetailFragment.newInstance(getIntent().getExtras());
    }
}
