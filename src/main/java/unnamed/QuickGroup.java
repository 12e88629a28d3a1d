/*
 * Bundles the SettingItems of the quick-action grid so the profile adapter holds them as one row.
 */
package unnamed;

import java.util.List;

/** The quick-action grid of the profile tab: one adapter row holding its SettingItems. */
public final class QuickGroup {
    public final List<SettingItem> items;

    public QuickGroup(List<SettingItem> items) {
        this.items = items;
    }
}
