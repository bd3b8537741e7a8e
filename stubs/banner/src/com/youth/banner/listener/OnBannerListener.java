// Stand-in for the youth Banner 1.x library (not served by the registry): click callback of a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
