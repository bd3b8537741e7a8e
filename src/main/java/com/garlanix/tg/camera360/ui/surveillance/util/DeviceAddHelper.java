package com.garlanix.tg.camera360.ui.surveillance.util;

import android.app.Activity;
import android.content.Intent;

import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceListActivity;

/**
 * Ends the Wi-Fi set-up of a camera: the camera list, brought back to the top, registers the camera
 * with the server on its next resume (from DeviceSerialHolder).
 */
public final class DeviceAddHelper {

    private DeviceAddHelper() {
    }

    public static void addDevice(Activity activity, String serial, String verifyCode, String wifiSsid) {
        DeviceSerialHolder.deviceSerial = serial;
        DeviceSerialHolder.validateCode = verifyCode;
        DeviceSerialHolder.wifi = wifiSsid;
        Intent intent = new Intent(activity, SurveillanceListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
