// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): a reverse-geocoding question: the address at a point.
package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

public class Geo2AddressParam {
    private Location location;
    private boolean poi;

    public Geo2AddressParam location(Location location) {
        this.location = location;
        return this;
    }

    public Geo2AddressParam get_poi(boolean poi) {
        this.poi = poi;
        return this;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isPoi() {
        return poi;
    }
}
