/*
 * Handles the outcome of the location permission request made from SurveillanceListFragment. When
 * permission is granted, it opens CameraScanActivity with a device_type extra chosen from the menu
 * type. When permission is denied, it shows a dialog whose positive button calls
 * AppUtils.openAppSettings.
 */
package com.garlanix.tg.ent.ui.surveillance.fragment;

import android.content.Intent;

import app.permission.PermissionHelper;

import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.ui.surveillance.activity.CameraScanActivity;
import com.garlanix.tg.ent.ui.surveillance.model.DeviceType;

class CameraScanCallback implements PermissionHelper.PermissionListener {
    /**
     * Type picked in the device popup menu, compared with TYPE_ADD and TYPE_SHARE.
     */
    final int deviceType;
    final SurveillanceListFragment fragment;

    CameraScanCallback(SurveillanceListFragment fragment, int deviceType) {
        this.fragment = fragment;
        this.deviceType = deviceType;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(fragment.getActivity(), CameraScanActivity.class);
        // Own-device scans start normally, and the fragment's onResume picks up the result through
        // DeviceSerialHolder. Shared scans use request code 10001, which onActivityResult matches
        // to read the scanned result. Any other type starts nothing.
        if (SurveillanceListFragment.TYPE_ADD == deviceType) {
            intent.putExtra("device_type", DeviceType.MINE.getType());
            fragment.startActivity(intent);
        } else if (SurveillanceListFragment.TYPE_SHARE == deviceType) {
            intent.putExtra("device_type", DeviceType.SHARE.getType());
            fragment.startActivityForResult(intent, 10001);
        }
    }

    @Override
    public void onDenied() {
        CommonAlertDialog commonDialog = new CommonAlertDialog.Builder(fragment.activity)
                .setTitle("权限申请")
                .setMessage("添加摄像头需要开启GPS权限")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("去设置", (dialog, which) -> AppUtils.openAppSettings())
                .create();
        commonDialog.show();
    }


}
