/*
 * Every click calls MineFragment.clickItems(5); kind is stored but does not change the menu
 * number.
 */
package unnamed;

import android.view.View;

/** Profile tab quick item: the share-app entry (menu 5). */
public final class ShareClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public ShareClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.clickItems(5);
    }
}
