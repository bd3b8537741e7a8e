/*
 * Opens one course's detail screen. createIntent packs the course id, product type and class id
 * into an extras bundle, and createFragment passes that bundle whole to CourseDetailFragment. The
 * action bar menu is inflated from menu_custom_more.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.course.fragment.CourseDetailFragment;

public class CourseDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // The intent's extras become the fragment's arguments unchanged, so the keys written in
        // createIntent are what the fragment receives.
        Bundle args = getIntent().getExtras();
        return CourseDetailFragment.newInstance(args);
    }

    /**
     * The courseId parameter is stored under the productId key and the class id under eId.
     */
    public static Intent createIntent(Context context, String courseId, String productTypeCode, String courseClassId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productId", courseId);
        bundle.putString("productType", productTypeCode);
        bundle.putString("eId", courseClassId);
        return intent.putExtras(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_custom_more, menu);
        // Returning true makes the inflated menu show.
        return true;
    }
}
