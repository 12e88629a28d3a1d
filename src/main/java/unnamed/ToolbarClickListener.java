/*
 * Routes taps on the web page toolbar by view id, acting on the fragment's WebView and on its
 * hosting activity.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

/**
 * The web page toolbar (kind 4, AgentWebFragment): back goes back in the page history or leaves,
 * refresh reloads, finish leaves, more shows or hides the option menu, search opens the search view.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final AgentWebFragment fragment;
    public final int kind;

    public ToolbarClickListener(AgentWebFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The WebView is fetched on every tap, so the listener holds no view of its own.
        WebView webView = fragment.getAgentWeb().getWebCreator().getWebView();
        if (id == R.id.iv_back) {
            // Back walks the page history first and closes the screen only when no history is
            // left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.iv_refresh) {
            webView.reload();
        } else if (id == R.id.iv_finish) {
            finish();
        } else if (id == R.id.iv_more) {
            View menu = fragment.getOptionMenu();
            // Each tap flips the menu between visible and gone.
            menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.iv_search) {
            // searchView may be null, and the search tap then does nothing.
            if (fragment.searchView != null) {
                fragment.searchView.showSearch();
            }
        }
    }

    private void finish() {
        // A fragment that is not attached to an activity has none, and finish is skipped.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
