// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): a position fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    /** No provider here has a position (or the app may not read it). */
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}
