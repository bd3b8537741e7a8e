// Stand-in for the MagicIndicator library (not served by the registry): the mark under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Where the titles are, in the navigator's coordinates: for each title its outer bounds
     * (index 2*i) and its content bounds (index 2*i+1).
     */
    void onPositionDataProvide(List<Rect> positions);
}
