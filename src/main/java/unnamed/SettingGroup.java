/*
 * Holder of the item list; the reference passed in is kept as it is, not copied.
 */
package unnamed;

import java.util.List;

/** The settings list of the profile tab: one adapter row holding its SettingItems. */
public final class SettingGroup {
    public final List<SettingItem> items;

    public SettingGroup(List<SettingItem> items) {
        this.items = items;
    }
}
