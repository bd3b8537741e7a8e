// Stand-in for the MagicIndicator library (not served by the registry): selects a tab of an indicator that has no ViewPager (fragment switching).
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {
    private final MagicIndicator indicator;
    private int lastIndex = -1;

    public FragmentContainerHelper(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public void handlePageSelected(int selectedIndex) {
        if (lastIndex == selectedIndex) return;
        lastIndex = selectedIndex;
        indicator.onPageScrollStateChanged(0);
        indicator.onPageSelected(selectedIndex);
        indicator.onPageScrolled(selectedIndex, 0f, 0);
    }
}
