// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): places that match a keyword.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.List;

public class SuggestionResultObject extends BaseObject {
    public List<SuggestionData> data;

    public static class SuggestionData {
        public String title;
        public String address;
        public Location location;
        public String province;
        public String city;
        public String district;
    }
}
