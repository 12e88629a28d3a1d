/*
 * Click listener that forwards any click to the mine fragment's clickItems with menu 2, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

/** Profile tab quick item: the favourites entry (menu 2). */
public final class FavoriteClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public FavoriteClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.clickItems(2);
    }
}
