/*
 * Every click opens menu entry 12 through clickItems; kind is stored but plays no part in the
 * click.
 */
package unnamed;

import android.view.View;

/** Profile tab quick item: the activation-code entry (menu 12). */
public final class CodeClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public CodeClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.clickItems(12);
    }
}
