// Stand-in for the Tencent map/location SDKs (vendor SDKs, not served): what a location request asks for.
package com.tencent.map.geolocation;

/**
 * Only allowCache changes what the stub manager does; interval and request level are stored but
 * never read there.
 */
public class TencentLocationRequest {
    private int requestLevel;
    private long interval = 5000;
    private boolean allowCache = true;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }

    public boolean isAllowCache() {
        return allowCache;
    }
}
