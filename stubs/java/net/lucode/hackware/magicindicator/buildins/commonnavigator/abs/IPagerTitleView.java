// Stand-in for MagicIndicator (not served by any registry): a tab title that shows whether it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lacks MagicIndicator's onEnter and onLeave callbacks.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
