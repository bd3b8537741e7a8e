package com.garlanix.tg.camera360.ui.surveillance.util;

import android.text.TextUtils;

/**
 * The camera being added, handed from the scan / serial / Wi-Fi screens back to the camera list,
 * which submits it on its next resume and then clears it.
 */
public final class DeviceSerialHolder {

    public static String deviceSerial;
    public static String validateCode;
    public static String wifi;

    private DeviceSerialHolder() {
    }

    /** A serial is waiting for the camera list, so the scan screen has done its part. */
    public static boolean shouldFinish() {
        return !TextUtils.isEmpty(deviceSerial);
    }

    public static void clear() {
        deviceSerial = null;
        validateCode = null;
        wifi = null;
    }
}
