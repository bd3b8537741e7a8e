// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): receives position fixes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
