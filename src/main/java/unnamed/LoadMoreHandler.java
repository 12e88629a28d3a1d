/*
 * Loads the popup's current page each time the list asks for more rows. kind is stored but never
 * checked, so the target must be a SitesChoosePopup or the cast throws.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvador.framework.widget.SitesChoosePopup;

/** Load-more listener of a paged site list (kind 8 = SitesChoosePopup): loads the next page. */
public final class LoadMoreHandler implements OnLoadMoreListener {
    public final Object target;
    public final int kind;

    public LoadMoreHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onLoadMore() {
        SitesChoosePopup popup = (SitesChoosePopup) target;
        popup.loadPage(popup.getCurrentPage());
    }
}
