/*
 * Opens the timetable editor. The two builders fill the intent, and createFragment gives the whole
 * extras bundle to AddOrEditTimeTableFragment. buildIntentWithTable puts a TimeTable on top of
 * what buildIntent sets, so both builders always set the same four keys.
 */
package com.garlanix.tg.ent.ui.mooc.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mooc.fragment.AddOrEditTimeTableFragment;
import com.garlanix.tg.ent.ui.mooc.model.TimeTable;

/**
 * Hosts AddOrEditTimeTableFragment; the extras (onlineType, courseId, subscribeType, timeTable,
 * eId and the caller's tips) are its arguments.
 */
public class AddOrEditTimeTableActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        // Both builders put extras, so when the screen is started through them getExtras() is not
        // null.
        return AddOrEditTimeTableFragment.newInstance(getIntent().getExtras());
    }

    public static Intent buildIntent(Activity activity, String eId, String courseId, int onlineType, int subscribeType) {
        Intent intent = new Intent(activity, AddOrEditTimeTableActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("onlineType", onlineType);
        intent.putExtra("subscribeType", subscribeType);
        return intent;
    }

    public static Intent buildIntentWithTable(Activity activity, String eId, String courseId, int onlineType, int subscribeType, TimeTable timeTable) {
        Intent intent = buildIntent(activity, eId, courseId, onlineType, subscribeType);
        // Added last, on top of eId, courseId, onlineType and subscribeType from buildIntent.
        // putExtra only accepts it because TimeTable is Serializable or Parcelable.
        intent.putExtra("timeTable", timeTable);
        return intent;
    }
}
