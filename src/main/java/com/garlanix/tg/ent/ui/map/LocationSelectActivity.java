package com.garlanix.tg.ent.ui.map;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;

/**
 * Hosts the map where the store's place is chosen; the result carries "GET_LOCATION".
 */
public class LocationSelectActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LocationSelectActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return new LocationSelectFragment();
    }
}
