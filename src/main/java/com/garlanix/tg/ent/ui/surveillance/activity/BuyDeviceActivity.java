/*
 * Hosts a single BuyDeviceFragment opened on a fixed goods detail path, and provides a static
 * helper that starts the screen. The cache cleaner runs each time the activity is destroyed.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.surveillance.fragment.BuyDeviceFragment;

public class BuyDeviceActivity extends SingleFragmentActivity {

    /**
     * A path prefix ending in an empty oId query value, so an order id is appended to it to form a
     * full path.
     */
    public static final String ORDER_DETAIL_URL = "/goods/orderDetail?oId=";

    private final String detailUrl = "/goods/detail?id=10020";

    public BuyDeviceActivity() {
    }

    @Override
    public Fragment createFragment() {
        return BuyDeviceFragment.newInstance(detailUrl);
    }

    public static Intent launch(Context context) {
        final Intent intent = new Intent(context, BuyDeviceActivity.class);
        intent.setClass(context, BuyDeviceActivity.class);
        // setFlags replaces any earlier flags. CLEAR_TOP reuses a BuyDeviceActivity already in the
        // task by finishing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        // The intent is returned after it has already been started, so callers must not start it
        // again.
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.garlanix.tg.ent.common.utils.ActivityUtils.AppCacheCleaner.clean(getApplication());
    }
}
