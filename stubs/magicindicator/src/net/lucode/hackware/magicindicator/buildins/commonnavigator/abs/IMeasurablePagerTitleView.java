// Stand-in for the MagicIndicator library (not served by the registry): a title that tells where its content (the text) lies, for the indicator's width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
