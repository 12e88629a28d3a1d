/*
 * Click listener that forwards every tap to MineFragment.clickItems(0), the same case as that menu
 * entry.
 */
package unnamed;

import android.view.View;

/** Profile tab quick item: the entry titled with menu 0 (its clickItems case 0). */
public final class WebsiteClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public WebsiteClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.clickItems(0);
    }
}
