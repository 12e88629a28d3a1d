/*
 * Click handler that always opens the profile tab's menu entry 1 through clickItems, whatever view
 * was tapped.
 */
package unnamed;

import android.view.View;

/** Profile tab quick item: the view-files entry (menu 1, history list). */
public final class FilesClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public FilesClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.clickItems(1);
    }
}
