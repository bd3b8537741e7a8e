// Stand-in for the Ezviz camera SDK (vendor SDK, not served): Wi-Fi configuration settings.
package com.videogo.wificonfig;

public class EZWiFiConfigImp {
    private static EZWiFiConfigImp instance;
    private int timeoutSeconds = 60;

    public static synchronized EZWiFiConfigImp getInstance() {
        if (instance == null) instance = new EZWiFiConfigImp();
        return instance;
    }

    public void setTimeout(int seconds) {
        this.timeoutSeconds = seconds;
    }

    public int getTimeout() {
        return timeoutSeconds;
    }
}
