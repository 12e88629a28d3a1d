/*
 * Forwards every tap to MineFragment.clickItems with the fixed item code 14. The clicked view and
 * the stored kind do not change which item is opened.
 */
package unnamed;

import android.view.View;

/** Profile tab quick item: the rate-the-app entry (menu 14). */
public final class ReviewClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public ReviewClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.clickItems(14);
    }
}
