/*
 * Hosts the multi-person attendance record list and keeps the device location current while the
 * screen is in the foreground. onCreate creates a LocationFinder and registers this activity as
 * its callback; onResume requests a location, onPause stops updates and onDestroy cancels the
 * finder. A found location is stored and exposed through getLocation. Permission, network and GPS
 * problems each raise a dialog whose negative button cancels the finder and whose positive button
 * opens the matching system settings.
 */
package com.garlanix.tg.ent.ui.sign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.PermissionUtils;
import com.garlanix.tg.ent.common.widget.dialog.MessageDialog;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.map.util.LocationFinder;
import com.garlanix.tg.ent.ui.sign.fragment.MultiAttendRecordFragment;

/**
 * 多人签到列表
 */
public class MultiAttendSummaryActivity extends SingleFragmentActivity implements LocationFinder.FinderCallback {
    /**
     * Latest location from the finder; null until onLocationFound first runs.
     */
    private LocationBean location;
    private LocationFinder locationHelper;

    /**
     * eId, type and classId all reach the fragment, since createFragment passes the whole extras
     * bundle.
     */
    public static Intent newIntent(Context context, String eId, int type, int classId) {
        Intent intent = new Intent(context, MultiAttendSummaryActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("type", type);
        intent.putExtra("classId", classId);
        return intent;
    }

    @Override
    public void onPermissionDenied() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("检测到您的定位权限被禁止，是否前往开启？");
        // Continuing cancels the finder, so no location arrives until the next onResume requests
        // one again.
        builder.setNegativeButton("继续签到", (dialog, which) -> locationHelper.cancel())
                .setPositiveButton("设置", (dialog, which) -> PermissionUtils.openAppSettings(this));
        builder.create().show();
    }

    @Override
    public void onNetworkUnavailable() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setMessage("未连接网络，请检查WIFI或数据是否开启");
        builder.setNegativeButton("取消", (dialog, which) -> locationHelper.cancel())
                .setPositiveButton("设置", (dialog, which) -> PermissionUtils.openNetworkSettings(this));
        builder.create().show();
    }

    @Override
    protected Fragment createFragment() {
        return MultiAttendRecordFragment.newInstance(getIntent().getExtras());
    }

    public LocationBean getLocation() {
        return location;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is set before the first onResume calls requestLocation, so results and
        // errors come back to this activity.
        locationHelper=LocationFinder.create(this);
        locationHelper.setCallback(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(locationHelper!=null){
            locationHelper.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(locationHelper!=null){
            locationHelper.stopUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(locationHelper!=null){
            locationHelper.requestLocation();
        }
    }

    @Override
    public void onGpsDisabled() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("检测到您的位置服务未开启，是否前往开启？");
        builder.setNegativeButton("继续签到", (dialog, which) -> locationHelper.cancel())
                .setPositiveButton("设置", (dialog, which) -> PermissionUtils.openLocationSettings(this));
        builder.create().show();
    }

    @Override
    public void onLocationFound(LocationBean location) {
        // Just stores the value for getLocation; each new fix replaces the previous one.
        this.location=location;
    }
}
