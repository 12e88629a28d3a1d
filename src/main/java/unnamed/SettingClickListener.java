/*
 * Turns kind into a menu number for MineFragment.clickItems: kind 0 sends 9, and every other kind
 * sends 8.
 */
package unnamed;

import android.view.View;

/** Profile tab rows: kind 0 is the messages entry (menu 9), kind 1 the version-name row (menu 8). */
public final class SettingClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public SettingClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.clickItems(kind == 0 ? 9 : 8);
    }
}
