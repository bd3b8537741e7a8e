/*
 * Shows one attendance-time settings fragment and hands it the launching intent's extras
 * unchanged. getStartIntent builds the intent that carries the eId extra, and
 * FaceRecognizeActivity starts it from its settings button.
 */
package com.garlanix.tg.ent.ui.face.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.face.fragment.AttendTimeSettingsFragment;

public class AttendTimeSettingsActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return AttendTimeSettingsFragment.newInstance(getIntent().getExtras());
    }

    public static Intent getStartIntent(Context context, String eId) {
        Intent intent = new Intent(context, AttendTimeSettingsActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }
}
