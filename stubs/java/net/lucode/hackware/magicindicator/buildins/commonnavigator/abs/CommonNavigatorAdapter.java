// Stand-in for MagicIndicator (not served by any registry): supplies the tabs of a CommonNavigator;
// notifyDataSetChanged() makes the navigator rebuild them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Keeps one observer, which each setDataSetObserver call replaces; MagicIndicator's adapter
 * registers many observers.
 */
public abstract class CommonNavigatorAdapter {
    private Runnable observer;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    /** Used by CommonNavigator to hear about data changes. */
    public final void setDataSetObserver(Runnable observer) {
        this.observer = observer;
    }
}
