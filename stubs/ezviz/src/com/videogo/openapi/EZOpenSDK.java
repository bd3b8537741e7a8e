// Stand-in for the Ezviz camera SDK (vendor SDK, not served): the cloud camera SDK. No camera or Ezviz service is reachable
// here: snapshots fail with "device not reachable" and Wi-Fi configuration reports that no device answered.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.wificonfig.APWifiConfig;

public class EZOpenSDK {
    /** No device answered (none is reachable here). */
    public static final int ERROR_DEVICE_NOT_REACHABLE = 120002;

    private static EZOpenSDK instance;

    public static synchronized EZOpenSDK getInstance() {
        if (instance == null) instance = new EZOpenSDK();
        return instance;
    }

    public String captureCamera(String deviceSerial, int cameraNo) throws BaseException {
        throw new BaseException("device " + deviceSerial + " is not reachable", ERROR_DEVICE_NOT_REACHABLE);
    }

    public void startAPConfigWifiWithSsid(String ssid, String password, String deviceSerial, String verifyCode,
                                          APWifiConfig.APConfigCallback callback) {
        if (callback != null) callback.OnError(ERROR_DEVICE_NOT_REACHABLE);
    }
}
