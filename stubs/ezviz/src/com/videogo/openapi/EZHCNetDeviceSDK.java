// Stand-in for the Ezviz camera SDK (vendor SDK, not served): the local-network device SDK; nothing runs, so stopping does nothing.
package com.videogo.openapi;

public class EZHCNetDeviceSDK {
    private static EZHCNetDeviceSDK instance;

    public static synchronized EZHCNetDeviceSDK getInstance() {
        if (instance == null) instance = new EZHCNetDeviceSDK();
        return instance;
    }

    public void stopAPConfigWifiWithSsid() {
    }
}
