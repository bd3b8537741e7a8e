/*
 * Gson model of the result object of the IP location call. The ad_info key becomes an AddressInfo
 * and the location key becomes the map search library's Location, and each is null when its key is
 * absent.
 */
package com.garlanix.tg.ent.api.resume;

import com.google.gson.annotations.SerializedName;
import com.tencent.lbssearch.object.Location;

public class InternetLocation {
    @SerializedName("ad_info")
    private AddressInfo mAddressInfo;

    @SerializedName("location")
    private Location mLocation;

    public AddressInfo getAddressInfo() {
        return mAddressInfo;
    }

    public Location getLocation() {
        return mLocation;
    }

    public void setAddressInfo(AddressInfo mAddressInfo) {
        this.mAddressInfo = mAddressInfo;
    }

    public void setLocation(Location mLocation) {
        this.mLocation = mLocation;
    }

}
