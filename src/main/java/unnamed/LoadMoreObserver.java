/*
 * Loads the popup's page field each time the list asks for more rows. kind is stored but never
 * checked, so the target must be a SitesChooseSelectPopup or the cast throws.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvador.framework.widget.SitesChooseSelectPopup;

/** Load-more listener of a paged site list (kind 8 = SitesChooseSelectPopup): loads the next page. */
public final class LoadMoreObserver implements OnLoadMoreListener {
    public final Object target;
    public final int kind;

    public LoadMoreObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onLoadMore() {
        SitesChooseSelectPopup popup = (SitesChooseSelectPopup) target;
        popup.loadPage(popup.page);
    }
}
