/*
 * Holder of the switch items; SettingSelectBinder shows them as one inner list built on this same
 * list reference.
 */
package unnamed;

import java.util.List;

/** The switch rows of the profile tab (type 1 SettingItems): one adapter row holding them. */
public final class SettingSelectItemEntity {
    public final List<SettingItem> items;

    public SettingSelectItemEntity(List<SettingItem> items) {
        this.items = items;
    }
}
