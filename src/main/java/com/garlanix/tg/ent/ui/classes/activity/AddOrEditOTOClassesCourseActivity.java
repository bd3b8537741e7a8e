/*
 * Hosts AddOrEditOTOClassesCourseFragment, built from the launching intent's extras.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.classes.fragment.AddOrEditOTOClassesCourseFragment;

public class AddOrEditOTOClassesCourseActivity extends SingleFragmentActivity{

    /**
     * Sets only eId, so the fragment then finds no classesId extra.
     */
    public static Intent buildIntent(Context context, String eId) {
        Intent intent = new Intent(context, AddOrEditOTOClassesCourseActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Forwards the full extras Bundle unchanged, so any extra set by either builder reaches
        // the fragment.
        return AddOrEditOTOClassesCourseFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Same as buildIntent plus classesId, giving the fragment a classes id alongside eId.
     */
    public static Intent buildIntentWithClasses(Context context, String eId, String classesId) {
        Intent intent = new Intent(context, AddOrEditOTOClassesCourseActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("classesId", classesId);
        return intent;
    }
}
