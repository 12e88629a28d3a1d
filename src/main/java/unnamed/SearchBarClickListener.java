/*
 * Every click opens the fragment's search view. When searchView is null the tap does nothing, and
 * neither the view nor kind changes what happens.
 */
package unnamed;

import android.view.View;

/** A tap on the web page's search bar (kind 3, AgentWebFragment) opens its search view. */
public final class SearchBarClickListener implements View.OnClickListener {
    public final AgentWebFragment fragment;
    public final int kind;

    public SearchBarClickListener(AgentWebFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.searchView != null) {
            fragment.searchView.showSearch();
        }
    }
}
