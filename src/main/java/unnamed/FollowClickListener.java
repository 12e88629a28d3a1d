/*
 * Click handler that always opens the profile tab's menu entry 6 through clickItems, whatever view
 * was tapped.
 */
package unnamed;

import android.view.View;

/** Profile tab quick item: the follow-us entry (menu 6). */
public final class FollowClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public FollowClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.clickItems(6);
    }
}
