// Stand-in for the Ezviz camera SDK (vendor SDK, not served): configuring a camera's Wi-Fi through its own access point.
package com.videogo.wificonfig;

public class APWifiConfig {
    public interface APConfigCallback {
        void onSuccess();

        void OnError(int errorCode);
    }
}
