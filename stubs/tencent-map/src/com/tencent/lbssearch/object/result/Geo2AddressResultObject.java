// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): the address at a point and the places around it.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        public Location location;
        public AddressComponent address_component;
        public List<Poi> pois;

        /** The administrative parts of the address at the point. */
        public static class AddressComponent {
            public String province;
            public String city;
            public String district;
            public String street;
        }

        public static class Poi {
            public String title;
            public String address;
            public Location location;
        }
    }
}
