/*
 * Plain mutable row model with public fields. Adapters read the fields when binding, and
 * SettingsAdapter writes checked back when a switch is toggled, so the next bind shows the latest
 * state.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * One row of a settings or quick-action list: a title, an optional icon and value text, a red
 * dot, a click action, and for switch rows (type 1) the checked state and its change listener.
 */
public final class SettingItem {
    public String title;
    /**
     * Row kind: 1 picks the switch layout in SettingsAdapter, and any other value picks the
     * title-and-value layout.
     */
    public int type;
    public boolean showArrow;
    public String icon;
    public String value;
    public String desc;
    public View.OnClickListener clickListener;
    public boolean checked;
    public boolean showDot;
    public Object tag;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    public Object extra;

    public SettingItem(String title, int type, boolean showArrow, String icon, String value, String desc,
                       View.OnClickListener clickListener, boolean checked, boolean showDot, Object tag,
                       CompoundButton.OnCheckedChangeListener onCheckedChangeListener, Object extra) {
        this.title = title;
        this.type = type;
        this.showArrow = showArrow;
        this.icon = icon;
        this.value = value;
        this.desc = desc;
        this.clickListener = clickListener;
        this.checked = checked;
        this.showDot = showDot;
        this.tag = tag;
        this.onCheckedChangeListener = onCheckedChangeListener;
        this.extra = extra;
    }

    /** The short form the settings screen uses; the last int only marks which fields it left default. */
    public SettingItem(String title, int type, String icon, String value, boolean checked, boolean showDot,
                       View.OnClickListener clickListener, int defaults) {
        // The short form sets showArrow to false and desc to an empty string. It leaves tag, the
        // change listener and extra null, so a switch row built this way forwards no toggles.
        this(title, type, false, icon, value, "", clickListener, checked, showDot, null, null, null);
    }
}
