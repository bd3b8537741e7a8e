// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): a point (latitude, longitude).
package com.tencent.lbssearch.object;

public class Location {
    public float lat;
    public float lng;

    public Location() {
    }

    public Location(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
