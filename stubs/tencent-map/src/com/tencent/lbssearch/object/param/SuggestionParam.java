// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): places whose names match a keyword, within a region.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {
    private String keyword;
    private String region;

    public SuggestionParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionParam region(String region) {
        this.region = region;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getRegion() {
        return region;
    }
}
