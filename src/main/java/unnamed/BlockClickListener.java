/*
 * Click listener that passes every click to the profile fragment's clickItems with menu number 13,
 * whatever view was tapped.
 */
package unnamed;

import android.view.View;

/** Profile tab quick item: the ad-block entry (menu 13). */
public final class BlockClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public BlockClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.clickItems(13);
    }
}
