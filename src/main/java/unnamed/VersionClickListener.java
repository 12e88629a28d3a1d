/*
 * Click listener that keeps its fragment and kind and, on any click, asks the fragment to handle
 * menu item 4.
 */
package unnamed;

import android.view.View;

/** Profile tab settings row: the check-for-update entry (menu 4). */
public final class VersionClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public VersionClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.clickItems(4);
    }
}
