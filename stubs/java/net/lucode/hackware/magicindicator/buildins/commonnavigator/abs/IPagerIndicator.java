// Stand-in for MagicIndicator (not served by any registry): the mark drawn under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Has only onPageSelected; MagicIndicator's interface also has scroll and position callbacks.
 */
public interface IPagerIndicator {
    void onPageSelected(int position);
}
